/*
 * Stands in for the telematics server (TSP) that the app calls through network/URLMapping: a small
 * HTTP/1.1 server on the JDK alone that serves the URLMapping paths under /telematics-services-wc/.
 * It speaks HTTP over a plain ServerSocket because com.sun.net.httpserver rewrites header names
 * ("UserId" goes out as "Userid"), while the app matches "Token", "UserId" and "ErrorCode" exactly.
 * It reads each body as the app sends it (RequestBaseModel: {"payload":"<request model JSON>"})
 * and answers in the app's envelope (ResponseBaseModel: errorCode, payload as a JSON string,
 * errorMessage). Its state lives in memory, seeded from stubs/tsp-server/tsp-data.json; there a
 * string "now-N" stands for the time N minutes ago ("yyyy-MM-dd HH:mm:ss"), "day-N" for the date
 * N days ago ("yyyy-MM-dd") and "day-N HH:mm:ss" for that time of that day. The seeded user is
 * zhangwei, password 123456 (kept as its MD5), PIN 1234.
 *
 * Start: java stubs/tsp-server/tspserver/TspServer.java [port] [data file]   (from the project root)
 * Tests: TspServer.start(0) on a free loopback port (or shared(port), one per class loader), url(),
 * reset() to reseed, stop().
 */
package tspserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TspServer {

	public static final String DATA_FILE = "stubs/tsp-server/tsp-data.json";
	static final String CONTEXT = "/telematics-services-wc/";
	/** errorCode and ErrorCode header of a request made with a token of an older login. */
	static final int KICKED = 4001;
	static final int LOGIN_FAILED = 1001;

	private static TspServer shared;

	private final ServerSocket socket;
	private final String dataFile;
	private Map<String, Object> db;
	private final Map<String, String> commands = new HashMap<String, String>();
	private final Set<String> oldTokens = new HashSet<String>();
	private String token;
	private int lastId;

	private TspServer(ServerSocket socket, String dataFile) {
		this.socket = socket;
		this.dataFile = dataFile;
	}

	public static TspServer start(int port) throws IOException {
		return start(port, DATA_FILE);
	}

	public static TspServer start(int port, String dataFile) throws IOException {
		final TspServer server = new TspServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), dataFile);
		server.reset();
		daemon(new Runnable() {
			public void run() {
				server.accept();
			}
		});
		return server;
	}

	/** The one server of this class loader, started on the given port at the first call. */
	public static synchronized TspServer shared(int port) throws IOException {
		if (shared == null) {
			shared = start(port);
		}
		return shared;
	}

	public static void main(String[] args) throws IOException, InterruptedException {
		TspServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				args.length > 1 ? args[1] : DATA_FILE);
		System.out.println("telematics stand-in: " + server.url());
		Thread.currentThread().join();
	}

	/** The value for the system property telematics.base.url. */
	public String url() {
		return "http://127.0.0.1:" + socket.getLocalPort() + CONTEXT;
	}

	public void stop() throws IOException {
		socket.close();
	}

	/** The live state: the data file's tree of maps and lists, which a test may change in place. */
	public synchronized Map<String, Object> data() {
		return db;
	}

	/** Reseeds all state from the data file; earlier logins and commands are forgotten. */
	@SuppressWarnings("unchecked")
	public synchronized void reset() throws IOException {
		String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
		db = (Map<String, Object>) resolve(Json.parse(text));
		commands.clear();
		oldTokens.clear();
		token = null;
		lastId = 0;
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "tsp-server");
		t.setDaemon(true);
		t.start();
	}

	private void accept() {
		while (!socket.isClosed()) {
			try {
				final Socket s = socket.accept();
				daemon(new Runnable() {
					public void run() {
						serve(s);
					}
				});
			} catch (IOException e) {
				// stop() closed the socket
			}
		}
	}

	/** One exchange per connection: reads the request, answers, closes. */
	private void serve(Socket s) {
		try {
			InputStream in = new BufferedInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			String[] request = line(in).split(" ");
			Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
			for (String h; !(h = line(in)).isEmpty();) {
				headers.put(h.substring(0, h.indexOf(':')).trim(), h.substring(h.indexOf(':') + 1).trim());
			}
			if ("100-continue".equalsIgnoreCase(headers.get("Expect"))) {
				out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
			}
			String length = headers.get("Content-Length");
			byte[] body = new byte[length == null ? 0 : Integer.parseInt(length)];
			new DataInputStream(in).readFully(body);
			Map<String, String> replyHeaders = new LinkedHashMap<String, String>();
			String reply = null;
			String status = "404 Not Found";
			try {
				reply = request.length < 2 ? null : respond(request[1], headers.get("Token"), body, replyHeaders);
			} catch (RuntimeException e) {
				e.printStackTrace();
				status = "500 Internal Server Error";
			}
			byte[] bytes = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
			StringBuilder head = new StringBuilder("HTTP/1.1 " + (reply == null ? status : "200 OK") + "\r\n");
			replyHeaders.put("Content-Type", "application/json; charset=UTF-8");
			replyHeaders.put("Content-Length", String.valueOf(bytes.length));
			replyHeaders.put("Connection", "close");
			for (Map.Entry<String, String> e : replyHeaders.entrySet()) {
				head.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
			}
			out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
			out.write(bytes);
			out.flush();
		} catch (IOException e) {
			// the client went away
		} finally {
			try {
				s.close();
			} catch (IOException e) {
				// nothing left to do
			}
		}
	}

	private static String line(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int c; (c = in.read()) != -1 && c != '\n';) {
			if (c != '\r') {
				b.write(c);
			}
		}
		return new String(b.toByteArray(), StandardCharsets.ISO_8859_1);
	}

	/** The reply body for one request, or null for a path the server does not know. */
	private synchronized String respond(String uri, String sentToken, byte[] body, Map<String, String> replyHeaders) {
		String path = uri.split("\\?")[0].replaceAll("/+", "/");
		String api = path.startsWith(CONTEXT + "api/") ? path.substring(CONTEXT.length() + 4) : "";
		if (path.equals(CONTEXT + map(db, "app").get("androidurl"))) {
			// the installer that the upgrade reply points at
			return "installer " + map(db, "app").get("appVersion");
		}
		if (sentToken != null && oldTokens.contains(sentToken)) {
			replyHeaders.put("ErrorCode", String.valueOf(KICKED));
			return Json.write(envelope(KICKED, null, "您的账号已在其他设备登录"));
		}
		try {
			Object payload = answer(api, request(new String(body, StandardCharsets.UTF_8)), replyHeaders);
			return payload == null ? null : Json.write(envelope(0, Json.write(payload), ""));
		} catch (Refused r) {
			return Json.write(envelope(r.code, null, r.getMessage()));
		}
	}

	/** The request model: the inner JSON of RequestBaseModel.payload (or the body itself). */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> request(String body) {
		Object outer = body.trim().isEmpty() ? null : Json.parse(body);
		Object inner = outer instanceof Map ? ((Map<String, Object>) outer).get("payload") : null;
		if (inner instanceof String) {
			outer = Json.parse((String) inner);
		}
		return outer instanceof Map ? (Map<String, Object>) outer : new LinkedHashMap<String, Object>();
	}

	private static Map<String, Object> envelope(int errorCode, String payload, String message) {
		Map<String, Object> m = obj("errorCode", errorCode);
		if (payload != null) {
			m.put("payload", payload);
		}
		m.put("errorMessage", message);
		return m;
	}

	/** The payload for one API path, or null for a path the server does not know. */
	private Object answer(String api, Map<String, Object> q, Map<String, String> replyHeaders) {
		Map<String, Object> user = map(db, "user");
		Map<String, Object> car = map(db, "vehicle");
		switch (api) {
		case "users/login":
			if (!user.get("loginName").equals(q.get("loginName")) || !user.get("password").equals(q.get("password"))) {
				throw new Refused(LOGIN_FAILED, "用户名或密码错误");
			}
			if (token != null) {
				oldTokens.add(token);
			}
			token = "TK" + Long.toHexString(System.nanoTime()) + Integer.toHexString(oldTokens.size());
			replyHeaders.put("Token", token);
			replyHeaders.put("UserId", (String) user.get("userId"));
			Map<String, Object> info = obj("userInfo", userInfo());
			info.put("vehicleInfo", vehicleInfo());
			info.put("vehicleAttributes", attributes());
			info.put("vehicleService", obj("success", true, "data", obj("serviceList", db.get("services"))));
			info.put("ServiceStatus", obj("status", "OK"));
			return info;
		case "users/vehicles":
			return obj("list", list(vehicleInfo()));
		case "users/details":
			return userInfo();
		case "vehicles/attributes":
			return attributes();
		case "vehicles/authenticate":
			return obj("token", token);
		case "users/newpwd":
			if (!user.get("password").equals(q.get("oldPassword"))) {
				return obj("ServiceStatus", obj("status", "ERROR", "failureReason", "原密码错误"));
			}
			user.put("password", q.get("newPassword"));
			return ok(null);
		case "vehicles/update":
			if (!isEmpty(q.get("phone"))) {
				user.put("phone", q.get("phone"));
			}
			if (!isEmpty(q.get("registrationNumber"))) {
				car.put("registrationNumber", q.get("registrationNumber"));
			}
			return ok(null);
		case "vehicles/status":
			return obj("VehicleStatus", db.get("status"));
		case "vehicles/position":
			return obj("position", db.get("position"));
		case "vehicles/getFault":
			return obj("carFaultList", db.get("faults"));
		case "vehicles/getCanData":
			stamp(map(db, "status"), "time", "statusTimestamp");
			return ok(newCommand());
		case "vehicles/lock":
			return control("lock", "carLocked", "true", "doors.timestamp", "now-0");
		case "vehicles/unlock":
			return control("unlock", "carLocked", "false", "doors.timestamp", "now-0");
		case "vehicles/honkBlink":
			return control("honkBlink");
		case "vehicles/engineOpen":
			return control("startVehicle", "engineOn", "true", "powerSystemReadyStatus", "1");
		case "vehicles/engineClose":
			return control("stopVehicle", "engineOn", "false", "powerSystemReadyStatus", "0");
		case "vehicles/airOpen":
			return control("startAirConditioning", "heater.status", "true");
		case "vehicles/airClose":
			return control("closeAirConditioning", "heater.status", "false");
		case "vehicles/openTrunk":
			return control("openTrunk", "trunkOpen", "true", "doors.tailgateOpen", true);
		case "vehicles/closeTrunk":
			return control("closeTrunk", "trunkOpen", "false", "doors.tailgateOpen", false);
		case "vehicles/windowUnlock":
			return control("openWindows", "windows.frontLeftWindowOpen", true, "windows.frontRightWindowOpen", true,
					"windows.rearLeftWindowOpen", true, "windows.rearRightWindowOpen", true);
		case "vehicles/windowLock":
			return control("closeWindows", "windows.frontLeftWindowOpen", false, "windows.frontRightWindowOpen", false,
					"windows.rearLeftWindowOpen", false, "windows.rearRightWindowOpen", false);
		case "vehicles/skylightOpen":
			return control("skylightOpen", "sunroofOpen", "true");
		case "vehicles/skylightClose":
			return control("skylightClose", "sunroofOpen", "false");
		case "vehicles/getCommandStatus":
		case "vehicles/getCommandStatusRedis": {
			String execution = commands.get(String.valueOf(q.get("customerServiceId")));
			if (execution == null) {
				return obj("ServiceStatus", obj("status", "ERROR", "execution", "TIMEOUT", "failureReason", "指令不存在"));
			}
			return obj("ServiceStatus", obj("status", "OK", "execution", execution,
					"customerServiceId", q.get("customerServiceId")));
		}
		case "vehicles/kick": {
			Map<String, Object> kick = map(db, "kick");
			kick.put("lastActiveTime", time(0));
			kick.put("isActived", "true");
			return obj("ServiceStatus", obj("tuActiveInfo", kick));
		}
		case "vehicles/sendToCar":
			db.put("sentToCar", q);
			return ok(newCommand());
		case "vehicles/getDestinationList":
			return obj("data", db.get("destinations"));
		case "vehicles/addDestinationPoi": {
			Map<String, Object> poi = obj("poiId", nextId("destinations", "poiId"));
			for (String k : new String[] { "name", "address", "phone", "latitude", "longitude" }) {
				poi.put(k, q.get(k));
			}
			poi.put("createTime", isEmpty(q.get("creattime")) ? time(0) : q.get("creattime"));
			list(db, "destinations").add(poi);
			return ok(null);
		}
		case "vehicles/deleteDestination":
			remove(list(db, "destinations"), "poiId", q.get("pid"));
			return ok(null).with("pid", String.valueOf(q.get("pid")));
		case "vehicles/setDestinationLevel":
			return ok(null);
		case "vehicles/getMaintenance":
			return ok(null).with(map(db, "maintenance"));
		case "vehicles/addOrUpdateMaintenance": {
			Map<String, Object> m = map(db, "maintenance");
			for (String k : new String[] { "intervalMileage", "intervalTime", "lastMileage", "lastTime" }) {
				m.put(k, q.get(k));
			}
			return ok(null);
		}
		case "vehicles/get4SDataList": {
			List<Object> found = new ArrayList<Object>();
			String key = isEmpty(q.get("keyword")) ? "" : (String) q.get("keyword");
			for (Object o : shops(false)) {
				Map<?, ?> shop = (Map<?, ?>) o;
				if (((String) shop.get("name")).contains(key) || ((String) shop.get("address")).contains(key)) {
					found.add(shop);
				}
			}
			return obj("datalist", found);
		}
		case "vehicles/getMy4sList":
			return obj("datalist", shops(true));
		case "vehicles/getMy4sInfo":
			for (Object shop : shops(false)) {
				if (same(((Map<?, ?>) shop).get("id"), q.get("id"))) {
					return obj("data", shop);
				}
			}
			return obj("data", null);
		case "vehicles/changeMy4s":
			map(db, "my4s").put("defaultId", q.get("id"));
			return ok(null);
		case "vehicles/addShopToMy4S":
			remove(list(map(db, "my4s"), "ids"), null, q.get("id"));
			list(map(db, "my4s"), "ids").add(q.get("id"));
			return ok(null);
		case "vehicles/deleteMy4s":
			remove(list(map(db, "my4s"), "ids"), null, q.get("id"));
			return ok(null);
		case "vehicles/getIllegalList":
			return obj("violation", obj("violationResponse", obj("violationInfo", db.get("violations"))));
		case "vehicles/trips": {
			List<Object> found = new ArrayList<Object>();
			for (Object o : list(db, "trips")) {
				String start = (String) ((Map<?, ?>) o).get("startTime");
				if ((isEmpty(q.get("startTime")) || start.compareTo((String) q.get("startTime")) >= 0)
						&& (isEmpty(q.get("stopTime")) || start.compareTo((String) q.get("stopTime")) <= 0)) {
					found.add(o);
				}
			}
			return obj("list", found);
		}
		case "vehicles/trips/delete":
			remove(list(db, "trips"), "tripId", q.get("tripId"));
			return ok(null);
		case "vehicles/getMessageList":
			return obj("messageInfoList", obj("data", db.get("messages")));
		case "vehicles/getMessageCount": {
			int unread = 0;
			for (Object m : list(db, "messages")) {
				unread += same(((Map<?, ?>) m).get("status"), 0) ? 1 : 0;
			}
			return obj("count", unread);
		}
		case "vehicles/openMessage":
			for (Object o : list(db, "messages")) {
				@SuppressWarnings("unchecked")
				Map<String, Object> m = (Map<String, Object>) o;
				if (same(m.get("id"), q.get("messageId"))) {
					m.put("status", 1);
					return obj("data", m);
				}
			}
			throw new Refused(2001, "消息不存在");
		case "vehicles/deleteMessage":
			remove(list(db, "messages"), "id", q.get("messageId"));
			return ok(null);
		case "vehicles/deleteMessageAll":
			list(db, "messages").clear();
			return ok(null);
		case "users/appversion": {
			Map<String, Object> app = map(db, "app");
			// appisupdate is the data file's own flag: true forces the upgrade, false offers it
			return obj("appVersion", app.get("appVersion"), "androidurl", url() + app.get("androidurl"), "appisupdate",
					app.get("appisupdate"));
		}
		default:
			return null;
		}
	}

	private Map<String, Object> userInfo() {
		Map<String, Object> user = map(db, "user");
		Map<String, Object> info = obj("userId", user.get("userId"), "loginName", user.get("loginName"), "pin", user.get("pin"));
		info.put("userType", user.get("userType"));
		info.put("homeMarket", user.get("homeMarket"));
		info.put("contact", obj("phoneNumbers", list(obj("number", user.get("phone")))));
		return info;
	}

	private Map<String, Object> vehicleInfo() {
		return obj("vin", map(db, "vehicle").get("vin"), "registrationNumber", map(db, "vehicle").get("registrationNumber"));
	}

	private Map<String, Object> attributes() {
		return new LinkedHashMap<String, Object>(map(db, "vehicle"));
	}

	/** The seeded shops, each with isDefault; mine: only those in the user's 4S list. */
	private List<Object> shops(boolean mine) {
		Map<String, Object> my4s = map(db, "my4s");
		List<Object> out = new ArrayList<Object>();
		for (Object o : list(db, "shops")) {
			Map<String, Object> shop = new LinkedHashMap<String, Object>(cast(o));
			boolean listed = false;
			for (Object id : list(my4s, "ids")) {
				listed |= same(id, shop.get("id"));
			}
			shop.put("isDefault", listed && same(my4s.get("defaultId"), shop.get("id")));
			if (listed || !mine) {
				out.add(shop);
			}
		}
		return out;
	}

	/**
	 * A remote command: sets controlStatus.flag to 1 with its time, applies the effects (pairs of
	 * a path in the vehicle status and its value, each with its sibling timestamp) and answers
	 * status OK with a new command id, which getCommandStatus then reports as EXECUTED.
	 */
	private Object control(String flag, Object... effects) {
		Map<String, Object> status = map(db, "status");
		Map<String, Object> control = map(status, "controlStatus");
		control.put(flag, 1);
		stamp(control, flag + "Timestamp");
		for (int i = 0; i < effects.length; i += 2) {
			String path = (String) effects[i];
			int dot = path.lastIndexOf('.');
			Map<String, Object> owner = dot < 0 ? status : map(status, path.substring(0, dot));
			String field = path.substring(dot + 1);
			owner.put(field, resolve(effects[i + 1]));
			if (!field.equals("timestamp")) {
				stamp(owner, dot < 0 ? field + "Timestamp" : "timestamp");
			}
		}
		stamp(status, "time", "statusTimestamp");
		return ok(newCommand());
	}

	private String newCommand() {
		String id = String.valueOf(System.currentTimeMillis() / 1000 * 100 + ++lastId % 100);
		commands.put(id, "EXECUTED");
		return id;
	}

	private Reply ok(String customerServiceId) {
		Map<String, Object> status = obj("status", "OK");
		if (customerServiceId != null) {
			status.put("customerServiceId", customerServiceId);
		}
		return new Reply(obj("ServiceStatus", status));
	}

	private long nextId(String listName, String key) {
		long max = 0;
		for (Object o : list(db, listName)) {
			max = Math.max(max, ((Number) ((Map<?, ?>) o).get(key)).longValue());
		}
		return max + 1;
	}

	private static void remove(List<Object> list, String key, Object id) {
		for (Iterator<Object> it = list.iterator(); it.hasNext();) {
			Object o = it.next();
			if (same(key == null ? o : ((Map<?, ?>) o).get(key), id)) {
				it.remove();
			}
		}
	}

	/** Ids arrive as numbers or strings; they match when their text does. */
	private static boolean same(Object a, Object b) {
		return a != null && b != null && text(a).equals(text(b));
	}

	private static String text(Object o) {
		return o instanceof Number ? String.valueOf(((Number) o).longValue()) : String.valueOf(o);
	}

	private static boolean isEmpty(Object o) {
		return o == null || String.valueOf(o).isEmpty();
	}

	private static void stamp(Map<String, Object> m, String... keys) {
		for (String k : keys) {
			m.put(k, time(0));
		}
	}

	static String time(long minutesAgo) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutesAgo * 60000));
	}

	/** Replaces "now-N" and "day-N" strings of the seed with times relative to now. */
	private static Object resolve(Object v) {
		if (v instanceof String && ((String) v).matches("now-\\d+")) {
			return time(Long.parseLong(((String) v).substring(4)));
		}
		if (v instanceof String && ((String) v).matches("day-\\d+( .*)?")) {
			String[] day = ((String) v).substring(4).split(" ", 2);
			return time(Long.parseLong(day[0]) * 1440).substring(0, 10) + (day.length > 1 ? " " + day[1] : "");
		}
		if (v instanceof Map) {
			for (Map.Entry<String, Object> e : cast(v).entrySet()) {
				e.setValue(resolve(e.getValue()));
			}
		} else if (v instanceof List) {
			@SuppressWarnings("unchecked")
			List<Object> l = (List<Object>) v;
			for (int i = 0; i < l.size(); i++) {
				l.set(i, resolve(l.get(i)));
			}
		}
		return v;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> cast(Object o) {
		return (Map<String, Object>) o;
	}

	private static Map<String, Object> map(Map<String, Object> m, String key) {
		return cast(m.get(key));
	}

	@SuppressWarnings("unchecked")
	private static List<Object> list(Map<String, Object> m, String key) {
		return (List<Object>) m.get(key);
	}

	private static List<Object> list(Object... items) {
		List<Object> l = new ArrayList<Object>();
		for (Object o : items) {
			l.add(o);
		}
		return l;
	}

	static Map<String, Object> obj(Object... pairs) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			m.put((String) pairs[i], pairs[i + 1]);
		}
		return m;
	}

	/** A payload object that more keys can be added to. */
	static final class Reply extends LinkedHashMap<String, Object> {
		private static final long serialVersionUID = 1L;

		Reply(Map<String, Object> m) {
			super(m);
		}

		Reply with(Object... pairs) {
			if (pairs.length == 1) {
				putAll(cast(pairs[0]));
			} else {
				putAll(obj(pairs));
			}
			return this;
		}
	}

	/** A request the server turns down: a non-zero errorCode with the reason. */
	static final class Refused extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int code;

		Refused(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** A small JSON reader and writer: objects are LinkedHashMaps, arrays ArrayLists, numbers Long or Double. */
	static final class Json {
		private final String s;
		private int i;

		private Json(String s) {
			this.s = s;
		}

		static Object parse(String text) {
			Json p = new Json(text);
			Object v = p.value();
			p.space();
			if (p.i != text.length()) {
				throw new IllegalArgumentException("JSON: text after the value at " + p.i);
			}
			return v;
		}

		private void space() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
				i++;
			}
		}

		private char next() {
			space();
			if (i >= s.length()) {
				throw new IllegalArgumentException("JSON: unexpected end");
			}
			return s.charAt(i++);
		}

		private Object value() {
			char c = next();
			if (c == '{') {
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				space();
				if (i < s.length() && s.charAt(i) == '}') {
					i++;
					return m;
				}
				do {
					if (next() != '"') {
						throw new IllegalArgumentException("JSON: key expected at " + (i - 1));
					}
					String key = string();
					if (next() != ':') {
						throw new IllegalArgumentException("JSON: ':' expected at " + (i - 1));
					}
					m.put(key, value());
					c = next();
				} while (c == ',');
				if (c != '}') {
					throw new IllegalArgumentException("JSON: '}' expected at " + (i - 1));
				}
				return m;
			}
			if (c == '[') {
				List<Object> l = new ArrayList<Object>();
				space();
				if (i < s.length() && s.charAt(i) == ']') {
					i++;
					return l;
				}
				do {
					l.add(value());
					c = next();
				} while (c == ',');
				if (c != ']') {
					throw new IllegalArgumentException("JSON: ']' expected at " + (i - 1));
				}
				return l;
			}
			if (c == '"') {
				return string();
			}
			int start = --i;
			while (i < s.length() && "+-0123456789.eEtruefalsn".indexOf(s.charAt(i)) >= 0) {
				i++;
			}
			String word = s.substring(start, i);
			if (word.equals("true") || word.equals("false")) {
				return Boolean.valueOf(word);
			}
			if (word.equals("null")) {
				return null;
			}
			try {
				return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("JSON: bad value at " + start);
			}
		}

		private String string() {
			StringBuilder b = new StringBuilder();
			for (char c; (c = s.charAt(i++)) != '"';) {
				if (c == '\\') {
					c = s.charAt(i++);
					switch (c) {
					case 'b': b.append('\b'); break;
					case 'f': b.append('\f'); break;
					case 'n': b.append('\n'); break;
					case 'r': b.append('\r'); break;
					case 't': b.append('\t'); break;
					case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
					default: b.append(c);
					}
				} else {
					b.append(c);
				}
			}
			return b.toString();
		}

		/** Writes JSON in ASCII: every other character as a \\u escape, so no charset can garble it. */
		static String write(Object v) {
			StringBuilder b = new StringBuilder();
			write(v, b);
			return b.toString();
		}

		private static void write(Object v, StringBuilder b) {
			if (v instanceof Map) {
				b.append('{');
				String sep = "";
				for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
					b.append(sep);
					write(String.valueOf(e.getKey()), b);
					b.append(':');
					write(e.getValue(), b);
					sep = ",";
				}
				b.append('}');
			} else if (v instanceof List) {
				b.append('[');
				String sep = "";
				for (Object o : (List<?>) v) {
					b.append(sep);
					write(o, b);
					sep = ",";
				}
				b.append(']');
			} else if (v instanceof String) {
				b.append('"');
				for (char c : ((String) v).toCharArray()) {
					if (c == '"' || c == '\\') {
						b.append('\\').append(c);
					} else if (c < 0x20 || c > 0x7e) {
						b.append(String.format("\\u%04x", (int) c));
					} else {
						b.append(c);
					}
				}
				b.append('"');
			} else {
				b.append(v);
			}
		}
	}
}
