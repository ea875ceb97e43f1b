package com.drabeza.chub.commons.converter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

/**
 * Static utility methods for converting textual byte arrays into {@link MediaConverterData} objects and vice-versa
 *
 */
public class MediaConverterProtocol {

	/**
	 * Used only to URL-encode the file path. readUTF and writeUTF apply their own modified UTF-8.
	 */
	private static final String CHARSET_NAME = "UTF-8";

    /**
     * Reads a {@link MediaConverterData} from the textual form of a byte array, as produced by {@link #writeData}.
     * 
     * @param src the byte array in the form "[b1, b2, ...]"
     * @return the {@link MediaConverterData} object
     * @throws IOException
     */
    public static MediaConverterData readData(String src) throws IOException {
    	DataInputStream objIn = null;
    	if (src == null) {
    		throw new IllegalArgumentException("Invalid data: null");
    	}
    	// Surrounding whitespace is tolerated. At least the two bracket characters must remain.
    	src = src.trim();
    	if (src.length() < 2) {
    		throw new IllegalArgumentException("Invalid data: " + src);
    	}
        try {
        	// Drops the first and last characters without checking that they are brackets. For
        	// "[]" this leaves "", whose split gives one empty element. That element then fails to
        	// parse below.
        	String array = src.substring(1, src.length()-1);
        	String[] splitted = array.split(",");
        	byte[] bytes = new byte[splitted.length];
        	// Each element must parse as a signed byte, -128 to 127, the range Arrays.toString
        	// prints.
        	for(int i=0; i <bytes.length; i++)
        		bytes[i] = Byte.valueOf(splitted[i].trim());
        		
            MediaConverterData data = new MediaConverterData();
            ByteArrayInputStream in = new ByteArrayInputStream(bytes);
            
            objIn = new DataInputStream(in);
            // Fields are read in exactly the order writeData writes them. Any change must be made
            // on both sides at once.
            String uploadId = objIn.readUTF();
            data.setUploadId(uploadId);
            String command = objIn.readUTF();
            // An unknown command name throws here, and the catch below reports it as an
            // IOException.
            data.setCommand(MediaConverterCommand.valueOf(command));
            
            Long resourceId = objIn.readLong();
            data.setResourceId(resourceId);
            
            String filePath = objIn.readUTF();
            // Reverses the URL encoding applied in writeData, so spaces written as '+' come back
            // as spaces.
            data.setAbsoluteFilePath(URLDecoder.decode(filePath, CHARSET_NAME));
            
            String username = objIn.readUTF();
            data.setUploaderUsername(username);
            
            // A zero or negative count adds no targets. A count larger than the remaining bytes
            // fails with an EOF error.
            int targets = objIn.readInt();
            for (int i = 0; i < targets; i++) {
            	int w = objIn.readInt();
            	int h = objIn.readInt();
            	MediaConverterTarget target = new MediaConverterTarget(w, h);
            	data.addTarget(target);
            }
            
            return data;
           
        } catch (Exception e) {
            // Malformed numbers, truncated input and unknown commands all surface as this one
            // IOException.
            throw new IOException("Error reading data from stream", e);
        } finally {
        	if (objIn != null) {
        		objIn.close();
        	}
        }
    }
    
    /**
     * Writes a {@link MediaConverterData} object to the textual form of a byte array.
     * 
     * @param data the {@link MediaConverterData} object
     * @return the written bytes in the form "[b1, b2, ...]"
     * @throws IOException
     */
    public static String writeData(MediaConverterData data) throws IOException {
    	DataOutputStream objOut = null;
    	try {
    		ByteArrayOutputStream out = new ByteArrayOutputStream();
            objOut = new DataOutputStream(out);
            
            // writeUTF throws on null and on a string longer than 65535 encoded bytes. Every
            // string field must be set.
            objOut.writeUTF(data.getUploadId());
            objOut.writeUTF(data.getCommand().name());
            objOut.writeLong(data.getResourceId());
            // The path is URL-encoded before writing and decoded by readData.
            objOut.writeUTF(URLEncoder.encode(data.getAbsoluteFilePath(), CHARSET_NAME));
            objOut.writeUTF(data.getUploaderUsername());
            
            List<MediaConverterTarget> targets = data.getTargets();
            objOut.writeInt(targets.size());
            for (MediaConverterTarget target : targets) {
            	objOut.writeInt(target.getWidth());
            	objOut.writeInt(target.getHeight());
            }
            
            // Each byte is printed as a signed decimal. For example, uploadId "ab" starts the
            // output as "[0, 2, 97, 98, ..." because writeUTF puts a two-byte length before the
            // characters.
            return Arrays.toString(out.toByteArray());
        } catch (Exception e) {
            throw new IOException("Error writing data to stream", e);
        } finally {
        	if (objOut != null) {
        		objOut.close();
        	}
        }

    }
}
