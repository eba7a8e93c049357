/*
 * Stand-in replacement of the app's backend server (not the real server): the endpoint logic.
 * Every answer is computed from data.json and the request; users, codes, favourites and log rows
 * live in memory for the life of one StubServer.
 */
package com.zenvelia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;

final class Backend {

	/** A failed request: the envelope carries this status and message. */
	static final class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int status;

		Fail(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	static final Set<String> ENDPOINTS = new HashSet<>(Arrays.asList("mobile_code", "register", "login",
			"find_pwd_code", "find_pwd", "wb_login", "wx_login", "qq_login", "article_list", "article",
			"nearby", "search", "venue", "deal", "data_sync", "fav_data_sync", "log", "deal_fav",
			"article_fav", "venue_fav", "event_fav", "venue_fav_list", "event_fav_list", "hot_words",
			"index", "event", "version"));

	private static final String SOURCE = "本地生活";

	private static final class User {
		String id, password, name;
		int gender;
	}

	private final JsonObject data;
	private final int pageSize;
	private final double nearbyKm;
	private final Map<String, JsonObject> cities, venues, deals, events, articles;

	private final Map<String, String> codes = new HashMap<>();
	private final Map<String, User> users = new HashMap<>(); // by mobile, or "wb:"/"wx:"/"qq:" + id
	private final Map<String, User> tokens = new HashMap<>();
	private final Map<String, LinkedHashMap<String, Long>> favs = new HashMap<>(); // uid -> "type:id" -> time
	private final List<JsonObject> logs = new ArrayList<>();
	private final SecureRandom random = new SecureRandom();
	private int nextUserId = 10001;

	/** Message of the last successful answer. */
	String message;

	Backend() {
		try (Reader in = new InputStreamReader(Objects.requireNonNull(
				Backend.class.getResourceAsStream("data.json"), "data.json"), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(in).getAsJsonObject();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		pageSize = data.get("page_size").getAsInt();
		nearbyKm = data.get("nearby_km").getAsDouble();
		cities = byId("cities");
		venues = byId("venues");
		deals = byId("deals");
		events = byId("events");
		articles = byId("articles");
	}

	/** Indexes a list by id; rows given as arrays are read against the list's "<name>_fields". */
	private Map<String, JsonObject> byId(String key) {
		Map<String, JsonObject> m = new LinkedHashMap<>();
		for (JsonElement e : data.getAsJsonArray(key)) {
			JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
			JsonArray fields = data.getAsJsonArray(key.substring(0, key.length() - 1) + "_fields");
			for (int k = 0; e.isJsonArray() && k < e.getAsJsonArray().size(); k++) {
				o.add(fields.get(k).getAsString(), e.getAsJsonArray().get(k));
			}
			m.put(str(o, "id"), o);
		}
		return m;
	}

	synchronized String lastCode(String mobile) {
		return codes.get(mobile);
	}

	synchronized int logCount() {
		return logs.size();
	}

	synchronized JsonElement handle(String name, Map<String, String> p) {
		message = "成功";
		switch (name) {
			case "mobile_code": return sendCode(p, false);
			case "find_pwd_code": return sendCode(p, true);
			case "register": return register(p);
			case "login": return login(p);
			case "find_pwd": return findPwd(p);
			case "wb_login": return social("wb", "微博用户", s(p, "user_id"), p);
			case "wx_login": return social("wx", "微信用户", s(p, "union_id").isEmpty() ? s(p, "open_id") : s(p, "union_id"), p);
			case "qq_login": return social("qq", "QQ用户", s(p, "open_id"), p);
			case "article_list": return articleList(p);
			case "article": return article(p);
			case "nearby": return nearby(p);
			case "search": return search(p);
			case "index": return home(p);
			case "venue": return venue(p);
			case "deal": return deal(p);
			case "event": return event(p);
			case "data_sync": return dataSync(p);
			case "fav_data_sync": return favSync(p);
			case "log": return log(p);
			case "deal_fav": case "venue_fav": case "article_fav": case "event_fav":
				return favOne(name.substring(0, name.indexOf('_')), p);
			case "venue_fav_list": case "event_fav_list": return favList(name.substring(0, name.indexOf('_')), p);
			case "hot_words": return hotWords(p);
			case "version": return version(p);
			default: throw new Fail(0, "接口不存在");
		}
	}

	// ------------------------------------------------------------------ accounts

	private JsonElement sendCode(Map<String, String> p, boolean reset) {
		String mobile = mobile(p);
		if (!reset && users.containsKey(mobile)) throw new Fail(-1, "该手机号已注册，请直接登录");
		if (reset && !users.containsKey(mobile)) throw new Fail(0, "该手机号未注册");
		codes.put(mobile, String.valueOf(100000 + random.nextInt(900000)));
		message = "验证码已发送";
		return null;
	}

	private void checkCode(String mobile, Map<String, String> p) {
		if (!s(p, "code").equals(codes.get(mobile))) throw new Fail(0, "验证码错误");
		codes.remove(mobile);
	}

	private JsonElement register(Map<String, String> p) {
		String mobile = mobile(p);
		if (users.containsKey(mobile)) throw new Fail(-1, "该手机号已注册，请直接登录");
		if (s(p, "password").isEmpty()) throw new Fail(0, "请输入密码");
		checkCode(mobile, p);
		User u = newUser(mobile, "用户" + mobile.substring(7), p);
		u.password = s(p, "password");
		message = "注册成功";
		return userResponse(u);
	}

	private JsonElement login(Map<String, String> p) {
		User u = users.get(s(p, "mobile"));
		if (u == null || u.password == null) throw new Fail(0, "该手机号未注册");
		if (!u.password.equals(s(p, "password"))) throw new Fail(0, "密码错误");
		message = "登录成功";
		return userResponse(u);
	}

	private JsonElement findPwd(Map<String, String> p) {
		String mobile = mobile(p);
		User u = users.get(mobile);
		if (u == null) throw new Fail(0, "该手机号未注册");
		if (s(p, "password").isEmpty()) throw new Fail(0, "请输入新密码");
		checkCode(mobile, p);
		u.password = s(p, "password");
		message = "密码已重置";
		return userResponse(u);
	}

	/** Social sign-in: the first "token" is the provider's; the same provider id gives the same user. */
	private JsonElement social(String kind, String prefix, String id, Map<String, String> p) {
		if (id.isEmpty() || s(p, "token").isEmpty()) throw new Fail(0, "授权失败");
		User u = users.get(kind + ":" + id);
		if (u == null) u = newUser(kind + ":" + id, prefix + id.substring(Math.max(0, id.length() - 4)), p);
		message = "登录成功";
		return userResponse(u);
	}

	private User newUser(String key, String name, Map<String, String> p) {
		User u = new User();
		u.id = String.valueOf(nextUserId++);
		u.name = name;
		u.gender = Math.max(0, Math.min(2, i(s(p, "gender"), 0)));
		users.put(key, u);
		return u;
	}

	/** Issues a new URL-safe (hex) token for the user. */
	private JsonObject userResponse(User u) {
		StringBuilder tk = new StringBuilder();
		for (int k = 0; k < 4; k++) tk.append(String.format("%08x", random.nextInt()));
		tokens.put(tk.toString(), u);
		return obj("user", obj("id", u.id, "name", u.name, "avatarUrl", "/img/avatar/" + u.id + ".png",
				"gender", u.gender, "tk", tk.toString()));
	}

	private static String mobile(Map<String, String> p) {
		if (!s(p, "mobile").matches("1\\d{10}")) throw new Fail(0, "手机号码格式不正确");
		return s(p, "mobile");
	}

	// ------------------------------------------------------------------ venue lists

	/** Venues within nearby_km of lng/lat, nearest first, optionally only those matching tag. */
	private JsonElement nearby(Map<String, String> p) {
		double[] loc = location(p);
		String tag = filter(p, "tag");
		List<JsonObject> hits = new ArrayList<>();
		for (JsonObject v : venues.values()) {
			if (loc != null && matchesTag(v, tag) && distance(v, loc) <= nearbyKm) hits.add(v);
		}
		sort(hits, 1, loc);
		return venuePage(hits, p, loc);
	}

	/** word / cate+sub_cate / area+sub_area (names) within city, ordered by order_by. */
	private JsonElement search(Map<String, String> p) {
		String city = s(p, "city"), word = filter(p, "word");
		List<JsonObject> hits = new ArrayList<>();
		for (JsonObject v : venues.values()) {
			if ((city.isEmpty() || city.equals(str(v, "city"))) && (word.isEmpty() || matchesWord(v, word))
					&& is(v, "cate", p) && is(v, "sub_cate", p) && is(v, "area", p) && is(v, "sub_area", p)) {
				hits.add(v);
			}
		}
		double[] loc = location(p);
		sort(hits, i(s(p, "order_by"), 0), loc);
		return venuePage(hits, p, loc);
	}

	private static boolean is(JsonObject v, String key, Map<String, String> p) {
		return filter(p, key).isEmpty() || filter(p, key).equals(str(v, key));
	}

	/** Old home list: type 1 all venues, 2 venues with events, 3 trips; by city, by distance if located. */
	private JsonElement home(Map<String, String> p) {
		String city = s(p, "city"), tag = filter(p, "tag");
		int type = i(s(p, "type"), 1);
		List<JsonObject> hits = new ArrayList<>();
		for (JsonObject v : venues.values()) {
			if ((city.isEmpty() || city.equals(str(v, "city"))) && matchesTag(v, tag)
					&& (type != 2 || !eventsOf(str(v, "id")).isEmpty()) && (type != 3 || "周边游".equals(str(v, "cate")))) {
				hits.add(v);
			}
		}
		double[] loc = location(p);
		sort(hits, 1, loc);
		return venuePage(hits, p, loc);
	}

	/** order_by: 0 default (data order), 1 nearest (when located), 2 best score, 3 cheapest, 4 dearest. */
	private static void sort(List<JsonObject> list, int order, double[] loc) {
		if (order == 1 && loc != null) list.sort(Comparator.comparingDouble(v -> distance(v, loc)));
		if (order == 2) list.sort(Comparator.comparingDouble(v -> -v.get("score").getAsDouble()));
		if (order == 3) list.sort(Comparator.comparingDouble(v -> v.get("price").getAsDouble()));
		if (order == 4) list.sort(Comparator.comparingDouble(v -> -v.get("price").getAsDouble()));
	}

	private JsonObject venuePage(List<JsonObject> hits, Map<String, String> p, double[] loc) {
		JsonArray list = new JsonArray();
		for (JsonObject v : page(hits, p)) list.add(venueItem(v, loc));
		return obj("page_num", (hits.size() + pageSize - 1) / pageSize, "list", list);
	}

	private <T> List<T> page(List<T> all, Map<String, String> p) {
		int from = (Math.max(1, i(s(p, "page"), 1)) - 1) * pageSize;
		return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + pageSize));
	}

	/** One list row: the Nearby fields and the old HomeResponse fields together. */
	private JsonObject venueItem(JsonObject v, double[] loc) {
		String id = str(v, "id");
		List<JsonObject> ds = dealsOf(id, -1), es = eventsOf(id);
		double min = v.get("price").getAsDouble(), max = min;
		JsonArray dl = new JsonArray(), el = new JsonArray();
		for (JsonObject d : ds) {
			min = Math.min(min, d.get("price").getAsDouble());
			max = Math.max(max, d.get("price").getAsDouble());
			dl.add(dealItem(d));
		}
		for (JsonObject e : es) el.add(eventItem(e));
		JsonObject o = obj("id", id, "name", v.get("name"), "pic", "/img/venue/" + id + ".png",
				"distance", loc == null ? null : Math.round(distance(v, loc) * 1000) / 1000.0,
				"lat", v.get("lat"), "lng", v.get("lng"), "score", v.get("score"), "price", str(v, "price"),
				"tel", v.get("tel"), "address", v.get("address"), "area", v.get("sub_area"), "pic_source", SOURCE,
				"fav_num", favCount("venue", id), "deal_num", ds.size(), "size", ds.size() + es.size(),
				"price_min", num(min), "price_max", num(max), "deal_list", dl, "event_list", el);
		addServices(o, v);
		return o;
	}

	/** tuan/quan come from the venue's deals and vouchers, ding/wai/pai from its data. */
	private Set<String> services(JsonObject v) {
		Set<String> svc = new LinkedHashSet<>();
		if (!dealsOf(str(v, "id"), 0).isEmpty()) svc.add("tuan");
		if (!dealsOf(str(v, "id"), 1).isEmpty()) svc.add("quan");
		for (JsonElement e : v.getAsJsonArray("svc")) svc.add(e.getAsString());
		return svc;
	}

	private void addServices(JsonObject o, JsonObject v) {
		Set<String> svc = services(v);
		for (String t : new String[] {"tuan", "quan", "ding", "wai", "pai"}) o.addProperty("service_" + t, svc.contains(t) ? 1 : 0);
	}

	private JsonArray serviceList(JsonObject v) {
		JsonArray a = new JsonArray();
		for (String t : services(v)) a.add(obj("type", t, "source", SOURCE, "url", "/page/venue/" + str(v, "id") + "/" + t));
		return a;
	}

	// ------------------------------------------------------------------ details

	private JsonObject detail(JsonObject v) {
		String id = str(v, "id"), page = "/page/venue/" + id;
		JsonArray features = new JsonArray();
		int reviews = 0;
		for (JsonElement e : v.has("feature") ? v.getAsJsonArray("feature") : new JsonArray()) {
			features.add(obj("name", e.getAsJsonArray().get(0), "num", e.getAsJsonArray().get(1)));
			reviews += e.getAsJsonArray().get(1).getAsInt();
		}
		JsonArray sources = new JsonArray();
		sources.add(obj("source_cn", SOURCE, "source_id", id, "source_url", page, "review_url", page + "/review",
				"dianping", String.valueOf(reviews), "score", v.get("score")));
		JsonObject o = obj("id", id, "name", v.get("name"), "title", v.get("name"), "pic", "/img/venue/" + id + ".png",
				"tel", v.get("tel"), "address", v.get("address"), "area", v.get("sub_area"), "lat", v.get("lat"),
				"lng", v.get("lng"), "score", v.get("score"), "price", v.get("price"),
				"open_time", v.has("open_time") ? str(v, "open_time") : "10:00-22:00", "source", SOURCE,
				"source_id", id, "source_url", page, "review_url", page + "/review", "source_list", sources,
				"feature", features, "distance", 0);
		addServices(o, v);
		return o;
	}

	private JsonElement venue(Map<String, String> p) {
		JsonObject v = venues.get(s(p, "id"));
		if (v == null) throw new Fail(0, "商家不存在");
		JsonArray dl = new JsonArray(), vl = new JsonArray();
		for (JsonObject d : dealsOf(str(v, "id"), 0)) dl.add(dealItem(d));
		for (JsonObject d : dealsOf(str(v, "id"), 1)) vl.add(dealItem(d));
		return obj("id", str(v, "id"), "venue", detail(v), "service_list", serviceList(v), "deal_list", dl, "voucher_list", vl);
	}

	/** The venue's deals: voucher -1 all, 0 only plain deals, 1 only vouchers. */
	private List<JsonObject> dealsOf(String venueId, int voucher) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject d : deals.values()) {
			if (venueId.equals(str(d, "venue")) && (voucher < 0 || voucher == i(str(d, "voucher"), 0))) list.add(d);
		}
		return list;
	}

	private List<JsonObject> eventsOf(String venueId) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject e : events.values()) if (venueId.equals(str(e, "venue"))) list.add(e);
		return list;
	}

	private JsonObject dealItem(JsonObject d) {
		String id = str(d, "id");
		return obj("id", id, "parent_id", str(d, "venue"), "title", d.get("title"), "pic", "/img/deal/" + id + ".png",
				"price", str(d, "price"), "value", str(d, "value"),
				"start_time", day(-30), "end_time", day(180), "url", "/page/deal/" + id,
				"wap_url", "/page/deal/" + id + "/wap", "source", SOURCE, "fav_num", favCount("deal", id),
				"is_voucher", i(str(d, "voucher"), 0), "no_reservation", i(str(d, "nores"), 1),
				"can_refund", i(str(d, "refund"), 1));
	}

	/** The deal with its venue (venue_id when known, else the deal's own), the venue's other deals. */
	private JsonElement deal(Map<String, String> p) {
		JsonObject d = deals.get(s(p, "id"));
		if (d == null) throw new Fail(0, "优惠不存在");
		JsonObject v = venues.containsKey(s(p, "venue_id")) ? venues.get(s(p, "venue_id")) : venues.get(str(d, "venue"));
		String id = str(d, "id"), price = str(d, "price"), value = str(d, "value");
		JsonObject deal = dealItem(d);
		deal.remove("parent_id");
		deal.remove("fav_num");
		JsonArray sources = new JsonArray();
		sources.add(obj("source", SOURCE, "url", "/page/deal/" + id, "value", value, "price", price,
				"price_min", price, "price_max", price));
		merge(deal, obj("desc", d.get("desc"), "wap_buy_url", "/page/deal/" + id + "/buy", "source_id", id,
				"review_url", "/page/deal/" + id + "/review",
				"detail", str(d, "desc") + "。原价" + value + "元，现价" + price + "元。",
				"tip", (i(str(d, "nores"), 1) == 1 ? "免预约" : "请提前预约") + "，"
						+ (i(str(d, "refund"), 1) == 1 ? "支持随时退款" : "不支持退款"),
				"buy_num", i(str(d, "buy"), 0), "source_list", sources));
		JsonArray others = new JsonArray();
		for (JsonObject o : dealsOf(str(v, "id"), -1)) if (o != d) others.add(dealItem(o));
		return obj("venue", detail(v), "deal", deal, "deal_list", others, "service_list", serviceList(v));
	}

	private JsonObject eventItem(JsonObject e) {
		String id = str(e, "id"), min = str(e, "price_min"), max = str(e, "price_max");
		return obj("id", id, "title", e.get("title"), "cate", e.get("cate"), "source", SOURCE, "source_id", id,
				"pic", "/img/event/" + id + ".png", "start_time", when(e, "start"), "end_time", when(e, "end"),
				"price_min", min, "price_max", max, "ticket", (min.equals(max) ? min : min + "-" + max) + "元",
				"url", "/page/event/" + id, "wap_buy_url", "/page/event/" + id + "/buy", "venue_id", str(e, "venue"),
				"parent_id", str(e, "venue"), "address", venues.get(str(e, "venue")).get("address"),
				"summary", e.get("summary"), "detail", e.get("detail"),
				"sold_out", e.has("sold_out") ? str(e, "sold_out") : "0");
	}

	private JsonElement event(Map<String, String> p) {
		JsonObject e = events.get(s(p, "id"));
		if (e == null) throw new Fail(0, "活动不存在");
		JsonArray vl = new JsonArray();
		vl.add(detail(venues.get(str(e, "venue"))));
		return obj("event", eventItem(e), "venue_list", vl);
	}

	// ------------------------------------------------------------------ articles

	/** The city's articles, newest first, one page; no page count (an empty page ends paging). */
	private JsonElement articleList(Map<String, String> p) {
		String city = s(p, "city");
		List<JsonObject> hits = new ArrayList<>();
		for (JsonObject a : articles.values()) if (city.isEmpty() || city.equals(str(a, "city"))) hits.add(a);
		hits.sort((a, b) -> str(b, "posttime").compareTo(str(a, "posttime")));
		JsonArray list = new JsonArray();
		for (JsonObject a : page(hits, p)) list.add(articleItem(a));
		return obj("list", list);
	}

	private JsonObject articleItem(JsonObject a) {
		String id = str(a, "id");
		return obj("id", id, "title", a.get("title"), "favnum", a.get("favnum").getAsInt() + favCount("article", id),
				"pic", "/img/article/" + id + ".png", "author", a.get("author"), "type", a.get("type"),
				"theme", a.get("theme"), "posttime", a.get("posttime"));
	}

	private JsonElement article(Map<String, String> p) {
		JsonObject a = articles.get(s(p, "id"));
		if (a == null) throw new Fail(0, "文章不存在");
		JsonArray vl = new JsonArray();
		for (JsonElement e : a.getAsJsonArray("venues")) {
			JsonObject v = venues.get(e.getAsJsonArray().get(0).getAsString());
			vl.add(obj("id", str(v, "id"), "name", v.get("name"), "pic", "/img/venue/" + str(v, "id") + ".png",
					"reson", e.getAsJsonArray().get(1), "score", v.get("score"), "address", v.get("address"),
					"area", v.get("sub_area"), "tel", v.get("tel"), "price", str(v, "price"), "lat", v.get("lat"),
					"lng", v.get("lng"), "source", SOURCE, "source_id", str(v, "id")));
		}
		JsonObject o = articleItem(a);
		merge(o, obj("article_id", str(a, "id"), "subtitle", a.get("subtitle"), "content", a.get("content"),
				"url", "/page/article/" + str(a, "id"), "venue_list", vl));
		return obj("article", o);
	}

	// ------------------------------------------------------------------ sync, log

	/** Always the full data set of the city (last_time is not needed); time in UNIX seconds. */
	private JsonElement dataSync(Map<String, String> p) {
		String city = s(p, "city");
		if (!cities.containsKey(city)) throw new Fail(0, "城市不存在");
		JsonArray cl = new JsonArray(), areas = new JsonArray(), cates = new JsonArray(), filters = new JsonArray();
		for (JsonObject c : cities.values()) cl.add(c.deepCopy());
		JsonObject byCity = data.getAsJsonObject("areas");
		for (JsonElement e : byCity.has(city) ? byCity.getAsJsonArray(city) : new JsonArray()) {
			String img = "/img/area/" + str(e.getAsJsonObject(), "id") + ".png";
			areas.add(merge(tree(e.getAsJsonObject()), obj("img", img, "pic", img, "spic", img)));
		}
		for (JsonElement e : data.getAsJsonArray("cates")) {
			String img = "/img/cate/" + str(e.getAsJsonObject(), "id");
			cates.add(merge(tree(e.getAsJsonObject()), obj("pic", img + ".png", "spic", img + "s.png")));
		}
		for (JsonElement f : data.getAsJsonArray("filters")) {
			for (JsonObject v : venues.values()) {
				if (city.equals(str(v, "city")) && matchesTag(v, f.getAsString())) {
					filters.add(f);
					break;
				}
			}
		}
		return obj("time", System.currentTimeMillis() / 1000L, "city_list", cl, "area_list", areas,
				"cate_list_new", cates, "filter_list_new", filters);
	}

	/** A top-level area or category with its children as {id, name, pid}. */
	private static JsonObject tree(JsonObject src) {
		JsonArray subs = new JsonArray();
		for (JsonElement e : src.getAsJsonArray("sub")) {
			subs.add(obj("id", e.getAsJsonArray().get(0), "name", e.getAsJsonArray().get(1), "pid", src.get("id")));
		}
		return obj("id", src.get("id"), "name", src.get("name"), "sub_list", subs);
	}

	private JsonElement log(Map<String, String> p) {
		JsonArray rows = array(s(p, "data"), "日志格式错误");
		for (JsonElement e : rows) if (!e.isJsonObject()) throw new Fail(0, "日志格式错误");
		for (JsonElement e : rows) logs.add(merge(e.getAsJsonObject().deepCopy(), obj("uid", s(p, "uid"), "device_id", s(p, "device_id"))));
		message = "已记录" + rows.size() + "条";
		return null;
	}

	// ------------------------------------------------------------------ favourites

	/** The favourites of uid (or, without uid, of the user holding the token). */
	private LinkedHashMap<String, Long> favsOf(Map<String, String> p) {
		User byToken = tokens.get(s(p, "token"));
		String uid = s(p, "uid").isEmpty() && byToken != null ? byToken.id : s(p, "uid");
		if (uid.isEmpty()) throw new Fail(0, "请先登录");
		return favs.computeIfAbsent(uid, k -> new LinkedHashMap<>());
	}

	private Map<String, JsonObject> targets(String type) {
		switch (type) {
			case "venue": return venues;
			case "deal": return deals;
			case "article": return articles;
			case "event": return events;
			default: return Collections.emptyMap();
		}
	}

	/** Applies one op: 1 done, 0 unknown act, -1 unknown target. */
	private int apply(Map<String, Long> m, String type, String act, String id, long time) {
		if (!targets(type).containsKey(id)) return -1;
		if ("del".equals(act)) m.remove(type + ":" + id);
		if (!"add".equals(act)) return "del".equals(act) ? 1 : 0;
		m.remove(type + ":" + id);
		m.put(type + ":" + id, time);
		return 1;
	}

	/** deal_fav / venue_fav / article_fav / event_fav: act add|del, uid, id, time (ms). */
	private JsonElement favOne(String type, Map<String, String> p) {
		int r = apply(favsOf(p), type, s(p, "act"), s(p, "id"), l(s(p, "time"), System.currentTimeMillis()));
		if (r < 1) throw new Fail(0, r < 0 ? "收藏对象不存在" : "未知操作");
		message = "add".equals(s(p, "act")) ? "收藏成功" : "已取消收藏";
		return null;
	}

	/** Applies the data ops ({act, holderType, id}; unknown ones are skipped), answers all favourites. */
	private JsonElement favSync(Map<String, String> p) {
		LinkedHashMap<String, Long> m = favsOf(p);
		long now = System.currentTimeMillis();
		for (JsonElement e : array(s(p, "data"), "收藏数据格式错误")) {
			if (!e.isJsonObject()) continue;
			JsonObject op = e.getAsJsonObject();
			apply(m, str(op, op.has("holderType") ? "holderType" : "type"), str(op, "act"), str(op, "id"), now);
		}
		JsonArray dl = new JsonArray(), vl = new JsonArray(), al = new JsonArray();
		for (String key : newestFirst(m)) {
			String type = key.substring(0, key.indexOf(':')), id = key.substring(key.indexOf(':') + 1);
			JsonObject t = targets(type).get(id);
			if ("deal".equals(type)) {
				dl.add(obj("deal_id", id, "title", t.get("title"), "pic", "/img/deal/" + id + ".png",
						"price", str(t, "price"), "value", str(t, "value")));
			}
			if ("venue".equals(type)) vl.add(venueFav(id));
			if ("article".equals(type)) {
				al.add(obj("article_id", id, "id", id, "title", t.get("title"), "pic", "/img/article/" + id + ".png",
						"theme", t.get("theme"), "posttime", t.get("posttime")));
			}
		}
		return obj("time", String.valueOf(now), "deal_fav_list", dl, "venue_fav_list", vl, "article_fav_list", al);
	}

	private JsonObject venueFav(String id) {
		JsonObject v = venues.get(id);
		return obj("venue_id", id, "name", v.get("name"), "pic", "/img/venue/" + id + ".png", "score", v.get("score"),
				"price", str(v, "price"));
	}

	/** Old stack lists {list: [...]}: venue favourites as FavoriteTypeStore rows, event favourites as events. */
	private JsonElement favList(String type, Map<String, String> p) {
		JsonArray list = new JsonArray();
		for (String key : newestFirst(favsOf(p))) {
			String id = key.substring(key.indexOf(':') + 1);
			if (key.startsWith(type + ":")) list.add("venue".equals(type) ? venueFav(id) : eventItem(events.get(id)));
		}
		return obj("list", list);
	}

	private static List<String> newestFirst(Map<String, Long> m) {
		List<String> keys = new ArrayList<>(m.keySet());
		Collections.reverse(keys);
		keys.sort((a, b) -> Long.compare(m.get(b), m.get(a)));
		return keys;
	}

	private int favCount(String type, String id) {
		int n = 0;
		for (Map<String, Long> m : favs.values()) if (m.containsKey(type + ":" + id)) n++;
		return n;
	}

	// ------------------------------------------------------------------ misc

	/** Hot words that find something in the city (all cities if unknown), most hits first; top three hot (0). */
	private JsonElement hotWords(Map<String, String> p) {
		String city = cities.containsKey(s(p, "city")) ? s(p, "city") : "";
		Map<String, Integer> hits = new LinkedHashMap<>();
		for (JsonElement w : data.getAsJsonArray("hot_words")) {
			int n = 0;
			for (JsonObject v : venues.values()) {
				if ((city.isEmpty() || city.equals(str(v, "city"))) && matchesWord(v, w.getAsString())) n++;
			}
			if (n > 0) hits.put(w.getAsString(), n);
		}
		List<String> words = new ArrayList<>(hits.keySet());
		words.sort((a, b) -> hits.get(b) - hits.get(a));
		JsonArray list = new JsonArray();
		for (int k = 0; k < words.size(); k++) list.add(obj("word", words.get(k), "hot", k < 3 ? 0 : 1));
		return obj("hot_words", list);
	}

	private JsonElement version(Map<String, String> p) {
		if (!s(p, "platform").isEmpty() && !"android".equalsIgnoreCase(s(p, "platform"))) throw new Fail(0, "不支持的平台");
		JsonObject v = data.getAsJsonObject("version");
		int code = i(s(p, "version_code"), 0);
		message = code >= v.getAsJsonObject("max").get("version_code").getAsInt() ? "已是最新版本"
				: code < v.getAsJsonObject("min").get("version_code").getAsInt() ? "版本过低，请更新" : "有新版本";
		return v.deepCopy();
	}

	// ------------------------------------------------------------------ helpers

	/** Name, address, category or area contains the word (case-insensitive). */
	private static boolean matchesWord(JsonObject v, String word) {
		for (String k : new String[] {"name", "address", "cate", "sub_cate", "area", "sub_area"}) {
			if (str(v, k).toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT))) return true;
		}
		return false;
	}

	private static boolean matchesTag(JsonObject v, String tag) {
		return tag.isEmpty() || str(v, "cate").contains(tag) || str(v, "sub_cate").contains(tag) || str(v, "name").contains(tag);
	}

	/** lat/lng from the request; null when absent, 0,0 or out of range. A swapped pair is put right. */
	private static double[] location(Map<String, String> p) {
		double lat = d(s(p, "lat")), lng = d(s(p, "lng"));
		if (Math.abs(lat) > 90 && Math.abs(lng) <= 90) {
			double t = lat;
			lat = lng;
			lng = t;
		}
		if (Double.isNaN(lat) || Double.isNaN(lng) || (lat == 0 && lng == 0) || Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
		return new double[] {lat, lng};
	}

	/** Great-circle distance in km. */
	private static double distance(JsonObject v, double[] loc) {
		double la1 = Math.toRadians(loc[0]), la2 = Math.toRadians(v.get("lat").getAsDouble());
		double dLa = la2 - la1, dLo = Math.toRadians(v.get("lng").getAsDouble() - loc[1]);
		double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
		return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	private static JsonArray array(String text, String error) {
		if (text.isEmpty()) return new JsonArray();
		try {
			JsonElement e = JsonParser.parseString(text);
			if (e.isJsonArray()) return e.getAsJsonArray();
		} catch (JsonParseException ignored) {
			// answered below
		}
		throw new Fail(0, error);
	}

	/** Builds an object from key/value pairs; null values are left out. */
	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int k = 0; k < kv.length; k += 2) {
			Object v = kv[k + 1];
			if (v instanceof JsonElement) o.add((String) kv[k], (JsonElement) v);
			else if (v instanceof Number) o.add((String) kv[k], new JsonPrimitive((Number) v));
			else if (v != null) o.addProperty((String) kv[k], v.toString());
		}
		return o;
	}

	private static JsonObject merge(JsonObject into, JsonObject from) {
		for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
		return into;
	}

	/** Request value: trimmed, "" when absent or "null". */
	static String s(Map<String, String> p, String key) {
		String v = p.get(key) == null ? "" : p.get(key).trim();
		return "null".equalsIgnoreCase(v) ? "" : v;
	}

	/** Filter value: like s(), and the synthetic "all" row means no filter too. */
	private static String filter(Map<String, String> p, String key) {
		return "全部".equals(s(p, key)) ? "" : s(p, key);
	}

	private static String str(JsonObject o, String key) {
		return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
	}

	/** yyyy-MM-dd, days from the server's today. */
	private static String day(int offset) {
		return java.time.LocalDate.now().plusDays(offset).toString();
	}

	/** "yyyy-MM-dd HH:mm" from [days from today, "HH:mm"]. */
	private static String when(JsonObject o, String key) {
		return day(o.getAsJsonArray(key).get(0).getAsInt()) + " " + o.getAsJsonArray(key).get(1).getAsString();
	}

	private static String num(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
	}

	private static int i(String v, int def) {
		return Double.isNaN(d(v)) ? def : (int) d(v);
	}

	private static long l(String v, long def) {
		return Double.isNaN(d(v)) ? def : (long) d(v);
	}

	private static double d(String v) {
		try {
			return Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}
}
