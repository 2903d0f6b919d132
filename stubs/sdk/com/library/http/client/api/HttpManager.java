// Stand-in for the app's in-house HTTP library (not published): gives out the library's Apache HttpClient.
package com.library.http.client.api;

public class HttpManager {
	private static final HttpManager INSTANCE = new HttpManager();
	private final ClientFactory clientFactory = new ClientFactory();

	public static HttpManager getInstance() {
		return INSTANCE;
	}

	public ClientFactory getClientFactory() {
		return clientFactory;
	}
}
