/*
 * Response carrying a list of categories, marshalled as a categories wrapper holding one category
 * element per entry.
 */
package com.drabeza.chub.commons.to;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "categoryList")
@XmlAccessorType(XmlAccessType.FIELD)
public class CategoryListResponse extends CHubAPIResponse {

    private static final long serialVersionUID = 7348698053074679527L;

    @XmlElementWrapper(name = "categories")
    @XmlElement(name = "category")
    private List<CategoryTO> categories;

    /**
     * Starts with an empty list so addCategory works without a prior setCategories call.
     */
    public CategoryListResponse() {
        categories = new ArrayList<CategoryTO>();
    }

    public List<CategoryTO> getCategories() {
        return categories;
    }

    /**
     * Replaces the list outright; passing null makes a later addCategory throw
     * NullPointerException.
     */
    public void setCategories(List<CategoryTO> categories) {
        this.categories = categories;
    }

    public void addCategory(CategoryTO category) {
        this.categories.add(category);
    }

}
