package com.drabeza.chub.commons.to;

/**
 * The API version of the whole application.
 *
 */
public interface CHubAPIVersion {

	/**
	 * Copied into every CHubAPIResponse when it is constructed.
	 */
	public static final String CHUB_API_VERSION = "1.0.2";
	
}
