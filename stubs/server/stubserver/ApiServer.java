// Stand-in for the app's API server (the real one can't be had): a small working replacement on the JDK's HttpServer.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Seed data: seed.json beside this class (class path); state lives in memory (State). HTTP, on a loopback port:
 * - POST {root}path with a JSON body (query/form parameters are merged in) answers
 *   {"flag":0,"msg":"成功","data":...}; a refusal answers flag 1 with the reason in msg, flag 2 when the token is
 *   missing, expired or not logged in. Unknown paths answer HTTP 404. The paths are the keys registered by
 *   CompanyApi, UserApi, CourseApi and TikuApi.
 * - GET /apps/latest/PACKAGE?api_token=KEY: the update check, a bare JSON object
 *   {version, versionShort, changelog, install_url}.
 * - {root}company/getSocketConfig (GET or POST, companyId): the socket's base address as plain text,
 *   "tcp://127.0.0.1:PORT/socket".
 * - GET /files/img/NAME.png (generated image), /files/page/NAME.html, /files/app/update.apk (the file named by the
 *   system property stubserver.apk, else target/resources.ap_), /files/video/LESSONID.mp4, /files/head/NAME
 *   (uploaded avatars), /files/tiku/subjectID.zip (zip holding subjectID.db); Range requests are honoured.
 *
 * Socket (the address above; one JSON object per line, UTF-8, both ways):
 *   app -> server  {"type":"bind","token":"..."}        binds the connection to the token's user
 *                                                     (or {"type":"bind","userId":1001}); send again after each
 *                                                     login/logout or token change
 *                  {"type":"ping"}                      answered {"type":"pong"}
 *   server -> app  {"type":"bound","userId":1001}       acknowledgement (userId -1 when not logged in)
 *                  {"type":"loginElsewhere","userId":1001,"msg":"您的账号已在其他位置登录，请重新登录"}
 *                                                     sent when that account logs in again (user/login) with a
 *                                                     different token; the connection is then unbound.
 */
public class ApiServer {
    interface Api {
        Object call(Req q);
    }

    /** A refusal: flag and message go to the app as they are. */
    static final class Fail extends RuntimeException {
        final int flag;

        Fail(int flag, String msg) {
            super(msg);
            this.flag = flag;
        }
    }

    /** An answer sent as it is, without the flag/msg/data wrapper. */
    static final class Bare {
        final JsonElement body;

        Bare(JsonElement body) {
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();

    final Map<String, Api> apis = new HashMap<>();
    final State state;
    private HttpServer http;
    private ServerSocket socketServer;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private ExecutorService pool;

    /** The last sms code the server made for this phone number (any type), or null. */
    public static String lastSmsCode(String phone) {
        return SMS_CODES.get(phone);
    }

    static void smsSent(String phone, String code) {
        SMS_CODES.put(phone, code);
    }

    private ApiServer() {
        state = new State();
        CompanyApi.register(this);
        UserApi.register(this);
        CourseApi.register(this);
        TikuApi.register(this);
    }

    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer();
            InetAddress lo = InetAddress.getLoopbackAddress();
            s.socketServer = new ServerSocket(0, 50, lo);
            s.http = HttpServer.create(new InetSocketAddress(lo, port), 0);
            s.http.createContext("/", s::handle);
            s.pool = Executors.newCachedThreadPool();
            s.http.setExecutor(s.pool);
            s.http.start();
            s.state.base = "http://127.0.0.1:" + s.port();
            Thread t = new Thread(s::acceptLoop, "stub-socket");
            t.setDaemon(true);
            t.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String root() {
        return "http://127.0.0.1:" + port() + "/appApi/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The live seed data: tests may change values in it (e.g. sysConfig.serviceMember) before the app asks. */
    public JsonObject seed() {
        return state.seed;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            socketServer.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) c.close();
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.root());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
            if (path.startsWith("/files/")) {
                Downloads.serve(this, ex, path.substring(7));
                return;
            }
            Api api = apis.get(path.startsWith("/appApi/") ? path.substring(8) : path.startsWith("/apps/latest/") ? "apps/latest" : "");
            if (api == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req q = new Req(state, params(ex));
            Object out;
            synchronized (state) {
                try {
                    Object data = api.call(q);
                    if (data instanceof byte[] || data instanceof Bare) {
                        out = data instanceof Bare ? ((Bare) data).body.deepCopy() : data;
                    } else {
                        JsonObject r = new JsonObject();
                        r.addProperty("flag", 0);
                        r.addProperty("msg", "成功");
                        r.add("data", data instanceof JsonElement ? ((JsonElement) data).deepCopy() : GSON.toJsonTree(data));
                        out = r;
                    }
                } catch (Fail f) {
                    JsonObject r = new JsonObject();
                    r.addProperty("flag", f.flag);
                    r.addProperty("msg", f.getMessage());
                    out = r;
                }
            }
            if (out instanceof byte[]) {
                send(ex, 200, "text/plain; charset=utf-8", (byte[]) out);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(absolute((JsonElement) out)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** JSON body (or form body) plus query parameters. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(p, query);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                p.add(e.getKey(), e.getValue());
            }
        } else if (!body.isEmpty()) {
            form(p, body);
        }
        return p;
    }

    private static void form(JsonObject p, String s) throws IOException {
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.addProperty(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Seed paths "/files/..." become absolute URLs of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(state.base + e.getAsString());
        }
        return e;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    // ---------------------------------------------------------------- socket

    String socketAddress() {
        return "tcp://127.0.0.1:" + socketServer.getLocalPort() + "/socket";
    }

    private void acceptLoop() {
        while (!socketServer.isClosed()) {
            try {
                Conn c = new Conn(socketServer.accept());
                conns.add(c);
                Thread t = new Thread(c, "stub-socket-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Tells every connection bound to userId, except those bound with keepToken, that the account logged in again. */
    void loginElsewhere(long userId, String keepToken) {
        for (Conn c : conns) {
            if (c.userId == userId && (keepToken == null || !keepToken.equals(c.token))) {
                JsonObject m = new JsonObject();
                m.addProperty("type", "loginElsewhere");
                m.addProperty("userId", userId);
                m.addProperty("msg", "您的账号已在其他位置登录，请重新登录");
                c.userId = -1;
                c.send(m);
            }
        }
    }

    private final class Conn implements Runnable {
        final Socket s;
        PrintWriter out;
        volatile long userId = -1;
        volatile String token;

        Conn(Socket s) {
            this.s = s;
        }

        public void run() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
                out = new PrintWriter(new java.io.OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.trim().isEmpty()) continue;
                    JsonObject m = new JsonParser().parse(line).getAsJsonObject();
                    String type = m.has("type") ? m.get("type").getAsString() : "";
                    JsonObject r = new JsonObject();
                    if ("bind".equals(type)) {
                        synchronized (state) {
                            token = m.has("token") ? m.get("token").getAsString() : null;
                            Long u = token == null ? null : state.tokens.get(token);
                            userId = u != null ? u : m.has("userId") ? m.get("userId").getAsLong() : -1;
                        }
                        r.addProperty("type", "bound");
                        r.addProperty("userId", userId);
                    } else {
                        r.addProperty("type", "pong");
                    }
                    send(r);
                }
            } catch (IOException | RuntimeException ignored) {
            } finally {
                close();
            }
        }

        synchronized void send(JsonObject m) {
            if (out != null) out.println(GSON.toJson(m));
        }

        void close() {
            conns.remove(this);
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
