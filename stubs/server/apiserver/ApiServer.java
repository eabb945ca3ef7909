// Stand-in for the app's API server, serving JSON from a data file.
package apiserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

public class ApiServer {
	private final JsonObject data;
	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final byte[] png;
	private final String base;

	private ApiServer(JsonObject data) throws IOException {
		this.data = data;
		BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0x3366cc));
		g.fillRect(0, 0, 16, 16);
		g.dispose();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bytes);
		png = bytes.toByteArray();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", this::handle);
		server.setExecutor(executor);
	}

	public static ApiServer start(File data) throws IOException {
		JsonObject json;
		try (Reader r = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
			json = new Gson().fromJson(r, JsonObject.class);
		}
		ApiServer s = new ApiServer(json);
		s.server.start();
		return s;
	}

	public String url() {
		return base + "/";
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			if (path.startsWith("/img/")) {
				send(ex, 200, "image/png", png);
				return;
			}
			JsonObject out = route(path, q);
			if (out == null) {
				send(ex, 404, null, new byte[0]);
				return;
			}
			send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private JsonObject route(String path, Map<String, String> q) {
		JsonObject out = new JsonObject();
		switch (path) {
		case "/video_index_album": {
			JsonArray rows = new JsonArray();
			for (JsonElement e : data.getAsJsonArray("album"))
				rows.add(pick(e.getAsJsonObject(), "title", "title", "imgurl", "imgurl", "appurl", "appurl"));
			out.add("rows", rows);
			return out;
		}
		case "/video_hero_list":
		case "/video_video_list": {
			boolean heroes = path.equals("/video_hero_list");
			String type = q.get("typeid"), cat = q.get("categoryid");
			Predicate<JsonObject> match = heroes
					? o -> "1".equals(type) && Objects.equals(str(o, "categoryid"), cat)
					: o -> Objects.equals(str(o, "typeid"), type) && Objects.equals(str(o, "categoryid"), cat);
			page(out, data.getAsJsonArray(heroes ? "heroes" : "videos"), match, heroes ? "name" : "title", q);
			JsonArray cats = new JsonArray();
			for (JsonElement e : data.getAsJsonArray("categories"))
				if (Objects.equals(str(e.getAsJsonObject(), "typeid"), type))
					cats.add(pick(e.getAsJsonObject(), "appid", "appid", "name", "name"));
			out.add("categorys", cats);
			return out;
		}
		case "/video_hero_video_list": {
			String id = q.get("appid");
			page(out, data.getAsJsonArray("videos"), o -> Objects.equals(str(o, "heroid"), id), "title", q);
			JsonObject hero = find("heroes", id);
			if (hero != null)
				out.add("hero_info", pick(hero, "imgurl", "imgurl", "name", "name", "searchtext", "searchtext", "intro", "intro"));
			return out;
		}
		case "/video_video_detail": {
			JsonArray rows = new JsonArray();
			JsonObject v = find("videos", q.get("appid"));
			if (v != null)
				rows.add(pick(v, "appid", "appid", "title", "title", "imgurl", "imgurl", "videourl", "videourl"));
			out.add("rows", rows);
			return out;
		}
		default:
			return null;
		}
	}

	private void page(JsonObject out, JsonArray all, Predicate<JsonObject> match, String titleKey, Map<String, String> q) {
		int size = Math.max(1, num(q.get("pagesize"), 20)), first = (Math.max(1, num(q.get("pagenum"), 1)) - 1) * size;
		int total = 0;
		JsonArray rows = new JsonArray();
		for (JsonElement e : all) {
			JsonObject o = e.getAsJsonObject();
			if (!match.test(o))
				continue;
			if (total >= first && total < first + size)
				rows.add(pick(o, "appid", "appid", "title", titleKey, "imgurl", "imgurl", "searchtext", "searchtext"));
			total++;
		}
		out.addProperty("total", total);
		out.add("rows", rows);
	}

	private JsonObject find(String list, String appid) {
		for (JsonElement e : data.getAsJsonArray(list))
			if (Objects.equals(str(e.getAsJsonObject(), "appid"), appid))
				return e.getAsJsonObject();
		return null;
	}

	// pairs of (output key, data key); nulls left out, "/..." strings get the server address
	private JsonObject pick(JsonObject src, String... keys) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < keys.length; i += 2) {
			JsonElement v = src.get(keys[i + 1]);
			if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/"))
				o.addProperty(keys[i], base + v.getAsString());
			else if (v != null && !v.isJsonNull())
				o.add(keys[i], v.deepCopy());
		}
		return o;
	}

	private static String str(JsonObject o, String key) {
		JsonElement v = o.get(key);
		return v == null || v.isJsonNull() ? null : v.getAsString();
	}

	private static int num(String s, int def) {
		try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return def; }
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw == null)
			return q;
		for (String part : raw.split("&")) {
			if (part.isEmpty())
				continue;
			int eq = part.indexOf('=');
			String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
			q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return q;
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		if (type != null)
			ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0)
			ex.getResponseBody().write(body);
	}
}
