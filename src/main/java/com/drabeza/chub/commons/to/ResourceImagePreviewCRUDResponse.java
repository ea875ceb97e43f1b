/*
 * Response for image preview operations that adds no fields of its own; it only supplies the
 * resourceImagePreviewCRUD root element name.
 */
package com.drabeza.chub.commons.to;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "resourceImagePreviewCRUD")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceImagePreviewCRUDResponse extends EntityCRUDResponse {

    private static final long serialVersionUID = -7575368461297189117L;

    public ResourceImagePreviewCRUDResponse() {
    }

}
