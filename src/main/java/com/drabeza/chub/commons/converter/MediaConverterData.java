package com.drabeza.chub.commons.converter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Data sent to and received from converter node
 *
 */
public class MediaConverterData {

	/**
	 * Id of the upload
	 */
	private String uploadId;
	
	/**
	 * The command for which this data was built
	 */
	private MediaConverterCommand command;
	
	/**
	 * Id of the <code>Resource</code> that has associated media
	 */
	private Long resourceId;
	
	/**
	 * Absolute path of the given media to be converted
	 */
	private String absoluteFilePath;
	
	/**
	 * The username of the uploader of the file
	 */
	private String uploaderUsername;
	
	/**
	 * Conversion targets.
	 */
	private List<MediaConverterTarget> targets = new ArrayList<MediaConverterTarget>();

	public String getUploadId() {
		return uploadId;
	}
	
	public void setUploadId(String uploadId) {
		this.uploadId = uploadId;
	}
	
	public MediaConverterCommand getCommand() {
		return command;
	}

	public void setCommand(MediaConverterCommand command) {
		this.command = command;
	}

	/**
	 * writeData unboxes this value, so it must be set before writing.
	 */
	public Long getResourceId() {
		return resourceId;
	}

	public void setResourceId(Long resourceId) {
		this.resourceId = resourceId;
	}

	public String getAbsoluteFilePath() {
		return absoluteFilePath;
	}

	public void setAbsoluteFilePath(String absoluteFilePath) {
		this.absoluteFilePath = absoluteFilePath;
	}

	public String getUploaderUsername() {
		return uploaderUsername;
	}

	public void setUploaderUsername(String uploaderUsername) {
		this.uploaderUsername = uploaderUsername;
	}

	/**
	 * Returns the live list. Changes made through it are written along with the data.
	 */
	public List<MediaConverterTarget> getTargets() {
		return targets;
	}

	/**
	 * Targets are written and read back in the order they are added. Each target costs eight bytes
	 * on the wire.
	 */
	public void addTarget(MediaConverterTarget target) {
		this.targets.add(target);
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

}
