/*
 * Stand-in for the app's backend API server: answers the api/<method> calls on loopback in the envelope
 * {"ret":200,"msg":"","data":{"code","msg","info"}}, from seed.json, numbered list entries and what calls add.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubApiServer {
    private static final Gson GSON = new Gson();
    /** Upload 1, the seed's {base}uploads/1 ({base}: this server's address). */
    private static final String PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAYAAABytg0kAAAAEUlEQVR42mOwr///H4QZYAwAXQIK8YiNGf8AAAAASUVORK5CYII=";

    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private volatile boolean encrypt;

    private StubApiServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(StubApiServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            seed = GSON.fromJson(in, JsonObject.class);
        }
        seed.add("topics", numbered(6, "title", "Topic "));
        seed.add("items", numbered(15, "title", "Story "));
        seed.add("demo_items", numbered(5, "name", "Demo item "));
        uploads.put("/uploads/1", Base64.getDecoder().decode(PICTURE));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubApiServer start(int port) {
        try {
            return new StubApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("Stub API server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8765).baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** When on, a 200 reply's data goes AES-encrypted, as a string. */
    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public JsonObject seed() {
        return seed;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out = uploads.getOrDefault(path, new byte[0]);
        if (path.startsWith("/uploads/")) {
            ex.sendResponseHeaders(out.length == 0 ? 404 : 200, out.length == 0 ? -1 : out.length);
        } else {
            out = reply(ex, path).getBytes(UTF_8);
            ex.sendResponseHeaders(200, out.length);
        }
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String reply(HttpExchange ex, String path) {
        try {
            Map<String, String> p = params(new String(ex.getRequestBody().readAllBytes(), ISO_8859_1),
                    String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            String data = GSON.toJson(call(path.replaceFirst("^/api/", ""), p)).replace("{base}", baseUrl());
            return "{\"ret\":200,\"msg\":\"\",\"data\":" + (encrypt ? GSON.toJson(encrypt(data)) : data) + "}";
        } catch (Exception e) {
            return GSON.toJson(Map.of("ret", e instanceof IllegalArgumentException ? 400 : 500, "msg", String.valueOf(e.getMessage())));
        }
    }

    private JsonObject call(String name, Map<String, String> p) {
        JsonObject u = null;
        // Every form call carries the app's four common values.
        for (String key : name.matches("demoGet|imagesUpload") ? new String[0] : new String[]{"channel_number", "appkey", "client", "version"}) {
            need(p, key);
        }
        // The calls acting on a user: user_id and token must belong together.
        if (name.matches("profile|updateProfile|bindMobile|resetPwd")) {
            u = userBy("id", need(p, "user_id"));
            if (u == null || !new JsonPrimitive(need(p, "token")).equals(u.get("token"))) {
                return result(1, "token invalid", null);
            }
        }
        switch (name) {
            case "getConfig":
                return seed.has("config") ? result(0, "", seed.get("config")) : result(1, "no config for this app", null);
            case "register":
                if (userBy("mobile", need(p, "mobile")) != null) {
                    return result(1, "mobile already registered", null);
                }
                int id = seed.getAsJsonArray("users").size() + 1;
                u = GSON.toJsonTree(Map.of("id", id, "mobile", p.get("mobile"), "password", need(p, "password"),
                        "nickname", "User" + id, "avatar", "")).getAsJsonObject();
                seed.getAsJsonArray("users").add(u);
                return result(0, "", session(u));
            case "login":
                u = userBy("mobile", need(p, "account"));
                if (u == null || !new JsonPrimitive(need(p, "password")).equals(u.get("password"))) {
                    return result(1, "wrong account or password", null);
                }
                return result(0, "", session(u));
            case "profile":
                JsonObject copy = u.deepCopy();
                copy.remove("password");
                copy.remove("token");
                return result(0, "", copy);
            case "updateProfile":
                u.addProperty("nickname", need(p, "nickname"));
                break;
            case "bindMobile":
                u.addProperty("mobile", need(p, "mobile"));
                break;
            case "resetPwd":
                if (!new JsonPrimitive(need(p, "ypwd")).equals(u.get("password"))) {
                    return result(1, "old password is wrong", null);
                }
                u.addProperty("password", need(p, "pwd"));
                break;
            case "getSlideList":
                num(p, "type");
                return result(0, "", seed.get("slides"));
            case "getTopicDataList":
                num(p, "is_checked");
                return result(0, "", slice(seed.getAsJsonArray("topics"), 0, num(p, "pagesize")));
            case "getDataList":
                int size = num(p, "page_size");
                return result(0, "", slice(seed.getAsJsonArray("items"), (Math.max(1, num(p, "page")) - 1) * size, size));
            case "imagesUpload":
                need(p, "filename");
                String url = "uploads/" + need(p, "body") + "/" + (uploads.size() + 1);
                uploads.put("/" + url, need(p, "file").getBytes(ISO_8859_1));
                return result(0, "", GSON.toJsonTree(Map.of("url", baseUrl() + url)));
            case "demoGet":
                return result(0, "", GSON.toJsonTree(Map.of("items", seed.get("demo_items"))));
            default:
                throw new IllegalArgumentException("unknown call " + name);
        }
        return result(0, "", new JsonArray());
    }

    private static JsonArray numbered(int count, String key, String prefix) {
        JsonArray out = new JsonArray();
        for (int i = 1; i <= count; i++) {
            out.add(GSON.toJsonTree(Map.of("id", i, key, prefix + i)));
        }
        return out;
    }

    private JsonObject userBy(String key, String value) {
        for (JsonElement u : seed.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get(key).getAsString().equals(value)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonElement session(JsonObject u) {
        u.addProperty("token", UUID.randomUUID().toString());
        return GSON.toJsonTree(Map.of("id", u.get("id"), "token", u.get("token")));
    }

    private static JsonElement slice(JsonArray all, int from, int count) {
        return GSON.toJsonTree(all.asList().subList(Math.min(from, all.size()), Math.min(from + count, all.size())));
    }

    private static JsonObject result(int code, String msg, JsonElement info) {
        JsonObject data = GSON.toJsonTree(Map.of("code", code, "msg", msg)).getAsJsonObject();
        data.add("info", info);
        return data;
    }

    private static String need(Map<String, String> p, String key) {
        if (!p.containsKey(key)) {
            throw new IllegalArgumentException("missing " + key);
        }
        return p.get(key);
    }

    /** A bad number gives a NumberFormatException: a 400 reply. */
    private static int num(Map<String, String> p, String key) {
        return Integer.parseInt(need(p, key).trim());
    }

    /** The fields of a form or multipart body; a multipart value keeps its bytes as ISO-8859-1 chars. */
    private static Map<String, String> params(String body, String type) {
        Map<String, String> p = new HashMap<>();
        if (type.startsWith("multipart/")) {
            for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int n = part.indexOf(" name=\"") + 7;
                int h = part.indexOf("\r\n\r\n");
                if (n >= 7 && h > n) {
                    p.put(part.substring(n, part.indexOf('"', n)), part.substring(h + 4, part.length() - 2));
                }
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], UTF_8));
            }
        }
        return p;
    }

    private static String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("JieShouKey202016".getBytes(UTF_8), "AES"),
                new IvParameterSpec("JieShouIv2020168".getBytes(UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(UTF_8)));
    }
}
