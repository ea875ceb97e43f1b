/*
 * Round-trips a MediaConverterData through MediaConverterProtocol.writeData and readData and
 * compares every field, including the targets and their order. It also checks that readData throws
 * IllegalArgumentException for null and for a bare bracket string.
 */
package com.drabeza.chub.commons.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class MediaConverterProtocolTest {

	@Test
	public void writtenDataIsReadBackWhole() throws Exception {
		MediaConverterData data = new MediaConverterData();
		data.setUploadId("upload-42");
		data.setCommand(MediaConverterCommand.PREVIEW);
		// This id is larger than the int range, so it must survive as a long.
		data.setResourceId(1234567890123L);
		// Spaces and accented letters must pass through the written form unchanged.
		data.setAbsoluteFilePath("/var/media/Año nuevo/été 2024.mp4");
		data.setUploaderUsername("alice");
		data.addTarget(new MediaConverterTarget(640, 480));
		// Targets must come back in the order they were added: 640x480 first, then 160x120.
		data.addTarget(new MediaConverterTarget(160, 120));

		MediaConverterData read = MediaConverterProtocol.readData(MediaConverterProtocol.writeData(data));

		assertEquals("upload-42", read.getUploadId());
		assertEquals(MediaConverterCommand.PREVIEW, read.getCommand());
		assertEquals(Long.valueOf(1234567890123L), read.getResourceId());
		assertEquals("/var/media/Año nuevo/été 2024.mp4", read.getAbsoluteFilePath());
		assertEquals("alice", read.getUploaderUsername());
		assertEquals(2, read.getTargets().size());
		assertEquals(640, read.getTargets().get(0).getWidth());
		assertEquals(480, read.getTargets().get(0).getHeight());
		assertEquals(160, read.getTargets().get(1).getWidth());
		assertEquals(120, read.getTargets().get(1).getHeight());
	}

	@Test
	public void nullAndTooShortDataAreRejected() throws Exception {
		// Each value must make readData throw IllegalArgumentException. A normal return hits fail,
		// and any other exception fails the test.
		for (String src : new String[] { null, " [ " }) {
			try {
				MediaConverterProtocol.readData(src);
				fail("accepted " + src);
			} catch (IllegalArgumentException expected) {
			}
		}
	}

}
