/*
 * Response carrying a list of resources, marshalled as a resources wrapper holding one resource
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

@XmlRootElement(name = "resourceList")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceListResponse extends CHubAPIResponse {

    private static final long serialVersionUID = -4405683535581745250L;

    @XmlElementWrapper(name = "resources")
    @XmlElement(name = "resource")
    private List<ResourceTO> resources;

    /**
     * Starts with an empty list so addResource works without a prior setResources call.
     */
    public ResourceListResponse() {
        resources = new ArrayList<ResourceTO>();
    }

    public List<ResourceTO> getResources() {
        return resources;
    }

    /**
     * Replaces the list outright; passing null makes a later addResource throw
     * NullPointerException.
     */
    public void setResources(List<ResourceTO> resources) {
        this.resources = resources;
    }

    public void addResource(ResourceTO resource) {
        this.resources.add(resource);
    }

}
