/*
 * JAXB marshals this transfer object as a device root element, binding fields directly; it
 * declares no fields, so both its XML form and its toString output carry no data.
 */
package com.drabeza.chub.commons.to;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlRootElement(name = "device")
@XmlAccessorType(XmlAccessType.FIELD)
public class DeviceTO implements Serializable {

    private static final long serialVersionUID = 4720956013874592061L;

    public DeviceTO() {
    }

    @Override
    public final String toString() {
        return ToStringBuilder.reflectionToString(this,
                ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
