/*
 * Stand-in for HttpClientTimeout of com.compera.commons, the maker's own library, which can't be had.
 * Written from its callers in this project only: an HTTP GET through the JDK's HttpURLConnection.
 */
package com.compera.commons.http;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpClientTimeout {

	private final String url;
	private final int timeout;
	private final Map<String, String> headers;
	private final String encoding;
	private int statusCode;

	/**
	 * @param timeout the connect and read timeout in milliseconds
	 * @param headers the request headers, or null
	 * @param encoding the encoding of the answer's body
	 */
	public HttpClientTimeout(String url, int timeout, Map<String, String> headers, String encoding) {
		this.url = url;
		this.timeout = timeout;
		this.headers = headers;
		this.encoding = encoding;
	}

	/**
	 * Does the GET and reads the whole body; a failing status or a timeout throws an IOException.
	 */
	public StringBuilder execute() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				connection.setRequestProperty(header.getKey(), header.getValue());
			}
		}
		try {
			statusCode = connection.getResponseCode();
			StringBuilder body = new StringBuilder();
			try (Reader reader = new InputStreamReader(connection.getInputStream(), encoding)) {
				char[] buffer = new char[4096];
				for (int read; (read = reader.read(buffer)) != -1;) {
					body.append(buffer, 0, read);
				}
			}
			return body;
		} finally {
			connection.disconnect();
		}
	}

	public int getStatusCode() {
		return statusCode;
	}

}
