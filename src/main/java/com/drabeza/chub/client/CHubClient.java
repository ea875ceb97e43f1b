/*
 * Entry point that checks a host URL and builds the single API implementation it hands out, so
 * every call made through getAPI() targets that host and uses its version-logging setting.
 */
package com.drabeza.chub.client;

import com.drabeza.chub.client.api.CHubClientAPI;

/**
 * Main class for CHub Client.
 * 
 * 
 */
public class CHubClient {
	private static final String CHUB_DEFAULT_HOST = "http://service.example";
	
	private final CHubClientAPIImpl api;
	private String cHubHost;

	public CHubClient() {
		this(CHUB_DEFAULT_HOST, false);
	}

	public CHubClient(boolean logApiVersionIssues) {
		this(CHUB_DEFAULT_HOST, logApiVersionIssues);
	}

	public CHubClient(String host, boolean logApiVersionIssues) {

		if (host == null) {
			throw new IllegalArgumentException("Invalid CHUB host: null");
		}
		if (!host.startsWith("http")) {
			throw new IllegalArgumentException("Host argument should provide a scheme (example: 'http://')");
		}
		cHubHost = host;

		api = new CHubClientAPIImpl(cHubHost, logApiVersionIssues);
	}

	/**
	 * @return the api
	 */
	public CHubClientAPI getAPI() {
		return api;
	}

}
