/*
 * Checks that a ResourceListResponse marshalled to text by JaxbUtil and unmarshalled again keeps
 * its api version, its single resource's id, its image preview URL and its device.
 */
package com.drabeza.chub.client.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.drabeza.chub.commons.to.DeviceTO;
import com.drabeza.chub.commons.to.ResourceListResponse;
import com.drabeza.chub.commons.to.ResourceTO;

public class JaxbUtilTest {

	@Test
	public void resourceListSurvivesMarshalAndUnmarshal() {
		ResourceTO resource = new ResourceTO();
		resource.setId(5L);
		resource.addImagePreviewURL("http://previews/5.png");
		// An empty DeviceTO must still come back as one element of the device list.
		resource.getDevices().add(new DeviceTO());
		ResourceListResponse list = new ResourceListResponse();
		list.setApiVersion("0.9");
		list.addResource(resource);

		ResourceListResponse read = JaxbUtil.unmarshal(JaxbUtil.marshal(list));

		assertEquals("0.9", read.getApiVersion());
		assertEquals(1, read.getResources().size());
		ResourceTO readResource = read.getResources().get(0);
		assertEquals(Long.valueOf(5L), readResource.getId());
		assertEquals("http://previews/5.png", readResource.getImagePreviewURL().get(0));
		assertEquals(1, readResource.getDevices().size());
	}

}
