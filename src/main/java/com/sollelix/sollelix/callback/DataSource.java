package com.sollelix.sollelix.callback;

/**
 * Where the server is: the base URL that every request path is added to.
 */
public class DataSource {

	private final String baseUrl;

	public DataSource(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public String getBaseUrl() {
		return baseUrl;
	}
}
