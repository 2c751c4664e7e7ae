// Stand-in for the driver's side of the short-haul API (/app/welleZo/*): a task's detail, the
// sign-in radii, arrival and departure sign-ins checked by the distance to the station (photos
// kept), starting a task with its electronic handover, exceptions and handover exceptions, and the
// task records. It works on VelrotroApi's tasks and assignments; velrotro-driver.json adds the
// station positions, the radii, the handovers and some tasks of the seeded driver.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.ApiServer.fail;
import static standin.ApiServer.loggedIn;
import static standin.ApiServer.ok;
import static standin.ApiServer.post;
import static standin.ApiServer.readBody;
import static standin.ApiServer.send;
import static standin.VelrotroApi.body;
import static standin.VelrotroApi.find;
import static standin.VelrotroApi.integer;
import static standin.VelrotroApi.str;

public final class VelrotroDriverApi {

    static JsonObject seed;
    /** Photos taken at sign-ins: file name to bytes. */
    static final Map<String, byte[]> photos = new HashMap<>();
    /** Exceptions and handover exceptions reported, as sent. */
    public static final JsonArray exceptions = new JsonArray();
    static final long started = System.currentTimeMillis();

    private VelrotroDriverApi() {
    }

    static synchronized void register(HttpServer server) {
        if (seed == null) {
            load();
        }
        server.createContext("/app/welleZo/getRegisterDistance", post(VelrotroDriverApi::getRegisterDistance));
        server.createContext("/app/welleZo/queryAssignDriverTaskDetail", post(VelrotroDriverApi::queryAssignDriverTaskDetail));
        server.createContext("/app/welleZo/uploadPicAndValidTm", post(VelrotroDriverApi::uploadPicAndValidTm));
        server.createContext("/app/welleZo/startTask", post(VelrotroDriverApi::startTask));
        server.createContext("/app/welleZo/agreeHandover", post(VelrotroDriverApi::agreeHandover));
        server.createContext("/app/welleZo/isContinueTaskAfterHandover", post(VelrotroDriverApi::isContinueTaskAfterHandover));
        server.createContext("/app/welleZo/reportExp", post(VelrotroDriverApi::reportExp));
        server.createContext("/app/welleZo/uploadHandoverException", post(VelrotroDriverApi::uploadHandoverException));
        server.createContext("/app/welleZo/queryTaskRecords", post(VelrotroDriverApi::queryTaskRecords));
        server.createContext("/app/welleZo/queryAllTask", post(VelrotroDriverApi::queryAllTask));
    }

    static void getRegisterDistance(HttpExchange ex) throws IOException {
        if (loggedIn(ex) == null) return;
        JsonObject result = new JsonObject();
        result.add("registerBeginDistance", seed.get("registerBeginDistance"));
        result.add("registerEndDistance", seed.get("registerEndDistance"));
        send(ex, 200, ok(result));
    }

    /** The logged-in driver's assignments of one trip (stations, car, planned time, status). */
    static void queryAssignDriverTaskDetail(HttpExchange ex) throws IOException {
        JsonObject user = loggedIn(ex);
        if (user == null) return;
        JsonObject body = JsonParser.parseString(new String(readBody(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray list = new JsonArray();
        synchronized (VelrotroApi.class) {
            for (JsonElement e : VelrotroApi.assignments) {
                JsonObject row = detail(e.getAsJsonObject());
                if (str(row, "driverId").equals(user.get("userId").getAsString())
                        && row.get("status").getAsInt() == integer(body, "status", 0)
                        && row.get("operateType").getAsInt() == integer(body, "operateType", 1)
                        && same(row, body, "departDeptName") && same(row, body, "arriveDeptName")
                        && same(row, body, "vehiclePlate") && same(row, body, "departPlanArriveDateTm")) {
                    list.add(row);
                }
            }
        }
        send(ex, 200, ok(VelrotroApi.page(list, body)));
    }

    /**
     * Multipart "file" and the query sign, flag (1: inside the near radius, no photo; 0: with a
     * photo, inside the far radius), lng/lat (BD-09) and assignIds: each assignment moves to that
     * sign when the position lies within the radius of its station; sign 3 finishes it.
     */
    static void uploadPicAndValidTm(HttpExchange ex) throws IOException {
        if (loggedIn(ex) == null) return;
        Map<String, String> query = query(ex);
        byte[] photo = filePart(ex);
        int sign = Integer.parseInt(query.getOrDefault("sign", "0"));
        boolean near = "1".equals(query.get("flag"));
        if (!near && (photo == null || photo.length == 0)) {
            send(ex, 200, fail("请拍照签到"));
            return;
        }
        double lng = Double.parseDouble(query.getOrDefault("lng", "0"));
        double lat = Double.parseDouble(query.getOrDefault("lat", "0"));
        int radius = seed.get(near ? "registerBeginDistance" : "registerEndDistance").getAsInt();
        String now = now(0);
        JsonArray result = new JsonArray();
        synchronized (VelrotroApi.class) {
            List<JsonObject> rows = assignments(query.getOrDefault("assignIds", "").split(","));
            if (rows.isEmpty()) {
                send(ex, 200, fail("任务不存在"));
                return;
            }
            for (JsonObject a : rows) {
                JsonObject task = VelrotroApi.task(str(a, "shortId"));
                JsonObject station = seed.getAsJsonObject("stations").getAsJsonObject(str(task, sign == 3 ? "arriveDeptCode" : "departDeptCode"));
                double[] bd = toBd09(station.get("lng").getAsDouble(), station.get("lat").getAsDouble());
                long meters = Math.round(distance(bd[0], bd[1], lng, lat));
                if (meters > radius) {
                    send(ex, 200, fail("距" + str(task, sign == 3 ? "arriveDeptName" : "departDeptName") + meters + "米，超出签到范围" + radius + "米"));
                    return;
                }
            }
            for (JsonObject a : rows) {
                JsonObject task = VelrotroApi.task(str(a, "shortId"));
                String plan = str(task, sign == 1 ? "departPlanArriveDateTm" : sign == 2 ? "planLeveSiteTm" : "planArriveTm");
                a.addProperty("sign", sign);
                a.addProperty(sign == 1 ? "actualArriveStationTm" : sign == 2 ? "actualDepartTm" : "actualArriveTm", now);
                a.addProperty("modifiedTm", now);
                if (sign == 3) {
                    a.addProperty("status", 1);
                }
                if (photo != null && photo.length > 0) {
                    photos.put(query.getOrDefault("fileName", str(a, "assignId")), photo);
                }
                JsonObject r = new JsonObject();
                r.addProperty("assignTm", now);
                r.addProperty("cvyName", str(task, "capacityName"));
                r.addProperty("isLate", now.compareTo(plan) > 0 ? 0 : 1);
                r.addProperty("sign", sign);
                result.add(r);
            }
        }
        send(ex, 200, ok(result));
    }

    /** {assignIds, vehiclePlate, flag}: the arrived car is loaded; its handovers come back. */
    static void startTask(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        JsonArray result = new JsonArray();
        synchronized (VelrotroApi.class) {
            List<JsonObject> rows = assignments(ids(body));
            if (rows.isEmpty() || str(body, "vehiclePlate").isEmpty()) {
                send(ex, 200, fail("请确认任务和实际车牌"));
                return;
            }
            for (JsonObject a : rows) {
                if (integer(a, "sign", 0) != 1) {
                    send(ex, 200, fail("请先到达签到"));
                    return;
                }
            }
            for (JsonObject a : rows) {
                a.addProperty("actualVehiclePlate", str(body, "vehiclePlate"));
                JsonArray transfers = seed.getAsJsonObject("transfers").getAsJsonArray(str(a, "shortId"));
                for (int i = 0; transfers != null && i < transfers.size(); i++) {
                    JsonObject t = transfers.get(i).getAsJsonObject().deepCopy();
                    t.addProperty("assignId", str(a, "assignId"));
                    t.addProperty("departPlanArriveDateTm", str(VelrotroApi.task(str(a, "shortId")), "departPlanArriveDateTm"));
                    result.add(t);
                }
            }
        }
        send(ex, 200, ok(result));
    }

    /** {agreeHandoverList}: the driver accepts these handovers; their tasks may start (sign 4). */
    static void agreeHandover(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        JsonArray list = body.getAsJsonArray("agreeHandoverList");
        if (list == null || list.size() == 0) {
            send(ex, 200, fail("没有可交接的信息"));
            return;
        }
        synchronized (VelrotroApi.class) {
            for (JsonElement e : list) {
                JsonObject a = find(VelrotroApi.assignments, "assignId", str(e.getAsJsonObject(), "assignId"));
                if (a == null) {
                    send(ex, 200, fail("任务不存在"));
                    return;
                }
                a.addProperty("agreement", 1);
                a.addProperty("sign", 4);
                a.addProperty("modifiedTm", now(0));
            }
        }
        send(ex, 200, ok(new JsonObject()));
    }

    /** {assignIds, flag}: after a handover exception, 1 goes on (sign 4), 0 ends the tasks. */
    static void isContinueTaskAfterHandover(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        synchronized (VelrotroApi.class) {
            for (JsonObject a : assignments(ids(body))) {
                if (integer(body, "flag", 0) == 1) {
                    a.addProperty("sign", 4);
                } else {
                    a.addProperty("status", 1);
                    a.addProperty("exception", true);
                }
                a.addProperty("modifiedTm", now(0));
            }
        }
        send(ex, 200, ok(new JsonObject()));
    }

    /** {assignIds, vehiclePlate, expType, operateType, flag, expDesc}: kept; flag 0 ends the tasks. */
    static void reportExp(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        if (str(body, "expType").isEmpty()) {
            send(ex, 200, fail("请选择异常类型"));
            return;
        }
        synchronized (VelrotroApi.class) {
            List<JsonObject> rows = assignments(ids(body));
            if (rows.isEmpty()) {
                send(ex, 200, fail("任务不存在"));
                return;
            }
            for (JsonObject a : rows) {
                a.addProperty("expType", str(body, "expType"));
                a.addProperty("expDesc", str(body, "expDesc"));
                a.addProperty("modifiedTm", now(0));
                if (integer(body, "flag", 1) == 0) {
                    a.addProperty("status", 1);
                    a.addProperty("exception", true);
                }
            }
            exceptions.add(body);
        }
        send(ex, 200, ok(new JsonObject()));
    }

    /** {handoverInfoList}: each names an assignment of the driver and an exception type. */
    static void uploadHandoverException(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        JsonArray list = body.getAsJsonArray("handoverInfoList");
        if (list == null || list.size() == 0) {
            send(ex, 200, fail("没有交接信息"));
            return;
        }
        synchronized (VelrotroApi.class) {
            for (JsonElement e : list) {
                JsonObject info = e.getAsJsonObject();
                JsonObject a = find(VelrotroApi.assignments, "assignId", str(info, "assignId"));
                if (a == null || str(info, "handoverExceptionType").isEmpty()) {
                    send(ex, 200, fail("交接信息不完整"));
                    return;
                }
                a.addProperty("handoverExceptionType", str(info, "handoverExceptionType"));
                a.addProperty("modifiedTm", now(0));
            }
            exceptions.add(body);
        }
        send(ex, 200, ok(new JsonObject()));
    }

    /** The officer's records: every task (one row per assignment), filtered. */
    static void queryTaskRecords(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        send(ex, 200, ok(VelrotroApi.page(records(body, null), body)));
    }

    /** The logged-in driver's records. */
    static void queryAllTask(HttpExchange ex) throws IOException {
        JsonObject user = loggedIn(ex);
        if (user == null) return;
        JsonObject body = JsonParser.parseString(new String(readBody(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        send(ex, 200, ok(VelrotroApi.page(records(body, user.get("userId").getAsString()), body)));
    }

    /**
     * Rows of operateType changed between beginDate and endDate, of a driver name, and of a
     * status: 0 unassigned, 1 to execute, 2 under way, 3 done, 4 exception, 5 rejected.
     */
    static JsonArray records(JsonObject filter, String driverId) {
        JsonArray list = new JsonArray();
        synchronized (VelrotroApi.class) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : VelrotroApi.tasks) {
                JsonObject t = e.getAsJsonObject();
                if (driverId == null && t.get("status").getAsInt() != 1) {
                    JsonObject row = t.deepCopy();
                    row.remove("status");
                    row.addProperty("state", t.get("status").getAsInt());
                    row.addProperty("filterStatus", t.get("status").getAsInt() == 5 ? 5 : 0);
                    rows.add(row);
                }
            }
            for (JsonElement e : VelrotroApi.assignments) {
                JsonObject a = e.getAsJsonObject();
                if (driverId != null && !driverId.equals(str(a, "driverId"))) continue;
                JsonObject row = VelrotroApi.joined(a);
                int status = a.has("exception") ? 3 : integer(a, "status", 0) == 1 ? 2 : integer(a, "sign", 0) > 0 ? 1 : 0;
                row.addProperty("status", status);
                row.addProperty("filterStatus", status + 1);
                rows.add(row);
            }
            for (JsonObject row : rows) {
                String day = (row.has("modifiedTm") ? str(row, "modifiedTm") : now(started - System.currentTimeMillis())).substring(0, 10);
                if (row.get("operateType").getAsInt() == integer(filter, "operateType", 1)
                        && (str(filter, "beginDate").isEmpty() || day.compareTo(str(filter, "beginDate")) >= 0)
                        && (str(filter, "endDate").isEmpty() || day.compareTo(str(filter, "endDate")) <= 0)
                        && str(row, "driverName").contains(str(filter, "driverName"))
                        && (integer(filter, "status", -1) == -1 || integer(filter, "status", -1) == row.get("filterStatus").getAsInt())) {
                    if (!row.has("modifiedTm")) row.addProperty("modifiedTm", now(started - System.currentTimeMillis()));
                    list.add(row);
                }
            }
        }
        return list;
    }

    // ---- helpers ----

    /** An assignment as the detail rows carry it: with its task, station positions and state. */
    static JsonObject detail(JsonObject assignment) {
        JsonObject row = VelrotroApi.joined(assignment);
        JsonObject stations = seed.getAsJsonObject("stations");
        JsonObject from = stations.getAsJsonObject(str(row, "departDeptCode"));
        JsonObject to = stations.getAsJsonObject(str(row, "arriveDeptCode"));
        if (from != null) {
            row.add("fromLat", from.get("lat"));
            row.add("fromLng", from.get("lng"));
        }
        if (to != null) {
            row.add("toLat", to.get("lat"));
            row.add("toLng", to.get("lng"));
        }
        row.addProperty("sign", integer(assignment, "sign", 0));
        row.addProperty("isHandover", integer(row, "isHandover", 0));
        return row;
    }

    static boolean same(JsonObject row, JsonObject filter, String key) {
        return str(filter, key).isEmpty() || str(filter, key).equals(str(row, key));
    }

    static List<JsonObject> assignments(String... ids) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject a = id.isEmpty() ? null : find(VelrotroApi.assignments, "assignId", id.trim());
            if (a != null && integer(a, "status", 0) == 0) rows.add(a);
        }
        return rows;
    }

    static String[] ids(JsonObject body) {
        JsonArray ids = body.getAsJsonArray("assignIds");
        String[] out = new String[ids == null ? 0 : ids.size()];
        for (int i = 0; i < out.length; i++) out[i] = ids.get(i).getAsString();
        return out;
    }

    static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /** The bytes of the multipart part named "file", or null. */
    static byte[] filePart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readBody(ex);
        if (type == null || !type.contains("boundary=")) return null;
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String mark = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(mark))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).contains("name=\"file\"")) continue;
            String content = part.substring(end + 4);
            content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    /** A WGS-84 position as BD-09 {lng, lat}, by way of GCJ-02. */
    static double[] toBd09(double lng, double lat) {
        double x = lng - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double a = 6378245.0, ee = 0.00669342162296594323, rad = Math.toRadians(lat);
        double magic = 1 - ee * Math.sin(rad) * Math.sin(rad);
        double gLat = lat + dLat * 180.0 / ((a * (1 - ee)) / (magic * Math.sqrt(magic)) * Math.PI);
        double gLng = lng + dLng * 180.0 / (a / Math.sqrt(magic) * Math.cos(rad) * Math.PI);
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(gLng * gLng + gLat * gLat) + 0.00002 * Math.sin(gLat * xPi);
        double theta = Math.atan2(gLat, gLng) + 0.000003 * Math.cos(gLng * xPi);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    /** Metres between two positions on the sphere. */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6378137.0 * Math.asin(Math.sqrt(h));
    }

    /** Now moved by millis, as yyyy-MM-dd HH:mm:ss. */
    static String now(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + millis));
    }

    /**
     * Reads velrotro-driver.json. Its times are hours from now: a task's plans one, two and three
     * hours on (moved by planShift), an assignment's actual times as given.
     */
    static void load() {
        try (Reader reader = new InputStreamReader(VelrotroDriverApi.class.getResourceAsStream("/velrotro-driver.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("velrotro-driver.json", e);
        }
        synchronized (VelrotroApi.class) {
            for (JsonElement e : seed.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                int i = 0, shift = integer(t, "planShift", 0);
                for (String key : Arrays.asList("createdTm", "departPlanArriveDateTm", "planLeveSiteTm", "planArriveTm")) {
                    t.addProperty(key, now(3600_000L * (shift + (i == 0 ? -1 : i))));
                    i++;
                }
                t.addProperty("departPlanArriveDate", str(t, "departPlanArriveDateTm").substring(0, 10));
                VelrotroApi.tasks.add(t);
            }
            for (JsonElement e : seed.getAsJsonArray("assignments")) {
                JsonObject a = e.getAsJsonObject();
                a.addProperty("createdTm", str(VelrotroApi.task(str(a, "shortId")), "createdTm"));
                for (String key : Arrays.asList("actualArriveStationTm", "actualDepartTm", "actualArriveTm")) {
                    if (a.has(key)) {
                        a.addProperty(key, now((long) (3600_000L * a.get(key).getAsDouble())));
                        a.addProperty("modifiedTm", str(a, key));
                    }
                }
                VelrotroApi.assignments.add(a);
            }
        }
    }
}
