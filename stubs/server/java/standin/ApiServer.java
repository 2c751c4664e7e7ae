package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's API server (the Retrofit interfaces' "/user/..." and "/app/..."
 * paths). Users come from users.json on the class path (stubs/server/data) and are kept in
 * memory with their sessions.
 * Replies are {"succ":"ok"|"fail","msg":...,"result":...}; a call that needs a login and
 * carries no valid "token" header gets HTTP 401. Login sets the token as the cookie piece
 * ACPS_TOKEN_KEY_=&lt;token&gt;; the app sends it back in the "token" header.
 */
public final class ApiServer {

    public static final String TOKEN_COOKIE = "ACPS_TOKEN_KEY_";

    /** account -> user record from users.json (password held as the app sends it) */
    static final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> account */
    static final Map<String, String> sessions = new ConcurrentHashMap<>();

    /** account -> the last SMS code sent to it */
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    private static final Gson gson = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private ApiServer() {
    }

    public static synchronized void register(HttpServer server) {
        if (users.isEmpty()) {
            loadUsers();
        }
        server.createContext("/user/login", post(ApiServer::login));
        server.createContext("/app/auth/findUserInfos", post(ApiServer::findUserInfos));
        server.createContext("/app/welleZo/queryMessageRecord", post(ApiServer::queryMessageRecord));
        server.createContext("/app/updatePwd/sendVerifyCode", post(ApiServer::sendVerifyCode));
        server.createContext("/app/updatePwd/updatePassword", post(ApiServer::updatePassword));
        server.createContext("/app/pub/forgetPwd/sendForgetPwdCode", post(ApiServer::sendForgetPwdCode));
        server.createContext("/app/pub/forgetPwd/forgetPassword", post(ApiServer::forgetPassword));
        ShipApi.register(server);
        PickApi.register(server);
        VelrotroApi.register(server);
        VelrotroDriverApi.register(server);
        OssApi.register(server);
        DeliveryApi.register(server);
    }

    // ---- handlers ----

    /** Form fields userName, password (as the app sends it: Base64 of its SHA-256). */
    static void login(HttpExchange ex) throws IOException {
        Map<String, String> form = readForm(ex);
        String account = form.get("userName");
        String password = form.get("password");
        if (isEmpty(account) || isEmpty(password)) {
            send(ex, 200, fail("请输入账号和密码"));
            return;
        }
        JsonObject user;
        synchronized (users) {
            user = users.get(account);
        }
        if (user == null || !password.equals(user.get("password").getAsString())) {
            send(ex, 200, fail("账号或密码错误"));
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        ex.getResponseHeaders().add("Set-Cookie", TOKEN_COOKIE + "=" + token + "; Path=/; HttpOnly");
        send(ex, 200, ok(new JsonObject()));
    }

    /** The logged-in user's profile, in the shape of UserInfoResponse. */
    static void findUserInfos(HttpExchange ex) throws IOException {
        JsonObject user = loggedIn(ex);
        if (user == null) return;
        JsonObject info = new JsonObject();
        info.addProperty("userId", user.get("userId").getAsInt());
        info.addProperty("userCode", user.get("account").getAsString());
        info.addProperty("name", user.get("name").getAsString());
        info.addProperty("nickname", user.get("name").getAsString());
        info.addProperty("telephone", user.get("phone").getAsString());
        info.addProperty("telephoneStr", maskPhone(user.get("phone").getAsString()));
        info.addProperty("pmCode", user.get("pmCode").getAsString());
        info.addProperty("airportThrLetterCode", user.get("airportCode").getAsString());
        info.addProperty("userType", user.get("userType").getAsInt());
        info.addProperty("validFlag", "1");
        JsonArray posts = user.getAsJsonArray("posts");
        StringBuilder postNames = new StringBuilder();
        JsonArray postBeans = new JsonArray();
        for (JsonElement e : posts) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("pmCode", user.get("pmCode").getAsString());
            postBeans.add(p);
            if (postNames.length() > 0) postNames.append(',');
            postNames.append(p.get("postName").getAsString());
        }
        info.addProperty("postName", postNames.toString());
        info.add("posts", postBeans);
        info.add("modules", user.getAsJsonArray("modules").deepCopy());
        send(ex, 200, ok(info));
    }

    /** JSON {pageNum, pageSize}: one page of the user's message records, newest first. */
    static void queryMessageRecord(HttpExchange ex) throws IOException {
        JsonObject user = loggedIn(ex);
        if (user == null) return;
        JsonObject query = JsonParser.parseString(new String(readBody(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        int pageNum = Math.max(1, query.has("pageNum") ? query.get("pageNum").getAsInt() : 1);
        int pageSize = Math.max(1, query.has("pageSize") ? query.get("pageSize").getAsInt() : 10);
        List<JsonObject> messages = new ArrayList<>();
        if (user.has("messages")) {
            for (JsonElement e : user.getAsJsonArray("messages")) {
                messages.add(e.getAsJsonObject());
            }
        }
        messages.sort((a, b) -> Long.compare(b.get("messageTime").getAsLong(), a.get("messageTime").getAsLong()));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(messages.size(), pageNum * pageSize); i++) {
            page.add(messages.get(i).deepCopy());
        }
        send(ex, 200, ok(page));
    }

    /** Form userName: a code for the logged-in user's own account. */
    static void sendVerifyCode(HttpExchange ex) throws IOException {
        JsonObject user = loggedIn(ex);
        if (user == null) return;
        String account = readForm(ex).get("userName");
        if (!user.get("account").getAsString().equals(account)) {
            send(ex, 200, fail("手机号与登录账号不一致"));
            return;
        }
        sendSmsCode(account);
        send(ex, 200, ok(new JsonObject()));
    }

    /** JSON {userName, password, verifyCode}: the logged-in user's new password. */
    static void updatePassword(HttpExchange ex) throws IOException {
        JsonObject user = loggedIn(ex);
        if (user == null) return;
        JsonObject body = JsonParser.parseString(new String(readBody(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        setPassword(ex, user, body);
    }

    /** Form userName (the phone): a code for that account, no login needed. */
    static void sendForgetPwdCode(HttpExchange ex) throws IOException {
        String account = readForm(ex).get("userName");
        synchronized (users) {
            if (isEmpty(account) || !users.containsKey(account)) {
                send(ex, 200, fail("该手机号未注册"));
                return;
            }
        }
        sendSmsCode(account);
        send(ex, 200, ok(new JsonObject()));
    }

    /** JSON {userName, password, verifyCode}: a forgotten password replaced with the code. */
    static void forgetPassword(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(new String(readBody(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        String account = body.has("userName") ? body.get("userName").getAsString() : "";
        JsonObject user;
        synchronized (users) {
            user = users.get(account);
        }
        if (user == null) {
            send(ex, 200, fail("该手机号未注册"));
            return;
        }
        setPassword(ex, user, body);
    }

    /** A new 6-digit code, "sent by SMS": the stand-in prints it and keeps it in smsCodes. */
    static void sendSmsCode(String account) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(account, code);
        System.out.println("[stand-in SMS] " + account + ": " + code);
    }

    /**
     * The code as the app sends it (Base64 of its SHA-256) must match the last one sent to the
     * user; the password is then replaced and the code used up.
     */
    static void setPassword(HttpExchange ex, JsonObject user, JsonObject body) throws IOException {
        String account = user.get("account").getAsString();
        String code = smsCodes.get(account);
        String verifyCode = body.has("verifyCode") ? body.get("verifyCode").getAsString() : "";
        if (code == null || !wirePassword(code).equals(verifyCode)) {
            send(ex, 200, fail("验证码错误"));
            return;
        }
        String password = body.has("password") ? body.get("password").getAsString() : "";
        if (isEmpty(password)) {
            send(ex, 200, fail("请输入新密码"));
            return;
        }
        smsCodes.remove(account);
        synchronized (users) {
            user.addProperty("password", password);
        }
        send(ex, 200, ok(new JsonObject()));
    }

    // ---- sessions ----

    /** The user of the request's "token" header; otherwise replies 401 and returns null. */
    static JsonObject loggedIn(HttpExchange ex) throws IOException {
        String token = ex.getRequestHeaders().getFirst("token");
        String account = token == null ? null : sessions.get(token);
        JsonObject user = null;
        if (account != null) {
            synchronized (users) {
                user = users.get(account);
            }
        }
        if (user == null) {
            send(ex, 401, fail("登录已失效，请重新登录"));
        }
        return user;
    }

    // ---- data ----

    static void loadUsers() {
        InputStream in = ApiServer.class.getResourceAsStream("/users.json");
        if (in == null) {
            throw new IllegalStateException("users.json not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonArray list = JsonParser.parseReader(reader).getAsJsonArray();
            synchronized (users) {
                for (JsonElement e : list) {
                    JsonObject u = e.getAsJsonObject();
                    // Kept in the form the app sends.
                    u.addProperty("password", wirePassword(u.get("password").getAsString()));
                    users.put(u.get("account").getAsString(), u);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 of the SHA-256 of the password's UTF-8 bytes. */
    static String wirePassword(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String maskPhone(String phone) {
        if (phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // ---- HTTP plumbing ----

    interface Action {
        void handle(HttpExchange ex) throws IOException;
    }

    static HttpHandler post(Action action) {
        return ex -> {
            try {
                if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                    send(ex, 405, fail("method not allowed"));
                    return;
                }
                action.handle(ex);
            } catch (RuntimeException e) {
                send(ex, 500, fail("服务器异常: " + e));
            } finally {
                ex.close();
            }
        };
    }

    static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("succ", "ok");
        o.addProperty("msg", "");
        o.add("result", result);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("succ", "fail");
        o.addProperty("msg", msg);
        return o;
    }

    static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) != -1) buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    /** application/x-www-form-urlencoded body fields. */
    static Map<String, String> readForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(readBody(ex), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return form;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
