/*
 * Response wrapping one resource, marshalled as resourceCRUD; the child element is named
 * resourceTO after the field, since field access is used and no element name is given.
 */
package com.drabeza.chub.commons.to;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "resourceCRUD")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceCRUDResponse extends EntityCRUDResponse {

    private static final long serialVersionUID = 293358257814319442L;

    private ResourceTO resourceTO;

    public ResourceCRUDResponse() {
    }

    public ResourceTO getResourceTO() {
        return resourceTO;
    }

    public void setResourceTO(ResourceTO resourceTO) {
        this.resourceTO = resourceTO;
    }

}
