/*
 * Transfer object describing one resource for XML and Java serialization. Boolean flags and the
 * Integer credit are stored as strings, and a null charge unit or credit becomes an empty string.
 * Three lists, for image previews, resource previews and devices, are created empty in the
 * constructor and marshalled under wrapper elements. The API and streaming URL fields are plain
 * strings, and setting downloadAPI also sets the legacy downloadURL.
 */
package com.drabeza.chub.commons.to;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlRootElement(name = "resource")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceTO implements Serializable {

    private static final long serialVersionUID = -3586496526028068991L;

    private Long id;
    private String name;
    private String description;
    private String resourceType;
    private String resourceMetaType;
    /**
     * Holds "true", "false" or "null", as written by setAdult; starred follows the same rule.
     */
    private String adult;
    private String starred;
    private String chargeUnit;
    private String credit;
    private String brand;

    /**
     * Each entry becomes an imagePreviewURL element inside an imagePreviews wrapper; an empty list
     * still yields the wrapper.
     */
    @XmlElementWrapper(name = "imagePreviews")
    @XmlElement(name = "imagePreviewURL")
    private List<String> imagePreviewURLs;

    @XmlElementWrapper(name = "resourcePreviews")
    @XmlElement(name = "resourcePreviewURL")
    private List<String> resourcePreviewURLs;

    @XmlElementWrapper(name = "devices")
    @XmlElement(name = "device")
    private List<DeviceTO> devices;

    // Do not use this field anymore; it mirrors downloadAPI.
    @Deprecated
    private String downloadURL;

    /**
     * Kept equal to downloadURL by setDownloadAPI; calling setDownloadURL afterwards makes the two
     * differ.
     */
    private String downloadAPI;

    private String remoteDownloadAPI;

    private String resourceImagePreviewAPI;
    private String streamingAPI;
    private String rtspStreamingURL;
    private String hlsStreamingURL;

    /**
     * All three lists start empty so the add methods and getters never hit null unless setDevices
     * is given null.
     */
    public ResourceTO() {
        imagePreviewURLs = new ArrayList<String>();
        resourcePreviewURLs = new ArrayList<String>();
        devices = new ArrayList<DeviceTO>();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceMetaType() {
        return resourceMetaType;
    }

    public void setResourceMetaType(String resourceMetaType) {
        this.resourceMetaType = resourceMetaType;
    }

    public String getAdult() {
        return adult;
    }

    /**
     * A null Boolean is stored as the text "null".
     */
    public void setAdult(Boolean adult) {
        this.adult = String.valueOf(adult);
    }

    public String getStarred() {
        return starred;
    }

    public void setStarred(Boolean starred) {
        this.starred = String.valueOf(starred);
    }

    public String getChargeUnit() {
        return chargeUnit;
    }

    public void setChargeUnit(String chargeUnit) {
        // Null becomes "", so the element is marshalled empty instead of being omitted.
        this.chargeUnit = chargeUnit == null ? "" : chargeUnit;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(Integer credit) {
        // Credit 12 becomes "12"; null becomes "".
        this.credit = credit == null ? "" : String.valueOf(credit);
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Returns the live list, so changes by the caller show up in the marshalled output; JAXB reads
     * the field, not this getter.
     */
    public List<String> getImagePreviewURL() {
        return imagePreviewURLs;
    }

    /**
     * There is no setter for this list, so previews are added one at a time.
     */
    public void addImagePreviewURL(String imagePreviewURL) {
        this.imagePreviewURLs.add(imagePreviewURL);
    }

    public List<String> getResourcePreviewURLs() {
        return resourcePreviewURLs;
    }

    public void addResourcePreviewURL(String resourcePreviewURL) {
        this.resourcePreviewURLs.add(resourcePreviewURL);
    }

    public List<DeviceTO> getDevices() {
        return devices;
    }

    /**
     * Replaces the list outright; null here would make getDevices return null.
     */
    public void setDevices(List<DeviceTO> devices) {
        this.devices = devices;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getDownloadAPI() {
		return downloadAPI;
	}

	public void setDownloadAPI(String downloadAPI) {
		this.downloadAPI = downloadAPI;
		// Copies the same value into the legacy field so both download elements carry it.
		setDownloadURL(downloadAPI);
	}

    public String getRemoteDownloadAPI() {
        return remoteDownloadAPI;
    }

    public void setRemoteDownloadAPI(String remoteDownloadAPI) {
        this.remoteDownloadAPI = remoteDownloadAPI;
    }

	public String getResourceImagePreviewAPI() {
		return resourceImagePreviewAPI;
	}

	public void setResourceImagePreviewAPI(String resourceImagePreviewAPI) {
		this.resourceImagePreviewAPI = resourceImagePreviewAPI;
	}

	public String getStreamingAPI() {
		return streamingAPI;
	}

	public void setStreamingAPI(String streamingAPI) {
		this.streamingAPI = streamingAPI;
	}

	public String getRtspStreamingURL() {
		return rtspStreamingURL;
	}

	public void setRtspStreamingURL(String rtspStreamingURL) {
		this.rtspStreamingURL = rtspStreamingURL;
	}

	public String getHlsStreamingURL() {
		return hlsStreamingURL;
	}

	public void setHlsStreamingURL(String hlsStreamingURL) {
		this.hlsStreamingURL = hlsStreamingURL;
	}

	/**
	 * Final and reflection-based, so any field added later is printed without changing this
	 * method.
	 */
	@Override
    public final String toString() {
        return ToStringBuilder.reflectionToString(this,
                ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
