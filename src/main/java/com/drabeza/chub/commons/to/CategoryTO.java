/*
 * Transfer object for one category, sent as XML or through Java serialization. Boolean and Integer
 * inputs are stored as strings, so the getters return text: adult becomes "true", "false" or
 * "null", while the charge unit and credit turn null into an empty string.
 */
package com.drabeza.chub.commons.to;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlRootElement(name = "category")
@XmlAccessorType(XmlAccessType.FIELD)
public class CategoryTO implements Serializable {

    private static final long serialVersionUID = -226937623340877717L;

    private Integer id;
    private String name;
    private String description;
    private String adult;
    private String defaultChargeUnit;
    private String credit;

    public CategoryTO() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAdult() {
        return adult;
    }

    /**
     * String.valueOf on a null Boolean stores the text "null", not a null field.
     */
    public void setAdult(Boolean adult) {
        this.adult = String.valueOf(adult);
    }

    public String getDefaultChargeUnit() {
        return defaultChargeUnit;
    }

    public void setDefaultChargeUnit(String defaultChargeUnit) {
        // Null is stored as "", so once this setter is called the element is marshalled empty
        // rather than dropped; "DAY" stays "DAY".
        this.defaultChargeUnit = defaultChargeUnit == null ? "" : defaultChargeUnit;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(Integer credit) {
        // Credit 5 becomes "5"; null becomes "" rather than "null", unlike setAdult.
        this.credit = credit == null ? "" : String.valueOf(credit);
    }

    @Override
    public final String toString() {
        return ToStringBuilder.reflectionToString(this,
                ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
