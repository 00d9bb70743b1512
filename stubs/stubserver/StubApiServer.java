/*
 * Stand-in for the app's backend API server, which is not available here: a small HTTP server on
 * loopback answering the api/<method> calls the app makes, in the envelope that
 * utils/net/CustomGsonResponseConverter reads: {"ret":200,"msg":"","data":{"code","msg","info"}}.
 * Config, slides, topics, items and the first account come from seed.json beside this class;
 * registered users, tokens and uploaded files live in memory.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubApiServer {
    /** The same key and iv as the app's AESCipherforJiaMi. */
    private static final String KEY = "JieShouKey202016";
    private static final String IV = "JieShouIv2020168";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PART_NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");

    private final HttpServer server;
    private final JsonObject seed;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private volatile boolean encrypt;
    /** A small picture, upload 1, that the seed's slide thumbs point at ({base} stands for this server's address). */
    private static final String PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAYAAABytg0kAAAAEUlEQVR42mOwr///H4QZYAwAXQIK8YiNGf8AAAAASUVORK5CYII=";

    private StubApiServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(StubApiServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            seed = GSON.fromJson(in, JsonObject.class);
        }
        uploads.add(Base64.getDecoder().decode(PICTURE));
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.add(u.getAsJsonObject());
        }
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
        StubApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stub API server listening at " + s.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** When on, the data of a 200 reply goes AES-encrypted and the body is wrapped in newlines. */
    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    /** The live seed (config, slides, topics, items, demo_items), for tests that vary the replies. */
    public JsonObject seed() {
        return seed;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/uploads/")) {
            int n = path.substring(9).matches("\\d{1,9}") ? Integer.parseInt(path.substring(9)) : 0;
            byte[] file = n >= 1 && n <= uploads.size() ? uploads.get(n - 1) : null;
            send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] file = null;
            if (type.startsWith("multipart/form-data")) {
                file = parseMultipart(body, type, p);
            } else if (type.startsWith("application/x-www-form-urlencoded") || body.length == 0) {
                parseForm(new String(body, UTF_8), p);
            } else {
                throw new IllegalArgumentException("unsupported content type " + type);
            }
            if (!path.startsWith("/api/")) {
                throw new IllegalArgumentException("unknown path " + path);
            }
            JsonObject data = call(path.substring(5), p, file);
            reply.addProperty("ret", 200);
            reply.addProperty("msg", "");
            if (encrypt) {
                reply.addProperty("data", encrypt(GSON.toJson(data).replace("{base}", baseUrl())));
            } else {
                reply.add("data", data);
            }
        } catch (IllegalArgumentException e) {
            reply = error(400, e.getMessage());
        } catch (Exception e) {
            reply = error(500, "server error: " + e);
        }
        String json = GSON.toJson(reply).replace("{base}", baseUrl());
        send(ex, 200, "application/json; charset=UTF-8", (encrypt && reply.get("ret").getAsInt() == 200 ? "\n" + json + "\n" : json).getBytes(UTF_8));
    }

    private JsonObject call(String name, Map<String, String> p, byte[] file) {
        JsonObject u;
        switch (name) {
            case "getConfig":
                return seed.has("config") ? result(0, "", seed.get("config")) : result(1, "no config for this app", null);
            case "register": {
                String mobile = need(p, "mobile"), password = need(p, "password");
                if (userBy("mobile", mobile) != null) {
                    return result(1, "mobile already registered", null);
                }
                int id = 1;
                for (JsonObject o : users) {
                    id = Math.max(id, o.get("id").getAsInt() + 1);
                }
                u = new JsonObject();
                u.addProperty("id", id);
                u.addProperty("mobile", mobile);
                u.addProperty("password", password);
                u.addProperty("nickname", "User" + id);
                u.addProperty("avatar", "");
                u.addProperty("sex", 0);
                users.add(u);
                return result(0, "", session(u));
            }
            case "login":
                u = userBy("mobile", need(p, "account"));
                if (u == null || !u.get("password").getAsString().equals(need(p, "password"))) {
                    return result(1, "wrong account or password", null);
                }
                return result(0, "", session(u));
            case "profile":
            case "updateProfile":
            case "bindMobile":
            case "resetPwd":
                return userCall(name, p);
            case "getSlideList":
                num(p, "type");
                return result(0, "", seed.get("slides"));
            case "getTopicDataList":
                num(p, "is_checked");
                return result(0, "", slice(seed.getAsJsonArray("topics"), 0, num(p, "pagesize")));
            case "getDataList": {
                int size = num(p, "page_size"), page = Math.max(1, num(p, "page"));
                return result(0, "", slice(seed.getAsJsonArray("items"), (page - 1) * size, size));
            }
            case "imagesUpload":
            case "fileUpload": {
                if (file == null) {
                    throw new IllegalArgumentException("missing file part");
                }
                uploads.add(file);
                JsonObject info = new JsonObject();
                info.addProperty("url", baseUrl() + "uploads/" + uploads.size());
                return result(0, "", info);
            }
            case "demoGet": {
                JsonObject info = new JsonObject();
                info.add("items", seed.get("demo_items"));
                return result(0, "", info);
            }
            default:
                throw new IllegalArgumentException("unknown path /api/" + name);
        }
    }

    /** The calls acting on a user: user_id and token must belong together. */
    private JsonObject userCall(String name, Map<String, String> p) {
        int id = num(p, "user_id");
        Integer owner = tokens.get(need(p, "token"));
        JsonObject u = userBy("id", String.valueOf(id));
        if (owner == null || owner != id || u == null) {
            return result(1, "token invalid", null);
        }
        switch (name) {
            case "profile":
                JsonObject copy = u.deepCopy();
                copy.remove("password");
                return result(0, "", copy);
            case "updateProfile":
                u.addProperty("nickname", need(p, "nickname"));
                break;
            case "bindMobile":
                u.addProperty("mobile", need(p, "mobile"));
                break;
            default:
                if (!u.get("password").getAsString().equals(need(p, "ypwd"))) {
                    return result(1, "old password is wrong", null);
                }
                u.addProperty("password", need(p, "pwd"));
        }
        return result(0, "", new JsonArray());
    }

    private JsonObject userBy(String key, String value) {
        for (JsonObject u : users) {
            if (u.get(key).getAsString().equals(value)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.get("id").getAsInt());
        JsonObject info = new JsonObject();
        info.add("id", u.get("id"));
        info.addProperty("token", token);
        return info;
    }

    private static JsonArray slice(JsonArray all, int from, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < all.size() && i < from + count; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject result(int code, String msg, JsonElement info) {
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("msg", msg);
        data.add("info", info);
        return data;
    }

    private static JsonObject error(int ret, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ret", ret);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null) {
            throw new IllegalArgumentException("missing " + key);
        }
        return value;
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(need(p, key).trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad number for " + key);
        }
    }

    private static void parseForm(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    /** Puts the text parts into p and returns the bytes of the (last) file part, or null. */
    private static byte[] parseMultipart(byte[] body, String type, Map<String, String> p) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            throw new IllegalArgumentException("multipart without boundary");
        }
        String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String[] parts = new String(body, ISO_8859_1).split(Pattern.quote(boundary), -1);
        if (parts.length < 3) {
            throw new IllegalArgumentException("malformed multipart body");
        }
        byte[] file = null;
        for (int i = 1; i < parts.length && !parts[i].startsWith("--"); i++) {
            int h = parts[i].indexOf("\r\n\r\n");
            Matcher m = PART_NAME.matcher(h < 0 ? "" : parts[i].substring(0, h));
            if (!m.find() || !parts[i].endsWith("\r\n")) {
                throw new IllegalArgumentException("malformed multipart part");
            }
            byte[] value = parts[i].substring(h + 4, parts[i].length() - 2).getBytes(ISO_8859_1);
            if (parts[i].substring(0, h).contains("filename=")) {
                file = value;
            } else {
                p.put(m.group(1), new String(value, UTF_8));
            }
        }
        return file;
    }

    private static String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"), new IvParameterSpec(IV.getBytes(UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(UTF_8)));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
