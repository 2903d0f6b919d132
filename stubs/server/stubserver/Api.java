// Replacement backend (stand-in for the app's server): one method per API, named as the API; each takes the request
// parameters and returns the answer's "msg" (or throws Fail for {"status":"0"}), computed from the state.
package stubserver;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

@SuppressWarnings("unchecked")
class Api extends State {
	private static boolean classType(String type) {
		return type.matches("6|7|8|9|10");
	}

	Object getrandcode(Map<String, Object> p) {
		codes.put(phone(p), String.format("%06d", new Random().nextInt(1000000)));
		return "验证码已发送";
	}

	Object register(Map<String, Object> p) {
		if (byPhone(phone(p)) != null) return fail("该手机号已注册");
		if (!s(p, "code").equals(codes.get(phone(p)))) return fail("验证码错误");
		String role = "6".equals(s(p, "role_id")) ? "6" : "5", name = "6".equals(role) ? "妈妈" : "爸爸";
		Map<String, Object> u = add(users, "phone", s(p, "phone"), "password", s(p, "password"), "role_id", role,
				"rolename", name, "realname", s(p, "childname") + name, "relation", role);
		Map<String, Object> c = add(children, "childname", s(p, "childname"), "birth", day(s(p, "birthday")), "sex", s(p, "sex"),
				"class_id", "", "family", new ArrayList<>(Collections.singletonList(u.get("id"))));
		return m("id", u.get("id"), "child_id", c.get("id"));
	}

	Object parentlogin(Map<String, Object> p) {
		return login(p, "567");
	}

	Object teacherlogin(Map<String, Object> p) {
		return login(p, "234");
	}

	Object resetpasswd(Map<String, Object> p) {
		Map<String, Object> u = byPhone(s(p, "phone"));
		if (u == null) return fail("该手机号未注册");
		// the forgotten-password screen sends the SMS code; changing it while logged in (ModifyPwdActivity) sends none
		if (p.containsKey("code") && !s(p, "code").equals(codes.get(s(p, "phone")))) return fail("验证码错误");
		u.put("password", s(p, "password"));
		return "密码修改成功";
	}

	Object addchild(Map<String, Object> p) {
		String uid = s(p, "uid");
		if (user(uid) == null) return fail("用户不存在");
		List<String> family = new ArrayList<>(Collections.singletonList(uid));
		for (Map<String, Object> c : kids(uid)) for (String f : fam(c)) if (!family.contains(f)) family.add(f);
		List<Object> ph = photos(s(p, "photosinfo"));
		add(children, "childname", s(p, "childname"), "birth", day(s(p, "birthday")), "sex", s(p, "sex"), "class_id", "",
				"family", family, "thumb", first(ph, "thumb"), "photo", first(ph, "photo"));
		return "添加宝贝成功";
	}

	Object validate(Map<String, Object> p) {
		Map<String, Object> c = childOf(s(p, "child_id"), s(p, "id")), u = byPhone(phone(p));
		String rel = s(p, "relative"), role = "爸爸".equals(rel) ? "5" : "妈妈".equals(rel) ? "6" : "7";
		if (c == null) return fail("宝贝不存在");
		if (u != null && (fam(c).contains(u.get("id")) || !"567".contains(s(u, "role_id")))) return fail("该手机号已是家庭成员或已注册");
		if (u == null)
			u = add(users, "phone", s(p, "phone"), "password", "123456", "role_id", role, "rolename", rel,
					"realname", s(c, "childname") + rel, "relation", role);
		fam(c).add(s(u, "id"));
		return "邀请已发送";
	}

	Object getversion(Map<String, Object> p) {
		return s(version, "version").isEmpty() ? m("version", s(p, "version"), "is_update", "0", "url", "") : version;
	}

	Object __addfiles__(Map<String, Object> p) {
		return m("thumb", files(p), "original", files(p));
	}

	Object updateuser(Map<String, Object> p) {
		Map<String, Object> r = "1".equals(s(p, "type")) ? child(s(p, "id")) : user(s(p, "id"));
		if (r == null) return fail("用户不存在");
		r.put("thumb", files(p).get(0));
		r.put("photo", files(p).get(0));
		return pick(r, "thumb", "photo");
	}

	Object addarticle(Map<String, Object> p) {
		String type = s(p, "type"), uid = s(p, "uid");
		Map<String, Object> u = user(uid), k = null, sc;
		if (u == null || !type.matches("5|6|7|8|9|10|11|12|13")) return fail("参数错误");
		if (classType(type)) {
			k = cls(s(p, "class_id")) != null ? cls(s(p, "class_id")) : cls(s(p, "school_id"));
			for (String id : classIds(uid)) if (k == null) k = cls(id);
			if (k == null) return fail("班级不存在");
		}
		sc = schoolOf(k != null ? s(k, "id") : s(p, "school_id").isEmpty() ? uid : s(p, "school_id"));
		if (sc == null) return fail("学校不存在");
		add(articles, "type", type, "uid", uid, "realname", s(u, "realname"), "school_id", sc.get("id"), "class_id", s(k, "id"),
				"title", s(p, "title"), "content", s(p, "content"), "photoinfo", photos(s(p, "photosinfo")), "addtime", now(),
				"seen", new ArrayList<String>());
		return "发布成功";
	}

	Object getarticleinfo(Map<String, Object> p) {
		String type = s(p, "type"), cl = s(p, "class_id"), sch = s(p, "school_id"), child = s(childOf(s(p, "child_id")), "id");
		Set<String> ids = classType(type) ? classIds(cl.isEmpty() ? sch : cl)
				: Collections.singleton(s(schoolOf(sch.isEmpty() ? cl : sch), "id"));
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> a : newest(articles)) {
			if (!type.equals(a.get("type")) || !ids.contains(s(a, classType(type) ? "class_id" : "school_id"))) continue;
			List<Object> see = new ArrayList<>();
			List<Object> seen = new ArrayList<>();
			String done = "2";
			for (Map<String, Object> h : homework)
				if (a.get("id").equals(h.get("article_id")) && !seen.contains(h.get("child_id"))) {
					seen.add(h.get("child_id"));
					see.add(m("child_id", h.get("child_id"), "homework_id", h.get("id"), "childname", s(child(h.get("child_id")), "childname"),
							"photo", s(child(h.get("child_id")), "thumb")));
					if (child.equals(h.get("child_id"))) done = "1";
				}
			if (!"7".equals(type))
				for (String c : (List<String>) a.get("seen"))
					see.add(m("child_id", c, "homework_id", "", "childname", s(child(c), "childname"), "photo", s(child(c), "thumb")));
			Map<String, Object> r = pick(a, "id", "title", "content", "addtime", "realname", "photoinfo");
			r.put("isdone", done);
			r.put("issee", see);
			l.add(r);
		}
		return m("data", page(l, p));
	}

	Object delarticle(Map<String, Object> p) {
		Map<String, Object> a = find(articles, "id", s(p, "id"));
		if (a == null) return fail("文章不存在");
		articles.remove(a);
		for (Map<String, Object> h : new ArrayList<>(homework)) if (a.get("id").equals(h.get("article_id"))) homework.remove(h);
		return "删除成功";
	}

	Object noticelog(Map<String, Object> p) {
		Map<String, Object> a = find(articles, "id", s(p, "article_id")), c = childOf(s(p, "child_id"));
		if (a == null || c == null) return fail("参数错误");
		List<String> seen = (List<String>) a.get("seen");
		if (!seen.contains(c.get("id"))) seen.add(s(c, "id"));
		return "已读";
	}

	Object addhomework(Map<String, Object> p) {
		Map<String, Object> a = find(articles, "id", s(p, "article_id")), c = childOf(s(p, "child_id"), s(p, "uid"));
		if (a == null || !"7".equals(a.get("type"))) return fail("作业不存在");
		if (c == null) return fail("宝贝不存在");
		add(homework, "article_id", a.get("id"), "child_id", c.get("id"), "uid", s(p, "uid"), "content", s(p, "content"),
				"photoinfo", photos(s(p, "photosinfo")), "addtime", now());
		return "提交作业成功";
	}

	Object checkhomework(Map<String, Object> p) {
		String child = s(childOf(s(p, "child_id")), "id");
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> h : newest(homework))
			if (s(p, "article_id").equals(h.get("article_id")) && child.equals(h.get("child_id")))
				l.add(m("content", h.get("content"), "addtime", h.get("addtime"), "photos", h.get("photoinfo")));
		return l.isEmpty() ? fail("暂无作业") : l;
	}

	Object forwardgrowup(Map<String, Object> p) {
		Map<String, Object> a = find(articles, "id", s(p, "id"));
		if (a == null) return fail("相册不存在");
		newGrowth(childOf(s(p, "child_id"), s(p, "uid")), s(p, "uid"), s(a, "content"), new ArrayList<>((List<Object>) a.get("photoinfo")), "", "");
		return "转发成功";
	}

	Object addleave(Map<String, Object> p) {
		Map<String, Object> c = childOf(s(p, "child_id"), s(p, "uid"));
		if (c == null) return fail("宝贝不存在");
		add(leaves, "uid", s(p, "uid"), "child_id", c.get("id"), "class_id", s(p, "class_id").isEmpty() ? c.get("class_id") : s(p, "class_id"),
				"starttime", day(s(p, "starttime")), "endtime", day(s(p, "endtime")), "note", s(p, "note"),
				"causation", s(p, "causation"), "type", s(p, "type"), "addtime", now());
		return "提交成功";
	}

	Object leavelist(Map<String, Object> p) {
		String child = s(p, "child_id").isEmpty() ? null : s(childOf(s(p, "child_id")), "id");
		Set<String> ids = classIds(s(p, "class_id"));
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> v : newest(leaves)) {
			if (child != null ? !child.equals(v.get("child_id")) : !ids.contains(s(v, "class_id"))) continue;
			Map<String, Object> r = pick(v, "id", "addtime", "type", "causation", "starttime", "endtime", "note");
			r.put("childname", s(child(v.get("child_id")), "childname"));
			r.put("realname", s(user(v.get("uid")), "realname"));
			r.put("parentname", r.get("realname"));
			l.add(r);
		}
		return m("data", page(l, p));
	}

	Object attendanceshow(Map<String, Object> p) {
		String child = s(childOf(s(p, "child_id")), "id"), month = new SimpleDateFormat("yyyy-MM").format(new Date());
		List<Object> l = new ArrayList<>();
		for (Map.Entry<String, Map<String, String>> e : attendance.entrySet())
			if (e.getKey().startsWith(month) && e.getValue().containsKey(child))
				l.add(m("attendancetime", e.getKey(), "is_arrive", e.getValue().get(child)));
		return m("month", Integer.parseInt(month.substring(5)), "data", l);
	}

	Object getbound(Map<String, Object> p) {
		Map<String, Object> k = find(classes, "code", s(p, "code"));
		if (k == null) k = cls(s(p, "code"));
		if (k == null) return fail("绑定码不存在");
		return m("school", school(schoolOf(s(k, "id"))),
				"class", m("class_id", k.get("id"), "classname", k.get("name"), "id", k.get("id"), "name", k.get("name")));
	}

	Object getschoollist(Map<String, Object> p) {
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> sc : schools) {
			boolean ok = s(sc, "schoolname").contains(s(p, "keyword"));
			for (String k : new String[]{"is_hot", "province_id", "city_id", "area_id"})
				ok &= s(p, k).isEmpty() || s(p, k).equals(sc.get(k));
			if (ok) l.add(school(sc));
		}
		return l;
	}

	Object schooldetail(Map<String, Object> p) {
		Map<String, Object> sc = find(schools, "id", s(p, "school_id"));
		return sc == null ? fail("学校不存在") : school(sc);
	}

	Object getapply(Map<String, Object> p) {
		Map<String, Object> sc = schoolOf(s(p, "school_id"));
		if (sc == null) return fail("学校不存在");
		add(visits, "school_id", sc.get("id"), "phone", phone(p), "childname", s(p, "childname"), "childage", day(s(p, "childage")), "addtime", now());
		return "申请已发送";
	}

	Object classbound(Map<String, Object> p) {
		Map<String, Object> c = childOf(s(p, "child_id"), s(p, "id")), k = cls(s(p, "class_id"));
		if (c == null || k == null) return fail("宝贝或班级不存在");
		for (Map<String, Object> b : bindings)
			if (c.get("id").equals(b.get("child_id")) && k.get("id").equals(b.get("class_id")) && "3".equals(b.get("status")))
				return fail("已提交申请，请等待审核");
		add(bindings, "uid", s(p, "id"), "child_id", c.get("id"), "class_id", k.get("id"), "status", "3", "addtime", now());
		return "申请绑定已提交";
	}

	Object applylist(Map<String, Object> p) {
		List<Object> ids = schoolIds(s(p, "school_id"));
		if (ids.isEmpty()) return fail("学校不存在");
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> v : newest(visits))
			if (ids.contains(v.get("school_id")))
				l.add(m("apply_id", v.get("id"), "phone", v.get("phone"), "addtime", v.get("addtime"), "childage", v.get("childage"), "childname", v.get("childname")));
		return m("data", page(l, p));
	}

	Object delapply(Map<String, Object> p) {
		for (Object id : list(s(p, "apply_ids"))) visits.remove(find(visits, "id", id));
		return "删除成功";
	}

	Object authlist(Map<String, Object> p) {
		List<Object> ids = schoolIds(s(p, "school_id"));
		if (ids.isEmpty()) return fail("学校不存在");
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> u : users)
			if ("4".equals(u.get("role_id")) && ids.contains(u.get("school_id")) && !"1".equals(u.get("authorized")))
				l.add(pick(u, "id", "realname"));
		return l;
	}

	Object authuser(Map<String, Object> p) {
		List<Object> ids = list(s(p, "ids"));
		if (ids.isEmpty()) return fail("请选择授权人员");
		for (Object id : ids) if (user(id) != null) user(id).put("authorized", "1");
		return "授权成功";
	}

	Object attendancelist(Map<String, Object> p) {
		String date = s(p, "date").isEmpty() ? today() : day(s(p, "date"));
		Set<String> ids = classIds(s(p, "class_id").isEmpty() ? s(p, "id") : s(p, "class_id"));
		Map<String, String> saved = attendance.containsKey(date) ? attendance.get(date) : new HashMap<String, String>();
		String status = "1";
		List<Object> l = new ArrayList<>(), days = new ArrayList<>();
		for (Map<String, Object> c : children)
			if (ids.contains(s(c, "class_id"))) {
				if (saved.containsKey(c.get("id"))) status = "2";
				l.add(m("child_id", c.get("id"), "is_arrive", saved.containsKey(c.get("id")) ? saved.get(c.get("id")) : "1",
						"childname", c.get("childname"), "thumb", s(c, "thumb")));
			}
		Calendar cal = Calendar.getInstance();
		cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date, new ParsePosition(0)));
		cal.add(Calendar.DATE, -3);
		for (int i = 0; i < 7; i++, cal.add(Calendar.DATE, 1))
			days.add(m("date", new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()), "week", "星期" + "日一二三四五六".charAt(cal.get(Calendar.DAY_OF_WEEK) - 1)));
		return m("nowstatus", status, "nowpagedate", date, "data", l, "dateinfo", days);
	}

	Object addattendance(Map<String, Object> p) {
		String date = s(p, "date").isEmpty() ? today() : day(s(p, "date"));
		if (!attendance.containsKey(date)) attendance.put(date, new HashMap<String, String>());
		for (Object o : list(s(p, "data")))
			attendance.get(date).put(s((Map<String, Object>) o, "child_id"), s((Map<String, Object>) o, "is_arrive"));
		return "提交成功";
	}

	Object updateattendance(Map<String, Object> p) {
		addattendance(p);
		return "修改成功";
	}

	Object applayboundlist(Map<String, Object> p) {
		Set<String> ids = classIds(s(p, "class_id"));
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> b : newest(bindings)) {
			Map<String, Object> c = child(b.get("child_id"));
			if (ids.contains(s(b, "class_id")))
				l.add(m("id", b.get("id"), "status", b.get("status"), "addtime", b.get("addtime"), "classname", s(cls(b.get("class_id")), "name"),
						"relative", s(user(b.get("uid")), "rolename"), "childname", s(c, "childname"), "child_id", b.get("child_id"),
						"thumb", s(c, "thumb"), "uid", b.get("uid")));
		}
		return l;
	}

	Object childbound(Map<String, Object> p) {
		Map<String, Object> b = find(bindings, "id", s(p, "id"));
		String st = s(p, "is_bound");
		if (b == null || !"3".equals(b.get("status")) || !st.matches("1|2")) return fail("申请不存在或已处理");
		b.put("status", st);
		if ("1".equals(st)) child(b.get("child_id")).put("class_id", b.get("class_id"));
		return "提交成功";
	}

	Object growup(Map<String, Object> p) {
		return m("data", growth(childOf(s(p, "child_id")), p));
	}

	Object othergrowup(Map<String, Object> p) {
		// the app passes the contact's IM user name: the phone that user logs in with (a child or user id also works)
		Map<String, Object> c = childOf(s(p, "child_id"), s(byPhone(s(p, "child_id")), "id"));
		List<Object> l = growth(c, p);
		return m("childdata", m("child_id", c.get("id"), "birth", c.get("birth"), "thumb", s(c, "thumb")), "data", l);
	}

	Object sendgrowupinfo(Map<String, Object> p) {
		newGrowth(childOf(s(p, "child_id"), s(p, "uid")), s(p, "uid"), s(p, "content"), photos(s(p, "photosinfo")), s(p, "height"), s(p, "weight"));
		return "发布成功";
	}

	Object delgrowup(Map<String, Object> p) {
		growups.remove(record(s(p, "id")));
		return "删除成功";
	}

	Object addlike(Map<String, Object> p) {
		List<String> likes = (List<String>) record(s(p, "id")).get("likes");
		if (!likes.contains(s(p, "uid"))) likes.add(s(p, "uid"));
		return "点赞成功";
	}

	Object addcomment(Map<String, Object> p) {
		((List<Object>) record(s(p, "id")).get("comments")).add(m("uid", s(p, "uid"), "content", s(p, "content"), "commenttime", now()));
		return "评论成功";
	}

	Object changebgpic(Map<String, Object> p) {
		Map<String, Object> u = user(s(p, "id"));
		List<Object> ph = photos(s(p, "photosinfo"));
		if (u == null) return fail("用户不存在");
		u.put("bgthumb", first(ph, "thumb"));
		u.put("bg", first(ph, "photo"));
		return m("backgroundpicthumb", u.get("bgthumb"), "backgroundpic", u.get("bg"));
	}
}
