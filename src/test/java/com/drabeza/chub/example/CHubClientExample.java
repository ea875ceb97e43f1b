/*
 * Runs against a CHub server whose URL is the first argument. It creates a category for
 * application 7, a resource in that category and an image preview for the resource, and prints
 * each response and both listings. Then it builds MediaConverterData for the new resource, prints
 * the text that MediaConverterProtocol.writeData makes of it, and prints what readData reads back
 * from that text. Each step takes its ids from the previous response, so the calls must run in
 * this order.
 */
package com.drabeza.chub.example;

import org.apache.log4j.BasicConfigurator;

import com.drabeza.chub.client.CHubClient;
import com.drabeza.chub.client.api.CHubClientAPI;
import com.drabeza.chub.commons.converter.MediaConverterCommand;
import com.drabeza.chub.commons.converter.MediaConverterData;
import com.drabeza.chub.commons.converter.MediaConverterProtocol;
import com.drabeza.chub.commons.converter.MediaConverterTarget;
import com.drabeza.chub.commons.to.CategoryCRUDResponse;
import com.drabeza.chub.commons.to.ResourceCRUDResponse;

/**
 * A caller's part: creates a category, a resource with an image preview, lists them, and writes and
 * reads the data for a media converter node. Its argument is the CHub server's URL.
 */
public class CHubClientExample {

	public static void main(String[] args) throws Exception {
		// Sends log4j output to the console, so the api-version warning turned on by the true flag
		// below is visible.
		BasicConfigurator.configure();
		CHubClientAPI api = new CHubClient(args[0], true).getAPI();
		Long applicationId = 7L;

		CategoryCRUDResponse category = api.createCategory(applicationId, "Wallpapers", "Pictures for phones", false, "EUR", 2, null);
		System.out.println(category);
		System.out.println(api.listCategories(applicationId));

		// The server-assigned category id feeds both createResource and listResources below.
		Integer categoryId = category.getCategory().getId();
		ResourceCRUDResponse resource = api.createResource("alice", "/uploads/sunset.jpg", "upload-1", categoryId, "Sunset", "A sunset over the sea", null, null);
		System.out.println(resource);
		// The preview is attached to the resource just created, through the id in its response.
		System.out.println(api.createImagePreview("alice", "/previews/sunset-small.jpg", "upload-1", resource.getResourceTO().getId(), null));
		System.out.println(api.listResources(categoryId));

		MediaConverterData data = new MediaConverterData();
		data.setUploadId("upload-1");
		data.setCommand(MediaConverterCommand.ENCODE_AND_PREVIEW);
		data.setResourceId(resource.getResourceTO().getId());
		data.setAbsoluteFilePath("/uploads/sunset.jpg");
		data.setUploaderUsername("alice");
		data.addTarget(new MediaConverterTarget(320, 240));
		// The written text is printed and then parsed back, so both forms of the same data can be
		// compared.
		String written = MediaConverterProtocol.writeData(data);
		System.out.println(written);
		System.out.println(MediaConverterProtocol.readData(written));
	}

}
