// Stand-in for the app's backend server: a small in-memory JSON API for local runs and tests.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern USER_PATH = Pattern.compile("/users/(\\d+)/");
    private static final String[] USER_KEYS =
            {"id", "mobile", "first_name", "last_name", "username", "avatar", "role_display"};

    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer http;

    /** Ends a request early with the given status and JSON body. */
    @SuppressWarnings("serial")
    private static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    public ApiServer(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        data.getAsJsonArray("users").forEach(u -> users.add(u.getAsJsonObject()));
        data.getAsJsonArray("transactions").forEach(t -> transactions.add(t.getAsJsonObject()));
        users.stream().filter(u -> !str(u, "token").isEmpty())
                .forEach(u -> tokens.put(str(u, "token"), u.get("id").getAsInt()));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8000;
        new ApiServer(port, Path.of(args[0]));
        System.out.println("Serving http://localhost:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            if (method.equals("GET") && path.startsWith("/media/")) {
                byte[] bytes = media.get(path.substring(7));
                String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
                if (bytes != null) {
                    send(ex, 200, ext.equals("png") ? "image/png" : ext.matches("jpe?g") ? "image/jpeg"
                            : "application/octet-stream", bytes);
                    return;
                }
            }
            int status = 200;
            JsonElement body;
            try {
                body = route(ex, method, path);
            } catch (Fail f) {
                status = f.status;
                body = f.body;
            } catch (RuntimeException e) {
                status = 400;
                body = obj("detail", "Bad request: " + e);
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
        }
    }

    private JsonObject route(HttpExchange ex, String method, String path) throws IOException {
        Matcher userPath = USER_PATH.matcher(path);
        return switch (method + " " + path) {
            case "POST /users/verify/" -> verify(readJson(ex));
            case "GET /users/balance/" -> balance(auth(ex));
            case "POST /users/logout/" -> {
                auth(ex);
                yield logout(token(ex));
            }
            case "POST /devices/" -> registerDevice(auth(ex), readJson(ex));
            case "POST /files/" -> {
                auth(ex);
                yield upload(ex);
            }
            case "GET /transactions/" -> transactions(auth(ex), query(ex.getRequestURI().getRawQuery()));
            default -> {
                if (!method.equals("PATCH") || !userPath.matches()) {
                    throw new Fail(404, obj("detail", "Not found."));
                }
                yield updateUser(auth(ex), Integer.parseInt(userPath.group(1)), readJson(ex));
            }
        };
    }

    private synchronized JsonObject verify(JsonObject body) {
        JsonObject user = users.stream().filter(u -> str(u, "mobile").equals(str(body, "mobile"))).findFirst()
                .orElseThrow(() -> new Fail(400, obj("error", List.of("کاربری با این شماره موبایل یافت نشد."))));
        if (!str(user, "code").equals(str(body, "code"))) {
            throw new Fail(400, obj("codeError", List.of("کد تایید نادرست است.")));
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsInt());
        return obj("token", token, "user", userJson(user), "permissions", user.get("permissions"));
    }

    private synchronized JsonObject balance(int userId) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject t : transactions) {
            if (isWallet(t, "wallet_dst", userId)) balance = balance.add(t.get("amount").getAsBigDecimal());
            if (isWallet(t, "wallet_src", userId)) balance = balance.subtract(t.get("amount").getAsBigDecimal());
        }
        return obj("balance", balance, "user", userJson(user(userId)));
    }

    private synchronized JsonObject logout(String token) {
        tokens.remove(token); // only the presented token; the user's other sessions stay valid
        return obj("status_code", 200);
    }

    private synchronized JsonObject registerDevice(int userId, JsonObject body) {
        user(userId).add("registration_id", body.get("registration_id"));
        return obj("registration_id", body.get("registration_id"));
    }

    private synchronized JsonObject updateUser(int userId, int targetId, JsonObject body) {
        if (userId != targetId) throw new Fail(403, obj("detail", "You may only change your own profile."));
        user(userId).add("avatar", body.get("avatar"));
        return userJson(user(userId));
    }

    /** Stores the part named "file" of a multipart/form-data body. */
    private JsonObject upload(HttpExchange ex) throws IOException {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)")
                .matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        // ISO-8859-1 maps each byte to one char, so string offsets are byte offsets.
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        String delimiter = boundary.find() ? "--" + boundary.group(1) : null;
        for (int at = delimiter == null ? -1 : body.indexOf(delimiter); at >= 0; ) {
            int headersEnd = body.indexOf("\r\n\r\n", at);
            int end = headersEnd < 0 ? -1 : body.indexOf("\r\n" + delimiter, headersEnd);
            if (end < 0) break;
            String headers = body.substring(at, headersEnd);
            if (headers.matches("(?is).*content-disposition:[^\r\n]*[; ]name=\"file\".*")) {
                Matcher filename = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(headers);
                String ext = filename.find() && filename.group(1) != null ? filename.group(1) : "";
                String name = UUID.randomUUID() + ext;
                media.put(name, body.substring(headersEnd + 4, end).getBytes(ISO_8859_1));
                return obj("file", "/media/" + name);
            }
            at = end + 2;
        }
        throw new Fail(400, obj("file", List.of("No file was submitted.")));
    }

    private synchronized JsonObject transactions(int userId, Map<String, String> query) {
        String from = query.getOrDefault("from", ""), to = query.getOrDefault("to", "");
        String pageParam = query.getOrDefault("page", "");
        int page = pageParam.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageParam));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : transactions) {
            String date = str(t, "date");
            if ((isWallet(t, "wallet_src", userId) || isWallet(t, "wallet_dst", userId))
                    && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) {
                mine.add(t);
            }
        }
        JsonArray list = new JsonArray();
        int start = (page - 1) * 10;
        for (JsonObject t : mine.subList(Math.min(start, mine.size()), Math.min(start + 10, mine.size()))) {
            JsonObject copy = t.deepCopy();
            copy.add("wallet_src", walletJson(t.get("wallet_src")));
            copy.add("wallet_dst", walletJson(t.get("wallet_dst")));
            list.add(copy);
        }
        return obj("transactions", list, "next", start + 10 < mine.size() ? String.valueOf(page + 1) : null);
    }

    private synchronized int auth(HttpExchange ex) {
        Integer userId = tokens.get(String.valueOf(token(ex)));
        if (userId == null) throw new Fail(401, obj("detail", "Invalid or missing token."));
        return userId;
    }

    private static String token(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Token ") ? header.substring(6).trim() : null;
    }

    private JsonObject user(int id) {
        return users.stream().filter(u -> u.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    private static JsonObject userJson(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String key : USER_KEYS) out.add(key, user.get(key));
        return out;
    }

    private JsonElement walletJson(JsonElement id) {
        JsonObject user = id == null || id.isJsonNull() ? null : user(id.getAsInt());
        return user == null ? JsonNull.INSTANCE : obj("id", user.get("id"),
                "fullname", str(user, "first_name") + " " + str(user, "last_name"), "avatar", user.get("avatar"));
    }

    private static boolean isWallet(JsonObject t, String key, int userId) {
        return !str(t, key).isEmpty() && t.get(key).getAsInt() == userId;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A JSON object from alternating keys and values (null values stay as JSON null). */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            out.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return out;
    }

    private static JsonObject readJson(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
