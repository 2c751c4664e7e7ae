package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tencent.tinker.bsdiff.BSDiff;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the updater service ("app center") that the app's updater SDK talks to under
 * amp-core/: checkVersion (latest release of an app against the caller's versionCode, with a bsdiff
 * patch from the release before it), reportTag (device report), eventService report (usage events),
 * configCheck and hotfixCheck (hot-fix config and patch), and the package downloads with Range.
 * Apps, keys and their latest releases come from updater.json, the package files from updater/
 * (stubs/server/data); device reports, events and the downloads asked for are kept in memory.
 * Replies are {"success":true|false,"obj":...,"errorMessage":...}.
 */
public final class UpdaterServer {

    public static final String CHECK_VERSION = "/amp-core/appService/security/checkVersion";
    public static final String REPORT_TAG = "/amp-core/appService/security/reportTag";
    public static final String EVENT_REPORT = "/amp-core/eventService/security/report";
    public static final String CONFIG_CHECK = "/amp-core/appService/security/configCheck";
    public static final String HOTFIX_CHECK = "/amp-core/appService/security/hotfixCheck";
    public static final String DOWNLOAD = "/amp-core/download/";

    /** appCode -> app record of updater.json (appKey, latest) */
    static final Map<String, JsonObject> apps = new LinkedHashMap<>();
    /** file name -> package bytes */
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** deviceId -> last device report */
    public static final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** usage events received, oldest first */
    public static final List<JsonObject> events = new ArrayList<>();
    /** downloads asked for, oldest first: "file" or "file bytes=N-" */
    public static final List<String> downloads = new ArrayList<>();

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private UpdaterServer() {
    }

    public static synchronized void register(HttpServer server) {
        if (apps.isEmpty()) {
            loadApps();
        }
        server.createContext(CHECK_VERSION, post(UpdaterServer::checkVersion));
        server.createContext(REPORT_TAG, post(UpdaterServer::reportTag));
        server.createContext(EVENT_REPORT, post(UpdaterServer::eventReport));
        server.createContext(CONFIG_CHECK, post(UpdaterServer::configCheck));
        server.createContext(HOTFIX_CHECK, post(UpdaterServer::hotfixCheck));
        server.createContext(DOWNLOAD, UpdaterServer::download);
    }

    // ---- handlers ----

    /**
     * Body: appKey, appCode, versionCode (+ device fields). A release with a greater versionCode
     * comes back as the update; otherwise obj has upgradeType 0.
     */
    static void checkVersion(HttpExchange ex, JsonObject body, JsonObject app) throws IOException {
        int versionCode = body.has("versionCode") ? body.get("versionCode").getAsInt() : 0;
        JsonObject latest = app.has("latest") ? app.getAsJsonObject("latest") : null;
        JsonObject info = new JsonObject();
        if (latest == null || latest.get("versionCode").getAsInt() <= versionCode) {
            info.addProperty("upgradeType", 0);
            info.addProperty("versionCode", versionCode);
            ApiServer.send(ex, 200, ok(info));
            return;
        }
        String file = latest.get("file").getAsString();
        byte[] data = files.get(file);
        if (data == null) {
            ApiServer.send(ex, 200, fail("安装包不存在: " + file));
            return;
        }
        info.addProperty("upgradeType", latest.get("upgradeType").getAsInt());
        info.addProperty("versionCode", latest.get("versionCode").getAsInt());
        info.addProperty("versionName", latest.get("versionName").getAsString());
        info.addProperty("appUrl", baseOf(ex) + DOWNLOAD + file);
        info.addProperty("appHash", md5(data));
        JsonObject diff = latest.getAsJsonObject("diff");
        boolean hasDiff = diff != null && diff.get("fromVersionCode").getAsInt() == versionCode;
        info.addProperty("diffUrl", hasDiff ? baseOf(ex) + DOWNLOAD + diff.get("file").getAsString() : "");
        info.addProperty("needWifi", latest.get("needWifi").getAsBoolean());
        info.addProperty("ignorable", latest.get("ignorable").getAsBoolean());
        info.addProperty("upgradeContent", latest.get("upgradeContent").getAsString());
        ApiServer.send(ex, 200, ok(info));
    }

    /** Keeps the device report under its deviceId. */
    static void reportTag(HttpExchange ex, JsonObject body, JsonObject app) throws IOException {
        String deviceId = string(body, "deviceId");
        if (deviceId.isEmpty()) {
            ApiServer.send(ex, 200, fail("deviceId不能为空"));
            return;
        }
        devices.put(deviceId, body);
        ApiServer.send(ex, 200, ok(null));
    }

    /** Body: appCode, appKey, deviceId, os, events [...]; the events are kept. */
    static void eventReport(HttpExchange ex, JsonObject body, JsonObject app) throws IOException {
        if (!body.has("events") || !body.get("events").isJsonArray()) {
            ApiServer.send(ex, 200, fail("events不能为空"));
            return;
        }
        JsonArray list = body.getAsJsonArray("events");
        synchronized (events) {
            for (JsonElement e : list) {
                JsonObject event = e.getAsJsonObject();
                event.addProperty("deviceId", string(body, "deviceId"));
                events.add(event);
            }
        }
        ApiServer.send(ex, 200, ok(null));
    }

    /**
     * Body: configCode, configVersion, versionCode. The app's config under configCode comes back
     * when it is newer and meant for that versionCode; otherwise obj has upgradeType 0.
     */
    static void configCheck(HttpExchange ex, JsonObject body, JsonObject app) throws IOException {
        JsonObject configs = app.getAsJsonObject("config");
        String code = string(body, "configCode");
        JsonObject config = configs != null && configs.has(code) ? configs.getAsJsonObject(code) : null;
        int current = body.has("configVersion") ? body.get("configVersion").getAsInt() : 0;
        if (config == null || config.get("configVersion").getAsInt() <= current) {
            JsonObject none = new JsonObject();
            none.addProperty("upgradeType", 0);
            none.addProperty("configVersion", current);
            ApiServer.send(ex, 200, ok(none));
            return;
        }
        ApiServer.send(ex, 200, ok(config));
    }

    /**
     * Body: versionCode, hotfixVersionCode. The app's patch comes back when it is for that
     * versionCode and newer than the one the caller runs; otherwise obj has upgradeType 0.
     */
    static void hotfixCheck(HttpExchange ex, JsonObject body, JsonObject app) throws IOException {
        JsonObject hotfix = app.getAsJsonObject("hotfix");
        int versionCode = body.has("versionCode") ? body.get("versionCode").getAsInt() : 0;
        int current = body.has("hotfixVersionCode") ? body.get("hotfixVersionCode").getAsInt() : 0;
        JsonObject entity = new JsonObject();
        if (hotfix == null || hotfix.get("versionCode").getAsInt() != versionCode
                || hotfix.get("hotfixVersionCode").getAsInt() <= current) {
            entity.addProperty("upgradeType", 0);
            entity.addProperty("versionCode", versionCode);
            entity.addProperty("hotfixVersionCode", current);
            ApiServer.send(ex, 200, ok(entity));
            return;
        }
        for (String key : new String[] {"hotfixPkgId", "hotfixVersionCode", "hotfixVersionName", "upgradeType",
                "needWifi", "upgradeContent", "versionCode"}) {
            entity.add(key, hotfix.get(key));
        }
        String file = hotfix.get("file").getAsString();
        entity.addProperty("hotfixUrl", baseOf(ex) + DOWNLOAD + file);
        entity.addProperty("hotfixHash", md5(files.get(file)));
        ApiServer.send(ex, 200, ok(entity));
    }

    /** GET a package; "Range: bytes=N-" or "bytes=N-M" gives 206 with that part. */
    static void download(HttpExchange ex) throws IOException {
        try {
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
                ex.sendResponseHeaders(405, -1);
                return;
            }
            String name = ex.getRequestURI().getPath().substring(DOWNLOAD.length());
            byte[] data = files.get(name);
            if (data == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            int total = data.length;
            int from = 0;
            int to = total - 1;
            int status = 200;
            String range = ex.getRequestHeaders().getFirst("Range");
            synchronized (downloads) {
                downloads.add(range == null ? name : name + " " + range.trim());
            }
            if (range != null) {
                Matcher m = RANGE.matcher(range.trim());
                if (!m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                if (m.group(1).isEmpty()) {
                    // "bytes=-N": the last N bytes
                    from = Math.max(0, total - Integer.parseInt(m.group(2)));
                } else {
                    from = Integer.parseInt(m.group(1));
                    if (!m.group(2).isEmpty()) {
                        to = Math.min(to, Integer.parseInt(m.group(2)));
                    }
                }
                if (from >= total || from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + total);
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
            }
            int length = to - from + 1;
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            ex.sendResponseHeaders(status, length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data, from, length);
            }
        } finally {
            ex.close();
        }
    }

    // ---- data ----

    static void loadApps() {
        JsonObject root;
        try (Reader in = resource("updater.json")) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("updater.json", e);
        }
        for (JsonElement e : root.getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            apps.put(app.get("appCode").getAsString(), app);
            if (app.has("latest")) {
                JsonObject latest = app.getAsJsonObject("latest");
                String file = latest.get("file").getAsString();
                files.put(file, readAll("updater/" + file));
                if (latest.has("diff")) {
                    // the bsdiff patch from the earlier release to this one
                    JsonObject diff = latest.getAsJsonObject("diff");
                    byte[] base = readAll("updater/" + diff.get("base").getAsString());
                    byte[] target = files.get(file);
                    try {
                        files.put(diff.get("file").getAsString(), BSDiff.bsdiff(base, base.length, target, target.length));
                    } catch (IOException failed) {
                        throw new IllegalStateException("bsdiff", failed);
                    }
                }
            }
            if (app.has("hotfix")) {
                String file = app.getAsJsonObject("hotfix").get("file").getAsString();
                files.put(file, readAll("updater/" + file));
            }
        }
    }

    static Reader resource(String name) throws IOException {
        InputStream in = UpdaterServer.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IOException("missing resource " + name);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    static byte[] readAll(String name) {
        try (InputStream in = UpdaterServer.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("missing resource " + name);
            }
            return readStream(in);
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP plumbing ----

    interface Action {
        void handle(HttpExchange ex, JsonObject body, JsonObject app) throws IOException;
    }

    /**
     * POST with a JSON body whose appCode names a known app and whose appKey is that app's key.
     */
    static HttpHandler post(Action action) {
        return ex -> {
            try {
                if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                    ApiServer.send(ex, 405, fail("method not allowed"));
                    return;
                }
                JsonObject body;
                try {
                    body = JsonParser.parseString(new String(readStream(ex.getRequestBody()),
                            StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    ApiServer.send(ex, 400, fail("请求格式错误"));
                    return;
                }
                JsonObject app;
                synchronized (UpdaterServer.class) {
                    app = apps.get(string(body, "appCode"));
                }
                if (app == null) {
                    ApiServer.send(ex, 200, fail("应用不存在"));
                    return;
                }
                if (!app.get("appKey").getAsString().equals(string(body, "appKey"))) {
                    ApiServer.send(ex, 200, fail("appKey无效"));
                    return;
                }
                action.handle(ex, body, app);
            } catch (RuntimeException e) {
                ApiServer.send(ex, 500, fail("服务器异常: " + e));
            } finally {
                ex.close();
            }
        };
    }

    /** "http://host:port" as the caller reached this server. */
    static String baseOf(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
        }
        return "http://" + host;
    }

    static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject ok(JsonElement obj) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        if (obj != null) {
            o.add("obj", obj);
        }
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errorMessage", msg);
        return o;
    }

    static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream input = in) {
            byte[] b = new byte[8192];
            int n;
            while ((n = input.read(b)) != -1) {
                buf.write(b, 0, n);
            }
        }
        return buf.toByteArray();
    }
}
