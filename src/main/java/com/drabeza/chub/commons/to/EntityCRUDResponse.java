/*
 * Abstract response base that adds a success flag to CHubAPIResponse; field access makes JAXB bind
 * the private flag itself.
 */
package com.drabeza.chub.commons.to;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public abstract class EntityCRUDResponse extends CHubAPIResponse {

    private static final long serialVersionUID = -2170863517240952245L;

    /**
     * Defaults to false, so a response never given setSuccess reports failure.
     */
    private boolean success;

    public EntityCRUDResponse() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
