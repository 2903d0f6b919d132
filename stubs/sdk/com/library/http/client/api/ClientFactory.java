// Stand-in for the app's in-house HTTP library (not published): an Apache HttpClient (plain http) that sends every request to api.server when that property is set.
package com.library.http.client.api;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

public class ClientFactory {
	private final HttpClient httpClient = new ServerClient(HttpClients.custom().setConnectionManager(new PoolingHttpClientConnectionManager(
			RegistryBuilder.<ConnectionSocketFactory>create().register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build());

	public HttpClient getHttpClient() {
		return httpClient;
	}

	static class ServerClient extends CloseableHttpClient {
		private final CloseableHttpClient client;

		ServerClient(CloseableHttpClient client) {
			this.client = client;
		}

		@Override
		protected CloseableHttpResponse doExecute(HttpHost target, HttpRequest request, HttpContext context) throws IOException {
			return client.execute(HttpHost.create(HttpService.resolve(target.toURI())), request, context);
		}

		@Override
		public void close() throws IOException {
			client.close();
		}

		@Override
		public HttpParams getParams() {
			return client.getParams();
		}

		@Override
		public ClientConnectionManager getConnectionManager() {
			return client.getConnectionManager();
		}
	}
}
