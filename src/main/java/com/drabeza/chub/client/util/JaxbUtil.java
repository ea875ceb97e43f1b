/*
 * Converts between XML strings and objects of the com.drabeza.chub.commons.to package through one
 * lazily created JAXBContext shared by both directions. Each call builds its own Marshaller or
 * Unmarshaller from that context. Every JAXB or parsing failure is rethrown as a RuntimeException
 * that keeps only the original message.
 */
package com.drabeza.chub.client.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

public class JaxbUtil {
	private static JAXBContext jaxbContext;

	private static JAXBContext getInstance() {
		if (jaxbContext == null)
			try {
				jaxbContext = JAXBContext.newInstance("com.drabeza.chub.commons.to");
			} catch (JAXBException e) {
				throw new RuntimeException(e.getMessage());
			}
		return jaxbContext;
	}

	private final static Unmarshaller createUnmarshaller() {
		JAXBContext jaxbContext = getInstance();
		try {
			return jaxbContext.createUnmarshaller();
		} catch (JAXBException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	private final static Marshaller createMarshaller() {
		JAXBContext jaxbContext = getInstance();
		try {
			return jaxbContext.createMarshaller();
		} catch (JAXBException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public static String marshal(Object obj) {
		if (obj == null)
			return null;

		Marshaller marshaller = createMarshaller();
		OutputStream out = new ByteArrayOutputStream();
		try {
			marshaller.marshal(obj, out);
		} catch (JAXBException e) {
			throw new RuntimeException(e.getMessage());
		}
		// ByteArrayOutputStream.toString() decodes the bytes with the platform default charset.
		return out.toString();
	}

	public static <T> T unmarshal(String xmlSource) {
		// Null input gives null. An empty string is not special-cased; it fails in the parser and
		// surfaces as a RuntimeException.
		if (xmlSource == null)
			return null;

		T transaction = null;
		ByteArrayInputStream bais =null;
		
		try {
			bais = new ByteArrayInputStream(xmlSource.getBytes("UTF-8"));
			Unmarshaller unmarshaller = createUnmarshaller();
			// reader without DTD and external entity support
			XMLInputFactory xif = XMLInputFactory.newInstance();
			// Parsing goes through a StAX reader with external entities and DTD support turned
			// off, instead of handing the stream straight to the unmarshaller.
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLStreamReader xsr = xif.createXMLStreamReader(bais);
			// The cast is unchecked; the real type check happens at the caller's assignment.
			transaction = (T) unmarshaller.unmarshal(xsr);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}finally{
			try {
				if(bais!=null){
					bais.close();
				}
			} catch (IOException e) {
				throw new RuntimeException(e.getMessage());
			}
		}
		return transaction;
	}

}
