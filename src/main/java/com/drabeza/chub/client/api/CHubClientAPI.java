package com.drabeza.chub.client.api;

import com.drabeza.chub.commons.to.CategoryCRUDResponse;
import com.drabeza.chub.commons.to.CategoryListResponse;
import com.drabeza.chub.commons.to.ResourceCRUDResponse;
import com.drabeza.chub.commons.to.ResourceImagePreviewCRUDResponse;
import com.drabeza.chub.commons.to.ResourceListResponse;

/**
 * Synchronous Client API for CHub
 * 
 * 
 */
public interface CHubClientAPI {
	
	/**
	 * Send a request to fetch all categories from CHub server for application <code>applicationId</code>  
	 * @param applicationId
	 * @return
	 */
	public CategoryListResponse listCategories(Long applicationId);

	/**
	 * Send a request to fetch all categories from CHub server for application <code>applicationId</code> with
	 * connection timeout in <code>timeout</code> milliseconds
	 * @param applicationId
	 * @return
	 */
	public CategoryListResponse listCategories(Long applicationId, Integer timeout);
	
	/**
	 * Send a request to fetch all resources from CHub server for category <code>categoryId</code>
	 * @param categoryId
	 * @return
	 */
	public ResourceListResponse listResources(Integer categoryId);
		
	/**
	 * Send a request to fetch all resources from CHub server for category <code>categoryId</code>
	 * with connection timeout in <code>timeout</code> milliseconds
	 * @param categoryId
	 * @return
	 */
	public ResourceListResponse listResources(Integer categoryId, Integer timeout);
	
	/**
	 * Send a request to create a category in CHub server
	 *  
	 * @param applicationId the application where the category will reside
	 * @param name the category's name
	 * @return the response
	 */
	public CategoryCRUDResponse createCategory(Long applicationId,
			String name);

	/**
	 * Send a request to create a category in CHub server
	 *  
	 * @param applicationId the application where the category will reside
	 * @param name the category's name
	 * @param timeout the http request's connection timeout window
	 * @return the response
	 */
	public CategoryCRUDResponse createCategory(Long applicationId,
			String name, Integer timeout);
	
	/**
	 * Send a request to create a category in CHub server
	 *  
	 * @param applicationId the application where the category will reside
	 * @param name the category's name
	 * @param description the categories's description
	 * @return the response
	 */
	public CategoryCRUDResponse createCategory(Long applicationId, String name, String description);

	/**
	 * Send a request to create a category in CHub server
	 *  
	 * @param applicationId the application where the category will reside
	 * @param name the category's name
	 * @param description the categories's description
	 * @param timeout the http request's connection timeout window
	 * @return the response
	 */
	public CategoryCRUDResponse createCategory(Long applicationId, String name, String description, Integer timeout);
	
	/**
	 * Send a request to create a category in CHub server
	 *  
	 * @param applicationId the application where the category will reside
	 * @param name the category's name
	 * @param description the categories's description
	 * @param adult specify if the category is only for adults
	 * @param defaultChargeUnit the default charge unit
	 * @param credit the default credit value
	 * @param timeout the http request's connection timeout window
	 * @return the response
	 */
	public CategoryCRUDResponse createCategory(Long applicationId, String name, String description, Boolean adult, String defaultChargeUnit, Integer credit, Integer timeout);

	/**
	 * Send a request to create a resource in CHub server
	 * 
	 * @param uploaderUsername the user that has uploaded the file
	 * @param uploadedFileAbsPath the path to the uploaded file
	 * @param categoryId the category id where the resource will reside
	 * @param name the name of the resource
	 * @param description the description to the resource
	 * @param parentResourceId the resource id of the parent
	 * @param timeout the maximum time for the connection to be opened
	 * @return the response
	 */
	public ResourceCRUDResponse createResource(String uploaderUsername, String uploadedFileAbsPath, String uploadUUID, Integer categoryId, String name, String description, Long parentResourceId, Integer timeout);

	/**
	 * Send a request to create an image preview in CHub server
	 * 
	 * @param uploaderUsername the user that has uploaded the file
	 * @param uploadedFileAbsPath the path to the uploaded file
	 * @param parentResourceId the resource id of the parent
	 * @param timeout the maximum time for the connection to be opened
	 * @return the response
	 */
	public ResourceImagePreviewCRUDResponse createImagePreview(String uploaderUsername, String uploadedFileAbsPath, String uploadUUID, Long parentResourceId, Integer timeout);
	
}
