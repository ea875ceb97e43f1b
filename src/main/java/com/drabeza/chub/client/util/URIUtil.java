/*
 * Builds absolute request URLs for each CHub API endpoint from a base host. Every method keeps
 * only the host's scheme (defaulting to "http" when it is missing) and its authority, and discards
 * any path, query or fragment. It then attaches a fixed endpoint path and, for the create calls, a
 * query string. Syntax errors in the host are rethrown as IllegalArgumentException.
 */
package com.drabeza.chub.client.util;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Builds the request URIs of the CHub API.
 *
 */
public class URIUtil {
	

	public static String getCategoryList(String host, Long applicationId) {
		try {
			URI hostURI = new URI(host);
			String scheme = hostURI.getScheme() == null ? "http" : hostURI.getScheme();
			String authority = hostURI.getAuthority();
			
			StringBuilder path = new StringBuilder("/cHub/api/list/categories/");
			// A null id would be appended as the text "null"; CHubClientAPIImpl rejects null
			// before calling this.
			path.append(applicationId);
			
			// The five-argument URI constructor quotes characters that are illegal in a path, but
			// the id is numeric, so nothing changes here.
			URI apiURI = new URI(scheme, authority, path.toString(), null, null);
			
			return apiURI.toString();
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	public static String getResourceList(String host, Integer categoryId) {
		try {
			URI hostURI = new URI(host);
			String scheme = hostURI.getScheme() == null ? "http" : hostURI.getScheme();
			String authority = hostURI.getAuthority();
			
			StringBuilder path = new StringBuilder("/cHub/api/list/resources/");
			path.append(categoryId);
			
			URI apiURI = new URI(scheme, authority, path.toString(), null, null);
			
			return apiURI.toString();
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static String getCreateCategory(String host, Long applicationId, String name, String description, Boolean adult, String defaultChargeUnit, Integer credit) {
		try {
			URI hostURI = new URI(host);
			String scheme = hostURI.getScheme() == null ? "http" : hostURI.getScheme();
			String authority = hostURI.getAuthority();
			
			StringBuilder path = new StringBuilder("/cHub/api/create/category/");
			path.append(applicationId);
			
			StringBuilder query = new StringBuilder();
			// name is always present, and a null name would encode to an empty value. The other
			// parameters appear only when non-null.
			query.append("name=").append(HttpUtil.getEncodeValue(name));
			if (description != null) {
				query.append("&description=").append(HttpUtil.getEncodeValue(description));
			}
			if (adult != null) {
				// Boolean and Integer values are appended as their toString() text without
				// encoding, since that text contains no reserved characters.
				query.append("&adult=").append(adult);
			}
			if (defaultChargeUnit != null) {
				query.append("&defaultChargeUnit=").append(HttpUtil.getEncodeValue(defaultChargeUnit));
			}
			if (credit != null) {
				query.append("&credit=").append(credit);
			}

			URI apiURI = new URI(scheme, authority, path.toString(), null, null);
			
			// The query is added after toString() rather than through the URI constructor, which
			// always quotes '%', so the URLEncoder output is kept as is. For example,
			// applicationId 3, name "A B" and credit 5 give
			// ".../cHub/api/create/category/3?name=A+B&credit=5".
			return apiURI.toString() + "?" + query;
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	public static String getCreateResource(String host, String uploaderLogin, String uploadedFileAbsPath, 
			String uploadUUID, Integer categoryId, String name, String description, Long parentResourceId) {
		
		try {
			URI hostURI = new URI(host);
			String scheme = hostURI.getScheme() == null ? "http" : hostURI.getScheme();
			String authority = hostURI.getAuthority();
			
			// No id goes into this path; the category and the parent travel in the query.
			String path = "/cHub/api/create/resource/";
			
			StringBuilder query = new StringBuilder();
			query.append("login=").append(HttpUtil.getEncodeValue(uploaderLogin));
			// The file path is sent under the parameter name "key" here, but under "file" for
			// previews.
			query.append("&key=").append(HttpUtil.getEncodeValue(uploadedFileAbsPath));
			if(categoryId != null){
				query.append("&categoryId=").append(categoryId);
			}
			if(parentResourceId != null){
				query.append("&parentResourceId=").append(parentResourceId);
			}
			if(uploadUUID != null){
				query.append("&uploadUUID=").append(HttpUtil.getEncodeValue(uploadUUID));
			}
			if(name != null){
				query.append("&name=").append(HttpUtil.getEncodeValue(name));
			}
			if(description != null){
				query.append("&description=").append(HttpUtil.getEncodeValue(description));
			}

			URI apiURI = new URI(scheme, authority, path, null, null);
			return apiURI.toString() + "?" + query;
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	public static String getCreateImagePreview(String host, String uploaderLogin, String uploadedFileAbsPath, String uploadUUID, Long parentResourceId) {
		try {
			URI hostURI = new URI(host);
			String scheme = hostURI.getScheme() == null ? "http" : hostURI.getScheme();
			String authority = hostURI.getAuthority();
			
			String path = "/cHub/api/create/preview/";
			
			StringBuilder query = new StringBuilder();
			query.append("login=").append(HttpUtil.getEncodeValue(uploaderLogin));
			query.append("&file=").append(HttpUtil.getEncodeValue(uploadedFileAbsPath));
			if(parentResourceId != null){
				query.append("&parentResourceId=").append(parentResourceId);
			}
			if(uploadUUID != null){
				query.append("&uploadUUID=").append(HttpUtil.getEncodeValue(uploadUUID));
			}

			URI apiURI = new URI(scheme, authority, path, null, null);
			return apiURI.toString() + "?" + query;
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
	}

}
