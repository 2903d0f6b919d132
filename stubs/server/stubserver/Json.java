// Replacement backend (stand-in for the app's server): a tiny JSON reader (objects to LinkedHashMap, arrays to
// ArrayList, every scalar to String) and writer (every scalar written as a JSON string).
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Json {
	private final String s;
	private int i;

	private Json(String s) {
		this.s = s;
	}

	public static Object parse(String s) {
		return new Json(s).value();
	}

	private char peek() {
		while (Character.isWhitespace(s.charAt(i))) i++;
		return s.charAt(i);
	}

	private Object value() {
		char c = peek();
		if (c == '{' || c == '[') {
			boolean obj = c == '{';
			Map<String, Object> m = new LinkedHashMap<>();
			List<Object> l = new ArrayList<>();
			i++;
			if (peek() == (obj ? '}' : ']')) {
				i++;
				return obj ? m : l;
			}
			while (true) {
				if (obj) {
					String k = (String) value();
					peek();
					i++;
					m.put(k, value());
				} else l.add(value());
				if (peek() != ',') break;
				i++;
			}
			i++;
			return obj ? m : l;
		}
		if (c == '"') {
			StringBuilder b = new StringBuilder();
			for (i++; (c = s.charAt(i++)) != '"'; b.append(c)) {
				if (c != '\\') continue;
				c = s.charAt(i++);
				if (c == 'u') {
					c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
					i += 4;
				} else if ("bfnrt".indexOf(c) >= 0) c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
			}
			return b.toString();
		}
		int st = i;
		while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
		String t = s.substring(st, i);
		return t.equals("null") ? null : t;
	}

	public static String write(Object o) {
		StringBuilder b = new StringBuilder();
		write(o, b);
		return b.toString();
	}

	private static void write(Object o, StringBuilder b) {
		if (o instanceof Map || o instanceof Collection) {
			boolean obj = o instanceof Map;
			b.append(obj ? '{' : '[');
			String sep = "";
			for (Object e : obj ? ((Map<?, ?>) o).entrySet() : (Collection<?>) o) {
				b.append(sep);
				sep = ",";
				if (obj) {
					write(String.valueOf(((Map.Entry<?, ?>) e).getKey()), b);
					b.append(':');
					e = ((Map.Entry<?, ?>) e).getValue();
				}
				write(e, b);
			}
			b.append(obj ? '}' : ']');
			return;
		}
		b.append('"');
		for (char c : String.valueOf(o == null ? "" : o).toCharArray()) {
			if (c == '"' || c == '\\') b.append('\\').append(c);
			else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
			else b.append(c);
		}
		b.append('"');
	}
}
