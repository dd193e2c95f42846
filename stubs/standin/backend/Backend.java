/*
 * Stand-in for the app's backend (the posp-api-web-srv server that HttpApi and HttpApiUrl name),
 * which can't be had. A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) on a port
 * chosen at start. It reads what the app sends, the form field REQ_MESSAGE (a ReqMessage JSON
 * {"HEAD":{TXNCODE,TOKEN,LOGON_TYPE,VERSION},"BODY":{params}}; multipart for uploads), and answers
 * in the envelope BaseHttpResultBean reads: {"HEAD":{"CODE","MSG"},"BODY":...}, CODE "000" for
 * success, "001" for a missing or unknown session, other codes with a message.
 * The core here keeps the state (users seeded from seed.json, sessions, SMS codes) and serves the
 * html pages under html/; each area (Areas.ALL) registers its own api_xxx handlers. Calls no area
 * handles are agent-app calls: they need a session and answer an empty BODY.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    /** Answers one api_xxx call with its BODY, or throws Fail. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A refused call: its HEAD code and message. */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final String PATH = "/posp-api-web-srv/";
    static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    static Backend running;

    final HttpServer server;
    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final Map<String, Handler> handlers = new HashMap<>();

    /** The data file as loaded: areas read their own parts of it. */
    public JsonObject seed;
    /** User records as in seed.json: password, isVip, isBuyVip, customerInfo (as the app reads it) ... */
    public JsonArray users;
    public final Map<String, JsonObject> sessions = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The code sent last, to any mobile: what the user of the phone reads. */
    public volatile String lastCode;

    /** The backend of this JVM, started on first use. */
    public static synchronized Backend get() {
        if (running == null) {
            try {
                running = new Backend(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public Backend(int port) throws IOException {
        reset();
        for (Areas.Area area : Areas.ALL) area.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::exchange);
        server.start();
    }

    /** The base URL the app's setting base_url takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void on(String api, Handler handler) {
        handlers.put(api, handler);
    }

    /** Back to the data file's state: users as seeded, no sessions, no codes. */
    public synchronized void reset() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users = seed.getAsJsonArray("users");
        sessions.clear();
        smsCodes.clear();
        lastCode = null;
    }

    public static JsonObject info(JsonObject user) {
        return user.getAsJsonObject("customerInfo");
    }

    /** The user with this mobile, or null. */
    public synchronized JsonObject user(String mobile) {
        for (JsonElement u : users) {
            if (info(u.getAsJsonObject()).get("mobile").getAsString().equals(mobile)) return u.getAsJsonObject();
        }
        return null;
    }

    /** A new session for the user: its token. */
    public synchronized String logOn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /** Issues a six-digit code for the mobile; the "SMS" goes to the stand-in's log. */
    public synchronized String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        lastCode = code;
        System.out.println("stand-in backend: SMS code for " + mobile + " is " + code);
        return code;
    }

    /** Checks and uses up the code last sent to the mobile. */
    public synchronized void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw new Fail("501", "验证码错误");
        smsCodes.remove(mobile);
    }

    void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        int html = path.indexOf("/html/");
        if (html >= 0) {
            type = "text/html;charset=UTF-8";
            out = read(Backend.class.getResourceAsStream(path.substring(html + 1)));
            if (out == null) {
                status = 404;
                out = new byte[0];
            }
        } else {
            out = answer(path.substring(path.lastIndexOf('/') + 1), ex).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    JsonObject answer(String api, HttpExchange ex) throws IOException {
        JsonObject head = new JsonObject();
        JsonObject envelope = new JsonObject();
        envelope.add("HEAD", head);
        try {
            Request request = new Request(this, api, ex.getRequestHeaders().getFirst("Content-Type"), read(ex.getRequestBody()));
            Object body;
            synchronized (this) {
                Handler handler = handlers.get(api);
                if (handler == null) {
                    request.user();
                    body = new JsonObject();
                } else {
                    body = handler.handle(request);
                }
            }
            head.addProperty("CODE", "000");
            head.addProperty("MSG", "成功");
            envelope.add("BODY", body == null ? new JsonObject() : gson.toJsonTree(body));
        } catch (Fail f) {
            head.addProperty("CODE", f.code);
            head.addProperty("MSG", f.getMessage());
        }
        return envelope;
    }

    static byte[] read(InputStream in) throws IOException {
        if (in == null) return null;
        try (InputStream is = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) bytes.write(buf, 0, n);
            return bytes.toByteArray();
        }
    }

    /** One call as the app sent it: HEAD and BODY of its REQ_MESSAGE, and the uploaded files. */
    public static class Request {
        public final Backend backend;
        public final String api;
        public final JsonObject head;
        public final JsonObject body;
        public final Map<String, byte[]> files = new HashMap<>();

        Request(Backend backend, String api, String contentType, byte[] data) throws IOException {
            this.backend = backend;
            this.api = api;
            Map<String, String> fields = new HashMap<>();
            if (contentType != null && contentType.startsWith("multipart/")) {
                String raw = new String(data, StandardCharsets.ISO_8859_1);
                String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
                for (String part : raw.split(Pattern.quote(boundary))) {
                    int split = part.indexOf("\r\n\r\n");
                    Matcher name = PART_NAME.matcher(part);
                    if (split < 0 || !name.find() || name.start() > split) continue;
                    byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                    if (part.substring(0, split).contains("filename=")) files.put(name.group(1), value);
                    else fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            } else {
                for (String pair : new String(data, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String message = fields.get("REQ_MESSAGE");
            if (message == null) throw new Fail("502", "缺少REQ_MESSAGE");
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            head = json.has("HEAD") ? json.getAsJsonObject("HEAD") : new JsonObject();
            body = json.has("BODY") && json.get("BODY").isJsonObject() ? json.getAsJsonObject("BODY") : new JsonObject();
        }

        /** The BODY parameter as text, "" when absent. */
        public String str(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        /** The user of the session that HEAD.TOKEN names; "001" when there is none. */
        public JsonObject user() {
            JsonElement token = head.get("TOKEN");
            JsonObject user = token == null || token.isJsonNull() ? null : backend.sessions.get(token.getAsString());
            if (user == null) throw new Fail("001", "登录已失效，请重新登录");
            return user;
        }
    }

    /** Runs the stand-in alone: java -cp target/classes:<gson jar> standin.backend.Backend [port] */
    public static void main(String[] args) throws Exception {
        running = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in backend at " + running.baseUrl());
        Thread.currentThread().join();
    }
}
