// Stand-in for the app's in-house HTTP library (not published): posts the params as a UTF-8 form off the calling thread.
package com.library.http.client.api;

import com.library.http.client.api.listener.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.client.utils.URLEncodedUtils;

public class HttpService {
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	public static String resolve(String url) {
		String server = System.getProperty("api.server");
		return server == null ? url : server + url.replaceFirst("^\\w+://[^/]*", "");
	}

	public static void post(final String url, final List params, final RequestListener listener) {
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				String body;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = connection.getOutputStream();
					out.write(URLEncodedUtils.format(params, "UTF-8").getBytes("UTF-8"));
					out.close();
					int code = connection.getResponseCode();
					if (code != 200) {
						listener.onError(code, connection.getResponseMessage());
						return;
					}
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buffer = new byte[8192];
					for (int count = in.read(buffer); count != -1; count = in.read(buffer)) {
						bytes.write(buffer, 0, count);
					}
					in.close();
					body = bytes.toString("UTF-8");
				} catch (IOException e) {
					listener.onError(-1, e.toString());
					return;
				}
				listener.onResponse(body);
			}
		});
	}
}
