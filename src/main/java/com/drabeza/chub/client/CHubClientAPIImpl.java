/*
 * Implements the synchronous client. Each public call checks its required arguments, builds a
 * request URL with URIUtil, fetches it with HttpUtil.doHttpGet, turns the XML body into a response
 * object with JaxbUtil.unmarshal, and passes that object to checkVersion before returning it.
 * Argument checks throw IllegalArgumentException before the try block, so they reach the caller.
 * Any failure inside the try is logged and replaced by a newly built response object. Shorter
 * overloads fill missing parameters with null, and a null timeout is resolved to the HTTP default
 * later. Every request is an HTTP GET, including the create calls.
 */
package com.drabeza.chub.client;

import com.compera.commons.exception.ExceptionFormatter;
import com.drabeza.chub.client.api.CHubClientAPI;
import com.drabeza.chub.client.util.HttpUtil;
import com.drabeza.chub.client.util.JaxbUtil;
import com.drabeza.chub.client.util.URIUtil;
import com.drabeza.chub.commons.to.CHubAPIResponse;
import com.drabeza.chub.commons.to.CHubAPIVersion;
import com.drabeza.chub.commons.to.CategoryCRUDResponse;
import com.drabeza.chub.commons.to.CategoryListResponse;
import com.drabeza.chub.commons.to.ResourceCRUDResponse;
import com.drabeza.chub.commons.to.ResourceImagePreviewCRUDResponse;
import com.drabeza.chub.commons.to.ResourceListResponse;

import org.apache.log4j.Logger;

public final class CHubClientAPIImpl implements CHubClientAPI {
	private static final Logger EXCEPTIONS_LOGGER = Logger.getLogger("exceptions");

	private String host;

	/**
	 * When false, checkVersion returns at once and no version comparison is made.
	 */
	private boolean logAPIVersionIssues;

	CHubClientAPIImpl(String host, boolean logAPIVersionIssues) {
		this.host = host;
		this.logAPIVersionIssues = logAPIVersionIssues;
	}

	/**
	 * This only logs. A mismatch between the server's reported API version and the local constant
	 * never changes or rejects the response.
	 */
	private void checkVersion(CHubAPIResponse resp) {
		if (!logAPIVersionIssues) {
			return;
		}
		// equals is called on the local constant rather than on the server value, so a missing
		// server version is not dereferenced here.
		if (!CHubAPIVersion.CHUB_API_VERSION.equals(resp.getApiVersion())) {
			EXCEPTIONS_LOGGER.warn("cHubClient.jar may be outdated, cause API version differ from server @ " + 
														host + ". " + 
														"Remote production server API version is '" + resp.getApiVersion() + "', " + 
														"local jar client API version is '" + CHubAPIVersion.CHUB_API_VERSION + "'. " + 
													  "Please consider updating cHubClient.jar");
		}
	}
	
	@Override
	public CategoryListResponse listCategories(Long applicationId) {
		return listCategories(applicationId, null);
	}

	@Override
	public CategoryListResponse listCategories(Long applicationId, Integer timeout) {
		if (applicationId == null) {
			throw new IllegalArgumentException("'applicationId' parameter must not be null");
		}
		try {
			String request = URIUtil.getCategoryList(this.host, applicationId);
			
			// A null timeout is passed through to HttpUtil, which then uses its 15000 ms default.
			String result = HttpUtil.doHttpGet(request, timeout);
			
			// The target type comes from the assignment. A body that parses to another class fails
			// with ClassCastException here, inside the try, and is handled like any other error.
			CategoryListResponse resp = JaxbUtil.unmarshal(result);
			
			checkVersion(resp);
			return resp;
		} catch (Exception e) {
			ExceptionFormatter.format("Error while requesting categories for application=" + applicationId, e, EXCEPTIONS_LOGGER);
			// On any failure after validation, the caller gets a newly constructed response
			// instead of null or an exception.
			return new CategoryListResponse();
		}
	}

	@Override
	public ResourceListResponse listResources(Integer categoryId) {
		return listResources(categoryId, null);
	}

	@Override
	public ResourceListResponse listResources(Integer categoryId, Integer timeout) {
		if (categoryId == null) {
			throw new IllegalArgumentException("'categoryId' parameter must not be null");
		}
		try {
			String request = URIUtil.getResourceList(this.host, categoryId);
			
			String result = HttpUtil.doHttpGet(request, timeout);
			
			ResourceListResponse resp = JaxbUtil.unmarshal(result);
			checkVersion(resp);
			return resp;
		} catch (Exception e) {
			ExceptionFormatter.format("Error while requesting resources for category=" + categoryId, e, EXCEPTIONS_LOGGER);
			return new ResourceListResponse();
		}
	}

	@Override
	public CategoryCRUDResponse createCategory(Long applicationId, String name) {
		// Four overloads funnel into the seven-argument form. A missing description, adult flag,
		// charge unit, credit or timeout is passed as null, and URIUtil leaves null optional
		// values out of the query.
		return createCategory(applicationId, name, null, null, null, null, null);
	}

	@Override
	public CategoryCRUDResponse createCategory(Long applicationId, String name, Integer timeout) {
		return createCategory(applicationId, name, null, null, null, null, timeout);
	}

	@Override
	public CategoryCRUDResponse createCategory(Long applicationId, String name, String description) {
		return createCategory(applicationId, name, description, null, null, null, null);
	}

	@Override
	public CategoryCRUDResponse createCategory(Long applicationId, String name, String description, Integer timeout) {
		return createCategory(applicationId, name, description, null, null, null, timeout);
	}

	@Override
	public CategoryCRUDResponse createCategory(Long applicationId, String name, String description, Boolean adult, String defaultChargeUnit, Integer credit, Integer timeout) {
		if (applicationId == null) {
			throw new IllegalArgumentException("'applicationId' parameter must not be null");
		}
		if (name == null) {
			throw new IllegalArgumentException("'name' parameter must not be null");
		}
		try {
			// applicationId goes into the path. The query holds name plus whichever optional
			// values are non-null.
			String request = URIUtil.getCreateCategory(this.host, applicationId, name, description, adult, defaultChargeUnit, credit);
			
			String result = HttpUtil.doHttpGet(request, timeout);
			
			CategoryCRUDResponse resp = JaxbUtil.unmarshal(result);
			checkVersion(resp);
			return resp;
		} catch (Exception e) {
			ExceptionFormatter.format("Error while creating a new category for application=" + applicationId, e, EXCEPTIONS_LOGGER);
			CategoryCRUDResponse response = new CategoryCRUDResponse();
			// Unlike the list calls, create failures set success to false explicitly, so callers
			// can check one flag.
			response.setSuccess(false);
			return response;
		}
	}

	@Override
	public ResourceCRUDResponse createResource(String uploaderUsername, String uploadedFileAbsPath, String uploadUUID, Integer categoryId, String name, String description, Long parentResourceId, Integer timeout) {
		// Only the uploader and the file path are required. uploadUUID, categoryId, name,
		// description and parentResourceId may be null, and are then left out of the request.
		if (uploaderUsername == null) {
			throw new IllegalArgumentException("'uploaderUsername' parameter must not be null");
		}
		if (uploadedFileAbsPath == null) {
			throw new IllegalArgumentException("'uploadedFileAbsPath' parameter must not be null");
		}
		try {
			String request = URIUtil.getCreateResource(this.host, uploaderUsername, uploadedFileAbsPath, uploadUUID, categoryId, name, description, parentResourceId);
			String result = HttpUtil.doHttpGet(request, timeout);
			
			ResourceCRUDResponse resp = JaxbUtil.unmarshal(result);
			checkVersion(resp);
			return resp;
		} catch (Exception e) {
			ExceptionFormatter.format("Error while creating a new resource for uploaderUsername=" + uploaderUsername + " and uploadedFileAbsPath='" + uploadedFileAbsPath + "'", e, EXCEPTIONS_LOGGER);
			ResourceCRUDResponse response = new ResourceCRUDResponse();
			response.setSuccess(false);
			return response;
		}
	}
	
	@Override
	public ResourceImagePreviewCRUDResponse createImagePreview(String uploaderUsername,
			String uploadedFileAbsPath,
			String uploadUUID,
			Long parentResourceId,
			Integer timeout) {
		if (uploaderUsername == null) {
			throw new IllegalArgumentException("'uploaderUsername' parameter must not be null");
		}
		if (uploadedFileAbsPath == null) {
			throw new IllegalArgumentException("'uploadedFileAbsPath' parameter must not be null");
		}
		// Unlike createResource, a preview must name its parent resource, so a null parent is
		// rejected before any request is sent.
		if (parentResourceId == null) {
			throw new IllegalArgumentException("'parentResourceId' parameter must not be null");
		}
		try {
			String request = URIUtil.getCreateImagePreview(this.host, uploaderUsername, uploadedFileAbsPath, uploadUUID, parentResourceId);
			String result = HttpUtil.doHttpGet(request, timeout);
			
			ResourceImagePreviewCRUDResponse resp = JaxbUtil.unmarshal(result);
			checkVersion(resp);
			return resp;
		} catch (Exception e) {
			ExceptionFormatter.format("Error while creating a new image preview for uploaderUsername=" + uploaderUsername + " and uploadedFileAbsPath='" + uploadedFileAbsPath + "'", e, EXCEPTIONS_LOGGER);
			ResourceImagePreviewCRUDResponse response = new ResourceImagePreviewCRUDResponse();
			// The failure contract is the same as in createResource: a new response marked
			// unsuccessful.
			response.setSuccess(false);
			return response;
		}
	}

}
