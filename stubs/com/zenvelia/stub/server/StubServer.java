/*
 * Stand-in replacement of the app's backend server (not the real server). A small HTTP server on
 * the loopback interface (JDK com.sun.net.httpserver + Gson) that serves every endpoint the app
 * calls, on the api/ paths and the biz/HttpConstants paths (both are /api/<name>) plus the version
 * check path /home/version/api/, in the envelope {"status":1,"message":"..","data":..}. Answers
 * are computed by Backend from data.json and the request. Images under /img/ are placeholder PNGs
 * made in code; /page/ paths are tiny HTML pages.
 */
package com.zenvelia.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {

	private final HttpServer http;
	private final ExecutorService pool;
	private final Backend backend = new Backend();
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private final Map<String, Map<String, String>> lastParams = Collections.synchronizedMap(new HashMap<String, Map<String, String>>());
	private final String baseUrl;

	private StubServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "stub-server");
				t.setDaemon(true);
				return t;
			}
		});
		http.setExecutor(pool);
		http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				try {
					serve(ex);
				} finally {
					ex.close();
				}
			}
		});
		baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
		http.start();
	}

	/** Starts a server on a free loopback port. */
	public static StubServer start() {
		return start(0);
	}

	/** Starts a server on the given loopback port (0 = any free port). */
	public static StubServer start(int port) {
		try {
			return new StubServer(port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** e.g. "http://127.0.0.1:PORT", no trailing slash. */
	public String getBaseUrl() {
		return baseUrl;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** The code last issued to this mobile by mobile_code / find_pwd_code and not yet used, or null. */
	public String lastCode(String mobile) {
		return backend.lastCode(mobile);
	}

	/** Number of log rows received by /api/log. */
	public int logCount() {
		return backend.logCount();
	}

	/** Every request so far, as "METHOD /path?k=v&..." with decoded values (query, then form body). */
	public List<String> requests() {
		synchronized (requests) {
			return new ArrayList<String>(requests);
		}
	}

	/** Decoded parameters (first value of each name) of the latest request to a path, or null. */
	public Map<String, String> lastParams(String path) {
		return lastParams.get(path);
	}

	public void clearRequests() {
		requests.clear();
		lastParams.clear();
	}

	public static void main(String[] args) throws Exception {
		StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(server.getBaseUrl());
		Thread.currentThread().join();
	}

	// ------------------------------------------------------------------------------ serving

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (path == null || path.isEmpty()) path = "/";
		List<String[]> pairs = new ArrayList<String[]>();
		parse(ex.getRequestURI().getRawQuery(), pairs);
		if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
			parse(new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1), pairs);
		}
		Map<String, String> params = new LinkedHashMap<String, String>();
		StringBuilder line = new StringBuilder(ex.getRequestMethod()).append(' ').append(path);
		for (String[] kv : pairs) {
			if (!params.containsKey(kv[0])) params.put(kv[0], kv[1]);
			line.append(line.indexOf("?") < 0 ? '?' : '&').append(kv[0]).append('=').append(kv[1]);
		}
		requests.add(line.toString());
		lastParams.put(path, Collections.unmodifiableMap(params));

		if (path.startsWith("/img/")) {
			send(ex, 200, "image/png", png(path));
			return;
		}
		String lower = path.toLowerCase();
		if (path.startsWith("/page/") || lower.startsWith("/home/version/index") || lower.startsWith("/home/index/")) {
			String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>页面</title></head>"
					+ "<body><h3>本地替代服务器页面</h3><p>" + path.replace("<", "&lt;") + "</p></body></html>";
			send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			return;
		}
		String name = null;
		String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
		if (trimmed.startsWith("/api/")) name = trimmed.substring(5);
		if (trimmed.equalsIgnoreCase("/home/version/api")) name = "version";

		JsonObject env = new JsonObject();
		int code = 200;
		if (name == null || !Backend.ENDPOINTS.contains(name)) {
			code = 404;
			env.addProperty("status", 0);
			env.addProperty("message", "接口不存在: " + path);
		} else {
			try {
				JsonElement data = backend.handle(name, params);
				env.addProperty("status", 1);
				env.addProperty("message", backend.message);
				if (data != null) env.add("data", absolute(data));
			} catch (Backend.Fail f) {
				env.addProperty("status", f.status);
				env.addProperty("message", f.getMessage());
			} catch (RuntimeException e) {
				code = 500;
				env.addProperty("status", 0);
				env.addProperty("message", "服务器错误: " + e);
			}
		}
		send(ex, code, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
	}

	/** Turns "/img/..." and "/page/..." strings into absolute URLs on this server. */
	private JsonElement absolute(JsonElement e) {
		if (e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue()));
		} else if (e.isJsonArray()) {
			JsonArray a = e.getAsJsonArray();
			for (int k = 0; k < a.size(); k++) a.set(k, absolute(a.get(k)));
		} else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
			String s = e.getAsString();
			if (s.startsWith("/img/") || s.startsWith("/page/")) return new JsonPrimitive(baseUrl + s);
		}
		return e;
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		return out.toByteArray();
	}

	/** Splits a query/form string into decoded pairs; raw non-ASCII bytes are read as UTF-8 too. */
	private static void parse(String raw, List<String[]> into) {
		if (raw == null || raw.isEmpty()) return;
		for (String part : raw.split("&")) {
			if (part.isEmpty()) continue;
			int eq = part.indexOf('=');
			String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
			into.add(new String[] {decode(k), decode(v)});
		}
	}

	/** Lenient form decoding: '+' is a space, %XX a byte, a stray '%' stays, bytes are UTF-8. */
	private static String decode(String s) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			if (c == '+') {
				bytes.write(' ');
			} else if (c == '%' && k + 2 < s.length() && hex(s.charAt(k + 1)) >= 0 && hex(s.charAt(k + 2)) >= 0) {
				bytes.write(hex(s.charAt(k + 1)) * 16 + hex(s.charAt(k + 2)));
				k += 2;
			} else if (c < 0x100) {
				bytes.write(c); // raw byte (the request line and the body are read as ISO-8859-1)
			} else {
				byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
				bytes.write(b, 0, b.length);
			}
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	private static int hex(char c) {
		return Character.digit(c, 16);
	}

	// ------------------------------------------------------------------------------ images

	private final Map<String, byte[]> images = Collections.synchronizedMap(new HashMap<String, byte[]>());

	/** A 120x90 solid-colour PNG (colour from the path) with a darker frame, written by hand. */
	private byte[] png(String path) throws IOException {
		byte[] cached = images.get(path);
		if (cached != null) return cached;
		int w = 120, h = 90, hash = path.hashCode();
		int r = 110 + (hash & 0x7f), g = 110 + ((hash >> 8) & 0x7f), b = 110 + ((hash >> 16) & 0x7f);
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		DeflaterOutputStream z = new DeflaterOutputStream(raw);
		for (int y = 0; y < h; y++) {
			z.write(0);
			for (int x = 0; x < w; x++) {
				boolean frame = x < 3 || y < 3 || x >= w - 3 || y >= h - 3;
				z.write(frame ? r / 2 : r);
				z.write(frame ? g / 2 : g);
				z.write(frame ? b / 2 : b);
			}
		}
		z.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
		chunk(out, "IHDR", ihdr);
		chunk(out, "IDAT", raw.toByteArray());
		chunk(out, "IEND", new byte[0]);
		byte[] png = out.toByteArray();
		images.put(path, png);
		return png;
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		int4(out, data.length);
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		int4(out, (int) crc.getValue());
	}

	private static void int4(ByteArrayOutputStream out, int v) {
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
	}
}
