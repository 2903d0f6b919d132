// Replacement backend (stand-in for the app's server): the in-memory state (public, for tests to read), loaded from
// seed.json (regions' schools, classes with bind codes, staff accounts, offered version), and lookups over it.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unchecked")
public class State {
	/** Records are maps of strings (lists for: user class_ids, child family, *.photoinfo, article seen, growup likes/comments). */
	public final List<Map<String, Object>> users = new ArrayList<>(), children = new ArrayList<>(),
			classes = new ArrayList<>(), schools = new ArrayList<>(), articles = new ArrayList<>(),
			homework = new ArrayList<>(), growups = new ArrayList<>(), leaves = new ArrayList<>(),
			bindings = new ArrayList<>(), visits = new ArrayList<>();
	/** date yyyy-MM-dd → child id → is_arrive. */
	public final Map<String, Map<String, String>> attendance = new TreeMap<>();
	/** phone → last SMS code from getrandcode. */
	public final Map<String, String> codes = new ConcurrentHashMap<>();
	/** uploaded file name → bytes, served at /files/name. */
	public final Map<String, byte[]> files = new ConcurrentHashMap<>();
	/** getversion answer: "version", "is_update" ("1" optional, "2" forced), "url"; an empty "version" echoes the app's. */
	public final Map<String, Object> version;
	String base = "";
	private int next = 1000;

	static class Fail extends RuntimeException {
		Fail(String msg) {
			super(msg);
		}
	}

	State() {
		Map<String, Object> seed = (Map<String, Object>) Json.parse(new String(read(State.class.getResourceAsStream("seed.json")), StandardCharsets.UTF_8));
		schools.addAll((List<Map<String, Object>>) seed.get("schools"));
		classes.addAll((List<Map<String, Object>>) seed.get("classes"));
		users.addAll((List<Map<String, Object>>) seed.get("users"));
		version = (Map<String, Object>) seed.get("version");
	}

	static byte[] read(InputStream in) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static <T> T fail(String msg) {
		throw new Fail(msg);
	}

	static String s(Map<String, ?> m, String k) {
		Object v = m == null ? null : m.get(k);
		return v == null ? "" : v.toString();
	}

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
		return r;
	}

	static Map<String, Object> pick(Map<String, Object> r, String... keys) {
		Map<String, Object> o = new LinkedHashMap<>();
		for (String k : keys) o.put(k, r.get(k) == null ? "" : r.get(k));
		return o;
	}

	Map<String, Object> add(List<Map<String, Object>> l, Object... kv) {
		Map<String, Object> r = m(kv);
		r.put("id", String.valueOf(next++));
		l.add(r);
		return r;
	}

	static <T> List<T> newest(List<T> l) {
		List<T> r = new ArrayList<>(l);
		Collections.reverse(r);
		return r;
	}

	static List<Object> page(List<Object> l, Map<String, Object> p) {
		int n = s(p, "nowpage").isEmpty() ? 1 : Integer.parseInt(s(p, "nowpage"));
		return new ArrayList<>(l.subList(Math.min(l.size(), n * 10 - 10), Math.min(l.size(), n * 10)));
	}

	static String phone(Map<String, Object> p) {
		return s(p, "phone").matches("1\\d{10}") ? s(p, "phone") : State.<String>fail("手机号格式不正确");
	}

	static List<String> files(Map<String, Object> p) {
		List<String> f = (List<String>) p.get("filename[]");
		return f == null || f.isEmpty() ? State.<List<String>>fail("请选择图片") : f;
	}

	Map<String, Object> record(String id) {
		Map<String, Object> g = find(growups, "id", id);
		return g == null ? State.<Map<String, Object>>fail("记录不存在") : g;
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	static String now() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	/** Any of 10-digit seconds, 13-digit millis or y-M-d to yyyy-MM-dd. */
	static String day(String v) {
		if (v.matches("\\d{9,}"))
			return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(v) * (v.length() > 11 ? 1 : 1000)));
		String[] a = v.split("\\D+");
		return a.length < 3 ? v : String.format("%04d-%02d-%02d", Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]));
	}

	static List<Object> list(String v) {
		v = v.trim();
		return v.startsWith("[") ? (List<Object>) Json.parse(v) : v.isEmpty() ? new ArrayList<>() : new ArrayList<Object>(Arrays.asList(v.split(",")));
	}

	/** photosinfo ({"thumb":[..],"original":[..]} or an image list) to the image list [{"thumb","photo"}]. */
	static List<Object> photos(String info) {
		if (info.trim().isEmpty()) return new ArrayList<>();
		Object o = Json.parse(info);
		if (o instanceof List) {
			List<Object> r = new ArrayList<>();
			for (Object x : (List<Object>) o) r.add(x instanceof Map ? x : m("thumb", x, "photo", x));
			return r;
		}
		List<Object> t = (List<Object>) ((Map<String, Object>) o).get("thumb"), f = (List<Object>) ((Map<String, Object>) o).get("original"), r = new ArrayList<>();
		for (int i = 0; i < f.size(); i++) r.add(m("thumb", i < t.size() ? t.get(i) : f.get(i), "photo", f.get(i)));
		return r;
	}

	static String first(List<Object> photos, String k) {
		return photos.isEmpty() ? "" : s((Map<String, Object>) photos.get(0), k);
	}

	String save(String name, byte[] data) {
		String f = next++ + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
		files.put(f, data);
		return base + "/files/" + f;
	}

	static Map<String, Object> find(List<Map<String, Object>> l, String k, Object v) {
		for (Map<String, Object> r : l) if (s(r, k).equals(v)) return r;
		return null;
	}

	Map<String, Object> user(Object id) {
		return find(users, "id", id);
	}

	Map<String, Object> cls(Object id) {
		return find(classes, "id", id);
	}

	Map<String, Object> child(Object id) {
		return find(children, "id", id);
	}

	static List<String> fam(Map<String, Object> child) {
		return (List<String>) child.get("family");
	}

	List<Map<String, Object>> kids(String uid) {
		List<Map<String, Object>> r = new ArrayList<>();
		for (Map<String, Object> c : children) if (fam(c).contains(uid)) r.add(c);
		return r;
	}

	/** The first id that is a child, or a user with a child (that user's first child). */
	Map<String, Object> childOf(String... ids) {
		for (String id : ids) {
			if (child(id) != null) return child(id);
			if (!kids(id).isEmpty()) return kids(id).get(0);
		}
		return null;
	}

	static boolean principal(Map<String, Object> u) {
		return "2".equals(s(u, "role_id")) || "3".equals(s(u, "role_id"));
	}

	/** The school of a school, class, staff user, parent (first bound child) or child id. */
	Map<String, Object> schoolOf(String id) {
		Map<String, Object> x = find(schools, "id", id);
		if (x != null) return x;
		if ((x = cls(id)) != null) return find(schools, "id", x.get("school_id"));
		if ((x = user(id)) != null && x.get("school_id") != null) return find(schools, "id", x.get("school_id"));
		for (String k : classIds(id)) return schoolOf(k);
		return null;
	}

	/** The school ids a principal's user id stands for (its school_ids), else the one school of the id. */
	List<Object> schoolIds(String id) {
		Map<String, Object> u = user(id), sc = schoolOf(id);
		if (principal(u) && u.get("school_ids") != null) return (List<Object>) u.get("school_ids");
		return sc == null ? Collections.emptyList() : Collections.singletonList(sc.get("id"));
	}

	/** The class ids a class, school, teacher, principal (whole school), parent or child id stands for. */
	Set<String> classIds(String id) {
		Set<String> r = new LinkedHashSet<>();
		Map<String, Object> u = user(id);
		for (Map<String, Object> k : classes)
			if (s(k, "id").equals(id) || s(k, "school_id").equals(id) || principal(u) && s(u, "school_id").equals(s(k, "school_id")))
				r.add(s(k, "id"));
		if (u != null && u.get("class_ids") != null) r.addAll((List<String>) u.get("class_ids"));
		for (Map<String, Object> c : children)
			if ((s(c, "id").equals(id) || fam(c).contains(id)) && !s(c, "class_id").isEmpty()) r.add(s(c, "class_id"));
		return r;
	}

	Map<String, Object> byPhone(String phone) {
		return find(users, "phone", phone);
	}

	Map<String, Object> login(Map<String, Object> p, String roles) {
		Map<String, Object> u = byPhone(s(p, "phone")), sc = schoolOf(s(u, "id"));
		if (u == null || !s(u, "password").equals(s(p, "password")) || !roles.contains(s(u, "role_id")))
			return fail("账号或密码错误");
		List<Object> cl = new ArrayList<>(), ch = new ArrayList<>();
		for (Map<String, Object> c : kids(s(u, "id"))) ch.add(childInfo(c));
		if (roles.contains("4")) for (String k : classIds(s(u, "id"))) cl.add(pick(cls(k), "id", "grade", "name"));
		Map<String, Object> r = m("id", u.get("id"), "realname", s(u, "realname"), "role_id", u.get("role_id"),
				"rolename", s(u, "rolename"), "relation", s(u, "relation"), "school_id", s(sc, "id"), "schoolname", s(sc, "schoolname"),
				"photoinfo", m("thumb", s(u, "thumb"), "photo", s(u, "photo")),
				"backgroundpicinfo", m("backgroundpicthumb", s(u, "bgthumb"), "backgroundpic", s(u, "bg")),
				"classinfo", cl, "childinfo", ch);
		if (principal(u)) {
			List<Object> sl = new ArrayList<>();
			for (Object id : schoolIds(s(u, "id"))) {
				List<Object> scl = new ArrayList<>();
				for (String k : classIds((String) id)) scl.add(pick(cls(k), "id", "grade", "name"));
				sl.add(m("id", id, "name", s(schoolOf((String) id), "schoolname"), "classinfo", scl));
			}
			r.put("schoolinfo", sl);
		}
		return r;
	}

	Map<String, Object> childInfo(Map<String, Object> c) {
		Map<String, Object> k = cls(c.get("class_id")), sc = schoolOf(s(k, "id"));
		return m("id", c.get("id"), "childname", c.get("childname"), "birth", c.get("birth"), "sex", c.get("sex"),
				"class_id", s(k, "id"), "classname", s(k, "name"), "is_bound", k == null ? "0" : "1",
				"school_id", s(sc, "id"), "schoolname", s(sc, "schoolname"),
				"photoinfo", m("childthumb", s(c, "thumb"), "childphoto", s(c, "photo")));
	}

	/** A school as the app reads it; schoolphotos are the photos of the school's albums (type 13). */
	Map<String, Object> school(Map<String, Object> sc) {
		Map<String, Object> r = new LinkedHashMap<>(sc);
		List<Object> ph = new ArrayList<>();
		for (Map<String, Object> a : newest(articles))
			if ("13".equals(a.get("type")) && sc.get("id").equals(a.get("school_id"))) ph.addAll((List<Object>) a.get("photoinfo"));
		r.put("school_id", r.remove("id"));
		r.put("schoolphotos", ph);
		return r;
	}

	Map<String, Object> newGrowth(Map<String, Object> c, String uid, String content, Object photos, String height, String weight) {
		if (c == null) return fail("宝贝不存在");
		return add(growups, "child_id", c.get("id"), "uid", uid, "rolename", s(user(uid), "rolename"), "content", content,
				"height", height, "weight", weight, "photoinfo", photos, "addtime", now(),
				"likes", new ArrayList<String>(), "comments", new ArrayList<Map<String, Object>>());
	}

	/** A child's growth records, newest first, paged, optionally on or before the day "addtime". */
	List<Object> growth(Map<String, Object> c, Map<String, Object> p) {
		if (c == null) return fail("宝贝不存在");
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> g : newest(growups)) {
			if (!c.get("id").equals(g.get("child_id")) || !s(p, "addtime").isEmpty() && day(s(g, "addtime")).compareTo(day(s(p, "addtime"))) > 0)
				continue;
			Map<String, Object> r = pick(g, "id", "content", "rolename", "addtime", "height", "weight", "photoinfo");
			List<Object> likes = new ArrayList<>(), cm = new ArrayList<>();
			for (String uid : (List<String>) g.get("likes")) likes.add(m("uid", uid, "thumb", s(user(uid), "thumb")));
			for (Map<String, Object> x : (List<Map<String, Object>>) g.get("comments")) {
				Map<String, Object> u = user(x.get("uid"));
				cm.add(m("uid", x.get("uid"), "thumb", s(u, "thumb"), "commenttime", x.get("commenttime"), "content", x.get("content"), "relative", s(u, "rolename")));
			}
			r.put("likeinfo", m("liketotal", likes.size(), "headimg", likes));
			r.put("commentinfo", m("commenttotal", cm.size(), "commentdata", cm));
			l.add(r);
		}
		return page(l, p);
	}
}
