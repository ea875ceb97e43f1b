/*
 * Base of the API response objects: every subclass inherits an apiVersion field preset to the
 * shared version constant, and JAXB binds fields directly rather than getters.
 */
package com.drabeza.chub.commons.to;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
public abstract class CHubAPIResponse implements Serializable {

    private static final long serialVersionUID = 621493668514525191L;

    /**
     * Filled in at construction from the constant; a caller may overwrite it.
     */
    private String apiVersion = CHubAPIVersion.CHUB_API_VERSION;

    public CHubAPIResponse() {
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    /**
     * Final, so every subclass prints all its fields, including the inherited apiVersion, through
     * reflection.
     */
    @Override
    public final String toString() {
        return ToStringBuilder.reflectionToString(this,
                ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
