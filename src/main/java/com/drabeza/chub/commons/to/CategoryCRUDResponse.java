/*
 * Response wrapping a single category, marshalled as the categoryCRUD root element with the
 * category as a child; a null category is left out of the XML.
 */
package com.drabeza.chub.commons.to;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "categoryCRUD")
@XmlAccessorType(XmlAccessType.FIELD)
public class CategoryCRUDResponse extends EntityCRUDResponse {

    private static final long serialVersionUID = 9043959391349285826L;

    private CategoryTO category;

    public CategoryCRUDResponse() {
    }

    public CategoryTO getCategory() {
        return category;
    }

    public void setCategory(CategoryTO category) {
        this.category = category;
    }

}
