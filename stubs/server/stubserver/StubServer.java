// Replacement backend (stand-in for the app's server): an in-memory HTTP server on 127.0.0.1 (free port) answering
// the app's 41 APIs, routed by the last path segment; form POST, GET query or multipart (uploads served at /files/).
// Seed accounts, classes and bind codes: see "_about" in seed.json. For tests: StubServer.start(), url(), stop(),
// call(api, key, value, ...) runs an API in-process and returns its JSON answer; state holds what the server now has
// (state.version.put("version", "1.3") with "is_update" "1" or "2" makes getversion offer an optional or forced update).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
	public final State state = new Api();
	private HttpServer http;

	public static StubServer start() throws IOException {
		StubServer s = new StubServer();
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.http.createContext("/", s::handle);
		s.http.start();
		s.state.base = s.url();
		return s;
	}

	public void stop() {
		http.stop(0);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public String call(String api, String... keyValues) {
		Map<String, Object> p = new HashMap<>();
		for (int i = 0; i < keyValues.length; i += 2) p.put(keyValues[i], keyValues[i + 1]);
		return answer(api, p);
	}

	synchronized String answer(String api, Map<String, Object> p) {
		Object msg;
		try {
			msg = Api.class.getDeclaredMethod(api, Map.class).invoke(state, p);
		} catch (NoSuchMethodException e) {
			msg = new State.Fail("接口不存在");
		} catch (InvocationTargetException | IllegalAccessException e) {
			msg = e.getCause() instanceof State.Fail ? e.getCause() : new State.Fail("服务器错误: " + e.getCause());
		}
		return Json.write(msg instanceof State.Fail ? State.m("status", "0", "msg", ((State.Fail) msg).getMessage()) : State.m("status", "1", "msg", msg));
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
		byte[] out = null;
		if (path.startsWith("/files/")) {
			out = state.files.get(path.substring(7));
			type = URLConnection.guessContentTypeFromName(path);
		} else {
			Map<String, Object> p = new HashMap<>();
			byte[] body = State.read(ex.getRequestBody());
			String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			form(ex.getRequestURI().getRawQuery(), p);
			if (ct.contains("boundary=")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), p);
			else form(new String(body, "UTF-8"), p);
			out = answer(path.substring(path.lastIndexOf('/') + 1), p).getBytes("UTF-8");
		}
		if (out == null) ex.sendResponseHeaders(404, -1);
		else {
			ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
		}
		ex.close();
	}

	private static void form(String q, Map<String, Object> p) throws UnsupportedEncodingException {
		if (q != null && !q.isEmpty())
			for (String kv : q.split("&"))
				p.put(URLDecoder.decode(kv.replaceAll("=.*", ""), "UTF-8"), URLDecoder.decode(kv.contains("=") ? kv.substring(kv.indexOf('=') + 1) : "", "UTF-8"));
	}

	@SuppressWarnings("unchecked")
	private void multipart(byte[] body, String boundary, Map<String, Object> p) throws UnsupportedEncodingException {
		String b = new String(body, "ISO-8859-1"), d = "--" + boundary;
		for (int i = b.indexOf(d), next; i >= 0 && (next = b.indexOf(d, i + d.length())) >= 0; i = next) {
			int head = b.indexOf("\r\n\r\n", i);
			String h = b.substring(i, head), data = b.substring(head + 4, next - 2);
			Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
			if (!name.find()) continue;
			if (file.find()) {
				if (!p.containsKey(name.group(1))) p.put(name.group(1), new ArrayList<String>());
				((List<String>) p.get(name.group(1))).add(state.save(file.group(1), data.getBytes("ISO-8859-1")));
			} else p.put(name.group(1), new String(data.getBytes("ISO-8859-1"), "UTF-8"));
		}
	}
}
