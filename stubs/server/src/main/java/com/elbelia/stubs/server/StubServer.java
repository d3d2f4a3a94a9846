/*
 * STAND-IN for the marketplace server, which can't be had here (README, "The stand-in server"). Plain Java: the JDK's HttpServer
 * and Gson, all state in memory, master data from seed.json beside this class. Every answer is computed from what
 * clients sent before (accounts, sessions, push registrations, options) and from the seed; nothing is a fixed answer
 * per request. Requests must carry a valid OAuth 1.0a HMAC-SHA1 signature (consumer key "" / secret "" unless other
 * consumers are given); an oauth_token must be one this server issued.
 *
 * Run alone:  java -cp stub-server.jar:gson.jar com.elbelia.stubs.server.StubServer [port]
 * In-process: StubServer server = StubServer.start(0); ... server.baseUrl() ... server.stop();
 *
 * New endpoints: one line each in the handler table in routes(), one method below it; an area's endpoints in a class
 * of their own beside this one (package access), registered from routes().
 */
package com.elbelia.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** One request as the server saw it; kept so callers can see what clients sent. */
    public static final class Recorded {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final Map<String, String> params;
        public final String userId;

        Recorded(String method, String path, Map<String, String> headers, Map<String, String> params, String userId) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.params = params;
            this.userId = userId;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** An error answer: HTTP status plus the body that the app's ErrorResponse/NewErrorResponse read. */
    static final class ApiException extends Exception {
        final int status;
        final int code;
        final JsonArray details = new JsonArray();

        ApiException(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        ApiException detail(String key, String rule, String message, String input) {
            JsonObject d = new JsonObject();
            d.addProperty("key", key);
            d.addProperty("rule", rule);
            d.addProperty("message", message);
            d.addProperty("input", input);
            details.add(d);
            return this;
        }

        JsonObject body() {
            JsonObject o = new JsonObject();
            o.addProperty("error", true);
            o.addProperty("errorcode", code);
            o.addProperty("errormessage", getMessage());
            o.add("errordetails", details);
            return o;
        }
    }

    static final class User {
        String id, username, password, email, phone, groupId, province, verificationCode;
        long joinDate, lastLogin, lastLogout;
        JsonObject options;
    }

    static final class Session {
        final String token, secret, userId, deviceId;

        Session(String token, String secret, String userId, String deviceId) {
            this.token = token;
            this.secret = secret;
            this.userId = userId;
            this.deviceId = deviceId;
        }
    }

    /** One incoming call: method, path, parameters (query, form, path), headers and the caller's session. */
    static final class Call {
        final String method, path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        Session session;

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String param(String name) {
            return params.get(name);
        }

        String required(String name) throws ApiException {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiException(400, 400, "Parameter " + name + " wajib diisi").detail(name, "required",
                        "Wajib diisi", value == null ? "" : value);
            }
            return value;
        }
    }

    interface Handler {
        Object handle(Call call) throws ApiException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    private static final int ERROR_WRONG_LOGIN = 1002;
    private static final int ERROR_INVALID_TOKEN = 111;

    final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    final JsonObject seed;
    private final Map<String, String> consumers = new ConcurrentHashMap<>();
    private final Map<String, User> usersById = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Long> dbVersions = new ConcurrentHashMap<>();
    private final List<String[]> pushRegistrations = new CopyOnWriteArrayList<>();
    private final List<Recorded> recorded = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1000);
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private BrowseRoutes browse;

    public StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json missing", e);
        }
        consumers.put("", "");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("db_versions").entrySet()) {
            dbVersions.put(e.getKey(), e.getValue().getAsLong());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            createUser(u.get("username").getAsString(), u.get("password").getAsString(), u.get("email").getAsString(),
                    u.get("usergroupid").getAsString(), u.get("province").getAsString());
        }
        routes();
    }

    /** The handler table: method, path relative to the base URL (path parameters in braces), handler. */
    private void routes() {
        route("GET", "v1/versions", this::versionCheck);
        route("GET", "v1/dbupdate", this::dbUpdates);
        route("GET", "lapakinfo", this::lapakInfo);
        route("GET", "v1/lapak/settings", c -> seed.get("lapak_settings"));
        route("GET", "v1/content/countries", c -> listResponse(seed.getAsJsonArray("countries"), null, null));
        route("GET", "v1/content/locations", c -> listResponse(seed.getAsJsonArray("provinces"), null, null));
        route("GET", "v1/fjb/location/provinces", c -> listResponse(seed.getAsJsonArray("provinces"), null, null));
        route("GET", "v1/fjb/location/provinces/{provinceId}/cities", c -> listResponse(seed.getAsJsonArray("cities"), "province_id", c.param("provinceId")));
        route("GET", "v1/fjb/location/cities/{cityId}/areas", c -> listResponse(seed.getAsJsonArray("areas"), "city_id", c.param("cityId")));
        route("GET", "v1/fjb/banks", c -> listResponse(seed.getAsJsonArray("banks"), null, null));
        route("GET", "v1/fjb/bi_banks", c -> listResponse(seed.getAsJsonArray("bi_banks"), null, null));
        route("GET", "v1/fjb/elbelia_banks", c -> listResponse(seed.getAsJsonArray("elbelia_banks"), null, null));
        route("POST", "v1/authentication", this::signIn);
        route("DELETE", "v1/authentication", this::signOut);
        route("POST", "v1/signup/user", this::signUp);
        route("POST", "v1/user/verifications", this::requestVerificationCode);
        route("GET", "user", this::currentUser);
        route("GET", "user/option", c -> currentUserOf(c).options);
        route("POST", "user/option", this::updateOptions);
        route("GET", "user/{userId}", c -> profile(userById(c.param("userId"))));
        route("POST", "notification/push/android", this::registerPush);
        route("DELETE", "notification/push/android", this::unregisterPush);
        // each area's endpoints stand in its own class beside this one, registered on the line under its name
        // account
        new AccountRoutes(this);

        // browsing
        browse = new BrowseRoutes(this);
        browse.register();

        // products
        ProductRoutes.register(this);

        // buying
        BuyRoutes.register(this);

        // messages
        new MessageRoutes(this);

        // money
        new MoneyRoutes(this);

        // shared
        new SharedRoutes(this).register();

        // start
    }

    void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    // ---------------------------------------------------------------- endpoints

    /** required: the client's version (from its User-Agent) is below the minimum; update: below the latest. */
    private Object versionCheck(Call c) {
        JsonObject v = seed.getAsJsonObject("version");
        Matcher m = Pattern.compile("(\\d+(?:\\.\\d+)+)\\s*$").matcher(String.valueOf(c.headers.get("user-agent")));
        JsonObject o = new JsonObject();
        if (m.find()) {
            o.addProperty("required", compareVersions(m.group(1), v.get("minimum").getAsString()) < 0);
            o.addProperty("update", compareVersions(m.group(1), v.get("latest").getAsString()) < 0);
        } else {
            o.addProperty("required", false);
            o.addProperty("update", true);
        }
        return o;
    }

    private Object dbUpdates(Call c) {
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Long> e : new java.util.TreeMap<>(dbVersions).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("type", e.getKey());
            o.addProperty("last_update", e.getValue());
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** The categories as v1/categories lists them (BrowseRoutes.forums), provinces, smileys. */
    private Object lapakInfo(Call c) {
        JsonObject o = new JsonObject();
        o.add("forumlist", browse.forums());
        o.add("location_list", seed.getAsJsonArray("provinces"));
        o.add("smiley", seed.getAsJsonArray("smileys"));
        return o;
    }

    private Object signUp(Call c) throws ApiException {
        String username = c.required("username");
        String password = c.required("password");
        String identifier = c.required("identifier");
        ApiException invalid = new ApiException(400, 400, "Data pendaftaran tidak valid");
        if (findUser(username) != null) {
            invalid.detail("username", "unique", "Username sudah dipakai", username);
        } else if (!username.matches("[A-Za-z0-9_.]{3,30}")) {
            invalid.detail("username", "format", "Username hanya boleh huruf, angka, titik dan garis bawah (3-30)", username);
        }
        if (password.length() < 6) {
            invalid.detail("password", "min", "Password minimal 6 karakter", "");
        }
        boolean isEmail = identifier.contains("@");
        if (findUser(identifier) != null) {
            invalid.detail("identifier", "unique", "Email atau nomor telepon sudah terdaftar", identifier);
        }
        if (invalid.details.size() > 0) {
            throw invalid;
        }
        User user = createUser(username, password, isEmail ? identifier : null,
                seed.get("new_user_group_id").getAsString(), null);
        if (!isEmail) {
            user.phone = identifier;
        }
        Session session = openSession(user, c.param("unique_device_id"));
        JsonObject auth = new JsonObject();
        auth.addProperty("type", "oauth");
        auth.addProperty("key", session.token);
        auth.addProperty("secret", session.secret);
        JsonObject u = new JsonObject();
        u.addProperty("id", user.id);
        u.addProperty("usergroup_id", user.groupId);
        u.addProperty("username", user.username);
        JsonObject id = new JsonObject();
        id.addProperty("type", isEmail ? 1 : 0);
        id.addProperty("masked", mask(identifier));
        JsonObject o = new JsonObject();
        o.addProperty("result", "ok");
        o.add("auth", auth);
        o.add("user", u);
        o.add("identifier", id);
        return o;
    }

    private Object signIn(Call c) throws ApiException {
        String login = c.required("user");
        String password = c.required("pass");
        User user = findUser(login);
        if (user == null || !user.password.equals(password)) {
            throw new ApiException(400, ERROR_WRONG_LOGIN, "Username atau password salah");
        }
        user.lastLogin = now();
        return signedIn(user, c, AccountRoutes.of(this).emailVerified(user), AccountRoutes.of(this).phoneStatus(user));
    }

    /** Opens a session for the user on the caller's device and answers it as every sign-in does. */
    JsonObject signedIn(User user, Call c, boolean emailVerified, int phoneStatus) {
        Session session = openSession(user, c.param("unique_device_id"));
        JsonObject o = new JsonObject();
        o.addProperty("username", user.username);
        o.addProperty("userid", user.id);
        o.addProperty("token_key", session.token);
        o.addProperty("token_secret", session.secret);
        o.addProperty("expired", 0);
        o.addProperty("usergroupid", user.groupId);
        o.addProperty("email", user.email);
        o.addProperty("email_status", emailVerified ? 1 : 0);
        o.addProperty("phone", user.phone);
        o.addProperty("phone_status", phoneStatus);
        o.addProperty("creator", false);
        return o;
    }

    private Object signOut(Call c) {
        JsonObject o = new JsonObject();
        if (c.session == null) {
            o.addProperty("logout", "failed");
            return o;
        }
        sessions.remove(c.session.token);
        User user = usersById.get(c.session.userId);
        if (user != null) {
            user.lastLogout = now();
        }
        o.addProperty("logout", "success");
        return o;
    }

    /** A new code for the signed-in user, "sent" to the email or phone it signed up with. */
    private Object requestVerificationCode(Call c) throws ApiException {
        User user = currentUserOf(c);
        String identifier = user.email != null ? user.email : user.phone;
        if (identifier == null) {
            throw new ApiException(400, 400, "Akun belum punya email atau nomor telepon");
        }
        user.verificationCode = String.format("%06d", random.nextInt(1000000));
        JsonObject id = new JsonObject();
        id.addProperty("type", user.email != null ? 1 : 0);
        id.addProperty("masked", mask(identifier));
        JsonObject o = result("ok");
        o.add("identifier", id);
        return o;
    }

    /** GET user: the signed-in user, or the one named by ?username=. */
    private Object currentUser(Call c) throws ApiException {
        String username = c.param("username");
        if (username != null) {
            User user = findUser(username);
            if (user == null) {
                throw new ApiException(404, 404, "User tidak ditemukan");
            }
            return profile(user);
        }
        return profile(currentUserOf(c));
    }

    private Object updateOptions(Call c) throws ApiException {
        User user = currentUserOf(c);
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            if (user.options.has(e.getKey())) {
                try {
                    // the app sends switches as true/false (NotificationParam), GET user/option carries them as 1/0
                    String v = e.getValue();
                    user.options.addProperty(e.getKey(), "true".equalsIgnoreCase(v) ? 1
                            : "false".equalsIgnoreCase(v) ? 0 : Integer.parseInt(v));
                } catch (NumberFormatException ex) {
                    throw new ApiException(400, 400, "Nilai tidak valid").detail(e.getKey(), "integer", "Harus angka", e.getValue());
                }
            }
        }
        return result("ok");
    }

    private Object registerPush(Call c) throws ApiException {
        String id = c.required("id");
        String type = c.required("type");
        String userId = c.session == null ? "" : c.session.userId;
        pushRegistrations.removeIf(r -> r[1].equals(id) && r[2].equals(type));
        pushRegistrations.add(new String[]{userId, id, type});
        return result("ok");
    }

    private Object unregisterPush(Call c) throws ApiException {
        String id = c.required("id");
        String type = c.required("type");
        if (!pushRegistrations.removeIf(r -> r[1].equals(id) && r[2].equals(type))) {
            throw new ApiException(404, 404, "Perangkat belum terdaftar");
        }
        return result("ok");
    }

    // ---------------------------------------------------------------- state

    private User createUser(String username, String password, String email, String groupId, String province) {
        User u = new User();
        u.id = String.valueOf(nextUserId.incrementAndGet());
        u.username = username;
        u.password = password;
        u.email = email;
        u.groupId = groupId;
        u.province = province;
        u.joinDate = now();
        u.options = seed.getAsJsonObject("user_options").deepCopy();
        usersById.put(u.id, u);
        return u;
    }

    Session openSession(User user, String deviceId) {
        Session s = new Session(randomHex(16), randomHex(16), user.id, deviceId);
        sessions.put(s.token, s);
        return s;
    }

    User findUser(String login) {
        for (User u : usersById.values()) {
            if (u.username.equalsIgnoreCase(login) || login.equalsIgnoreCase(u.email) || login.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User userById(String id) throws ApiException {
        User u = usersById.get(id);
        if (u == null) {
            throw new ApiException(404, 404, "User tidak ditemukan");
        }
        return u;
    }

    User currentUserOf(Call c) throws ApiException {
        if (c.session == null) {
            throw new ApiException(401, 401, "Silakan login terlebih dahulu");
        }
        return userById(c.session.userId);
    }

    JsonObject profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userid", u.id);
        o.addProperty("username", u.username);
        o.addProperty("display_name", u.username);
        o.addProperty("usergroupid", u.groupId);
        o.addProperty("email", u.email);
        o.addProperty("email_status", AccountRoutes.of(this).emailVerified(u) ? 1 : 0);
        o.addProperty("phone", u.phone);
        o.addProperty("phone_status", AccountRoutes.of(this).phoneStatus(u));
        o.addProperty("province", u.province);
        o.addProperty("joindate", u.joinDate);
        o.addProperty("lastlogin", u.lastLogin);
        o.addProperty("lastlogout", u.lastLogout);
        o.addProperty("last_active", Math.max(u.joinDate, Math.max(u.lastLogin, u.lastLogout)));
        o.addProperty("creator", false);
        o.addProperty("can_change_username", true);
        int online = 0;
        for (Session s : sessions.values()) {
            online = s.userId.equals(u.id) ? 1 : online;
        }
        o.addProperty("online_status", online);
        o.add("badges", new JsonArray());
        ProductRoutes.profileExtras(this, u).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static JsonObject listResponse(JsonArray items, String key, String value) {
        JsonArray data = new JsonArray();
        for (JsonElement e : items) {
            if (key == null || value.equals(e.getAsJsonObject().get(key).getAsString())) {
                data.add(e);
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    static JsonObject result(String result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        return o;
    }

    // ---------------------------------------------------------------- HTTP and OAuth

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        server.listen(port);
        return server;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The URL to hand the app as its API base (the elbelia.api.url system property). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Requests as received, oldest first. */
    public List<Recorded> requests() {
        return Collections.unmodifiableList(recorded);
    }

    /** Adds an OAuth consumer (key and secret) that may sign requests. */
    public void addConsumer(String key, String secret) {
        consumers.put(key, secret);
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        Call call = null;
        try {
            String rawPath = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            call = new Call(ex.getRequestMethod(), rawPath);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                call.headers.put(h.getKey().toLowerCase(), String.join(",", h.getValue()));
            }
            List<String[]> signed = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), signed);
            String contentType = String.valueOf(call.headers.get("content-type"));
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), signed);
            }
            for (String[] p : signed) {
                call.params.put(p[0], p[1]);
            }
            authenticate(ex, call, signed);
            body = dispatch(call);
        } catch (ApiException e) {
            status = e.status;
            body = e.body();
        } catch (RuntimeException e) {
            status = 500;
            body = new ApiException(500, 500, "Server error: " + e).body();
        }
        if (call != null) {
            recorded.add(new Recorded(call.method, call.path, call.headers, call.params,
                    call.session == null ? null : call.session.userId));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Call call) throws ApiException {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(call.path);
            if (!m.matches()) {
                continue;
            }
            // the first route whose path matches decides: put fixed paths before {param} ones
            pathKnown = true;
            if (r.method.equals(call.method)) {
                for (int i = 0; i < r.names.size(); i++) {
                    call.params.put(r.names.get(i), decode(m.group(i + 1)));
                }
                return r.handler.handle(call);
            }
        }
        throw pathKnown ? new ApiException(405, 405, "Method not allowed") : new ApiException(404, 404, "Not found: " + call.path);
    }

    /** Checks the OAuth 1.0a HMAC-SHA1 signature (RFC 5849) and finds the session of oauth_token. */
    private void authenticate(HttpExchange ex, Call call, List<String[]> requestParams) throws ApiException {
        String header = call.headers.get("authorization");
        if (header == null || !header.startsWith("OAuth ")) {
            throw new ApiException(401, 401, "Request is not OAuth-signed");
        }
        Map<String, String> oauth = new LinkedHashMap<>();
        Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header.substring(6));
        while (m.find()) {
            oauth.put(m.group(1), decode(m.group(2)));
        }
        String consumerKey = oauth.getOrDefault("oauth_consumer_key", "");
        String consumerSecret = consumers.get(consumerKey);
        if (consumerSecret == null) {
            throw new ApiException(401, 401, "Unknown consumer");
        }
        String token = oauth.get("oauth_token");
        String tokenSecret = "";
        if (token != null && !token.isEmpty()) {
            call.session = sessions.get(token);
            if (call.session == null) {
                throw new ApiException(401, ERROR_INVALID_TOKEN, "Token tidak valid, silakan login kembali");
            }
            tokenSecret = call.session.secret;
        }
        List<String[]> params = new ArrayList<>();
        for (String[] p : requestParams) {
            params.add(new String[]{encode(p[0]), encode(p[1])});
        }
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            if (!e.getKey().equals("oauth_signature") && !e.getKey().equals("realm")) {
                params.add(new String[]{encode(e.getKey()), encode(e.getValue())});
            }
        }
        params.sort((a, b) -> a[0].equals(b[0]) ? a[1].compareTo(b[1]) : a[0].compareTo(b[0]));
        StringBuilder normalized = new StringBuilder();
        for (String[] p : params) {
            normalized.append(normalized.length() == 0 ? "" : "&").append(p[0]).append('=').append(p[1]);
        }
        String host = String.valueOf(call.headers.get("host")).toLowerCase();
        String baseUri = "http://" + host + ex.getRequestURI().getRawPath();
        String base = call.method + "&" + encode(baseUri) + "&" + encode(normalized.toString());
        String expected = hmacSha1(encode(consumerSecret) + "&" + encode(tokenSecret), base);
        if (!expected.equals(oauth.get("oauth_signature"))) {
            throw new ApiException(401, 401, "Invalid OAuth signature");
        }
    }

    private static String hmacSha1(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String raw, List<String[]> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.add(new String[]{decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1))});
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** RFC 3986 percent-encoding, as OAuth wants it. */
    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String mask(String identifier) {
        int keep = Math.min(3, identifier.length() / 3);
        StringBuilder s = new StringBuilder(identifier.substring(0, keep));
        for (int i = keep; i < identifier.length() - keep; i++) {
            s.append(identifier.charAt(i) == '@' ? '@' : '*');
        }
        return s.append(identifier.substring(identifier.length() - keep)).toString();
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.baseUrl() + " (run the app with -Delbelia.api.url="
                + server.baseUrl() + ")");
    }
}
