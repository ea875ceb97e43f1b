/*
 * Wraps one blocking HTTP GET per call with request logging, and builds URL-encoded query values.
 * Request failures are logged and not rethrown, so the caller sees an empty body where the request
 * failed.
 */
package com.drabeza.chub.client.util;

import com.compera.commons.exception.ExceptionFormatter;
import com.compera.commons.http.HttpClientTimeout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import org.apache.commons.lang.ObjectUtils;
import org.apache.log4j.Logger;

public class HttpUtil {

	private static final int DEFAULT_TIMEOUT = 15000;
	private static final String ENCODE_TYPE = "UTF-8";
	private static Logger log = Logger.getLogger("requests_performed");
	private static Logger logEx = Logger.getLogger("exceptions");
	
	
	public static String doHttpGet(String url) throws Exception {
		return doHttpGet(url, DEFAULT_TIMEOUT);
	}
	

	public static String doHttpGet(String url, Integer timeout) {

		HttpClientTimeout httpClient = null;
		
		// Null means the 15000 ms default, the same value the one-argument overload passes.
		if (timeout == null) {
			timeout = DEFAULT_TIMEOUT;
		}
		
		Date startTime = new Date();

		Date endTime;

		StringBuilder sb = new StringBuilder();
		log.info("Requesting url: " + url);

		try {
			httpClient = new HttpClientTimeout((url.startsWith("http") ? "" : "http://") + url, timeout, null, ENCODE_TYPE);
			sb = httpClient.execute();

			endTime = new Date();
			log.debug("Response(" + (endTime.getTime() - startTime.getTime()) + " ms) of Request " + url + ": " + sb.toString());
		} catch (Exception e) {
			log.error("Error calling : " + url);
			ExceptionFormatter.format(e, logEx);
		} finally {
			// This runs on both success and failure. The status is null if the client was never
			// constructed, and the time is in milliseconds since startTime.
			log.info("Url: " + url + " Http Status : " + (httpClient != null ? httpClient.getStatusCode() : null) + " Time Spent : " + (System.currentTimeMillis() - startTime.getTime()));
		}

		return sb.toString();
	}
	

	public static String getEncodeValue(Object parameter) {
		try {
			// A null parameter becomes "" and so encodes to "". URLEncoder uses form encoding, so
			// "a b&c" becomes "a+b%26c".
			return URLEncoder.encode(ObjectUtils.toString(parameter, ""), ENCODE_TYPE);
		} catch (UnsupportedEncodingException e) {
			ExceptionFormatter.format(e, logEx);
		}
		return "";
	}


}
