package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the pick goods (提货) part of the app's API server: the pick tasks of the stations'
 * flights by state and planned arrival date, their registration (entry, modify, the delay reason
 * when an entry comes late), the goods type and exception dictionaries, the exceptions of a task
 * (businessType 1: add, modify, void) and the bill files. Tasks, dictionaries and exceptions are
 * seeded from pick.json (a task's planned arrival is given as days from today and a time) and kept
 * in memory; the bill files come from pick/ beside it.
 */
public final class PickApi {

    /** getBillId -> task, in the shape of the app's PickGoodsBean */
    public static final Map<Integer, JsonObject> tasks = new LinkedHashMap<>();
    /** exceptionId -> exception, in the shape of the app's ExceptionInfo */
    public static final Map<Long, JsonObject> exceptions = new LinkedHashMap<>();
    static JsonObject seed;

    private PickApi() {
    }

    public static synchronized void register(HttpServer server) {
        load();
        server.createContext("/app/getBill/findByPage", ApiServer.post(PickApi::findByPage));
        server.createContext("/app/getBill/dataDictionary/findBy", ApiServer.post(PickApi::findDictionary));
        server.createContext("/app/getBill/updateAcpsGetBill", ApiServer.post(PickApi::updateGetBill));
        server.createContext("/app/billTaskException/dataDictionaryI18n/findBy", ApiServer.post(PickApi::findExceptionDictionary));
        server.createContext("/app/billTaskException/findByPage", ApiServer.post(PickApi::findExceptions));
        server.createContext("/app/billTaskException/saveGetException", ApiServer.post(PickApi::saveException));
        // The bill files of pick tasks lie under "/pick/". The app asks for them as showPic/{path}
        // with the path's slashes encoded (the PDF download), and as HTTP_SERVER +
        // "/app/deliveryAcp/showPic" + path (the image): after the base URL's own slash that is
        // "//app/...", which this HTTP server reads as authority "app" and path "/deliveryAcp/...".
        server.createContext("/app/deliveryAcp/showPic//pick/", PickApi::showPic);
        server.createContext("/deliveryAcp/showPic/pick/", PickApi::showPic);
    }

    /** (Re)starts from the seed in pick.json. */
    public static synchronized void load() {
        InputStream in = PickApi.class.getResourceAsStream("/pick.json");
        if (in == null) {
            throw new IllegalStateException("pick.json not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tasks.clear();
        exceptions.clear();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            Date day = new Date(System.currentTimeMillis() + t.remove("dayOffset").getAsInt() * 86400000L);
            String date = format(day, "yyyy-MM-dd");
            t.addProperty("planArriveTm", date + " " + t.remove("time").getAsString());
            if (t.has("recordTime")) {
                t.addProperty("recordTime", date + " " + t.get("recordTime").getAsString());
            }
            t.addProperty("version", 1);
            tasks.put(t.get("getBillId").getAsInt(), t);
        }
        for (JsonElement e : seed.getAsJsonArray("exceptions")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("exceptionDt", format(new Date(), "yyyy-MM-dd"));
            exceptions.put(x.get("exceptionId").getAsLong(), x);
        }
    }

    // ---- pick tasks ----

    /**
     * JSON {pageNum, pageSize, states, planArriveStartTm, planArriveEndTm (yyyy-MM-dd), hasExpt
     * "1"/"0", departCityName, arriveCityName, capacityName, mainNumber}: one page of the tasks in
     * that state planned to arrive in the date range, matching the given texts, and their total.
     */
    static void findByPage(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject q = body(ex);
        List<JsonObject> found = new ArrayList<>();
        synchronized (PickApi.class) {
            for (JsonObject t : tasks.values()) {
                String day = t.get("planArriveTm").getAsString().substring(0, 10);
                boolean hasExpt = liveExceptions(t.get("getBillId").getAsInt()) > 0;
                if (t.get("state").getAsInt() == intOf(q, "states", 0)
                        && day.compareTo(text(q, "planArriveStartTm", day)) >= 0
                        && day.compareTo(text(q, "planArriveEndTm", day)) <= 0
                        && (!q.has("hasExpt") || hasExpt == "1".equals(text(q, "hasExpt", "")))
                        && contains(t, q, "departCityName") && contains(t, q, "arriveCityName")
                        && contains(t, q, "capacityName") && contains(t, q, "mainNumber")) {
                    found.add(view(t));
                }
            }
        }
        found.sort((a, b) -> a.get("planArriveTm").getAsString().compareTo(b.get("planArriveTm").getAsString()));
        ApiServer.send(ex, 200, ApiServer.ok(page(found, q)));
    }

    /** JSON {key}: the entries of a dictionary; GET_BILL_TYPE lists the pick goods types. */
    static void findDictionary(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        boolean billTypes = "GET_BILL_TYPE".equals(text(body(ex), "key", ""));
        ApiServer.send(ex, 200, ApiServer.ok(billTypes ? seed.getAsJsonArray("goodsTypes").deepCopy() : new JsonArray()));
    }

    /**
     * JSON {getBillId, version, source, type 1 (entry) / 2 (modify), getBillType, getBillCount,
     * getBillWeight, settleWeight, proxyRemark, batchPickupDt, delayRemark}. The version must be the
     * task's current one. An entry of a waiting task more than inputLimitMinutes after its planned
     * arrival needs a delayRemark: without one nothing is saved and the reply's isInputDelay "1"
     * asks for it. A saved entry moves the task to waiting confirm.
     */
    static void updateGetBill(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject b = body(ex);
        JsonObject reply = new JsonObject();
        synchronized (PickApi.class) {
            JsonObject t = tasks.get(intOf(b, "getBillId", 0));
            int type = intOf(b, "type", 0);
            String problem = t == null ? "提货任务不存在"
                    : t.get("version").getAsInt() != intOf(b, "version", -1) ? "任务已被修改，请刷新后重试"
                    : type == 1 && t.get("state").getAsInt() != 1 ? "任务已录入，请刷新后重试"
                    : type == 2 && t.get("state").getAsInt() != 2 && t.get("state").getAsInt() != 3 ? "任务状态不可修改"
                    : type != 1 && type != 2 ? "操作类型错误" : null;
            if (problem != null) {
                ApiServer.send(ex, 200, ApiServer.fail(problem));
                return;
            }
            String delayRemark = text(b, "delayRemark", "");
            if (type == 1) {
                long late = System.currentTimeMillis() - parse(t.get("planArriveTm").getAsString())
                        - seed.get("inputLimitMinutes").getAsLong() * 60000L;
                if (late > 0 && delayRemark.isEmpty()) {
                    reply.addProperty("isInputDelay", "1");
                    ApiServer.send(ex, 200, ApiServer.ok(reply));
                    return;
                }
                t.addProperty("state", 2);
                t.addProperty("recordTime", format(new Date(), "yyyy-MM-dd HH:mm:ss"));
                t.addProperty("isInputDelay", late > 0 ? "1" : "0");
                t.addProperty("delayRemark", delayRemark);
            }
            if (b.has("getBillType") && !b.get("getBillType").isJsonNull()) {
                t.addProperty("getBillType", b.get("getBillType").getAsString());
            }
            t.addProperty("getBillCount", Integer.parseInt(text(b, "getBillCount", "0")));
            t.addProperty("getBillWeight", Double.parseDouble(text(b, "getBillWeight", "0")));
            t.addProperty("settleWeight", Double.parseDouble(text(b, "settleWeight", "0")));
            t.addProperty("proxyRemark", text(b, "proxyRemark", ""));
            t.addProperty("batchPickupDt", text(b, "batchPickupDt", ""));
            t.addProperty("version", t.get("version").getAsInt() + 1);
        }
        reply.addProperty("isInputDelay", "0");
        ApiServer.send(ex, 200, ApiServer.ok(reply));
    }

    /** The task as the app reads it: states, goods type and exception flag with their texts. */
    static JsonObject view(JsonObject t) {
        JsonObject v = t.deepCopy();
        int state = t.get("state").getAsInt();
        v.addProperty("acpsState", state);
        v.addProperty("stateStr", new String[]{"", "待提货", "待确认", "已确认", "已取消"}[state]);
        v.addProperty("acpsStateStr", v.get("stateStr").getAsString());
        v.addProperty("getBillTypeStr", goodsTypeName(text(t, "getBillType", "")));
        int isCheck = intOf(t, "isCheck", 0);
        v.addProperty("isCheck", isCheck);
        v.addProperty("isCheckStr", new String[]{"未审核", "审核通过", "审核退回", "已取消"}[isCheck]);
        v.addProperty("rejectRemarkStr", text(t, "rejectRemark", ""));
        v.addProperty("isInputDelayStr", "1".equals(text(t, "isInputDelay", "")) ? "是" : "否");
        boolean hasExpt = liveExceptions(t.get("getBillId").getAsInt()) > 0;
        v.addProperty("hasExpt", hasExpt ? 1 : 0);
        v.addProperty("hasExptStr", hasExpt ? "有" : "无");
        return v;
    }

    static String goodsTypeName(String value) {
        for (JsonElement e : seed.getAsJsonArray("goodsTypes")) {
            if (e.getAsJsonObject().get("value").getAsString().equals(value)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    // ---- exceptions ----

    /**
     * JSON {type 1, exceptionModuleId, exceptionReasonId}: without a module the exception types,
     * with one its reasons, with a reason too that reason's results, each as
     * {tmAirExceptionId, i18nItemsName}.
     */
    static void findExceptionDictionary(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject q = body(ex);
        JsonArray level = intOf(q, "type", 0) == 1 ? seed.getAsJsonArray("exceptionTypes") : new JsonArray();
        if (q.has("exceptionModuleId")) {
            level = children(level, intOf(q, "exceptionModuleId", 0), "reasons");
            if (q.has("exceptionReasonId")) {
                level = children(level, intOf(q, "exceptionReasonId", 0), "results");
            }
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : level) {
            JsonObject item = new JsonObject();
            item.addProperty("tmAirExceptionId", e.getAsJsonObject().get("id").getAsInt());
            item.addProperty("i18nItemsName", e.getAsJsonObject().get("name").getAsString());
            item.addProperty("type", 1);
            items.add(item);
        }
        ApiServer.send(ex, 200, ApiServer.ok(items));
    }

    /** JSON {billId, businessType 1, pageNum, pageSize}: one page of a task's exceptions. */
    static void findExceptions(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject q = body(ex);
        List<JsonObject> found = new ArrayList<>();
        synchronized (PickApi.class) {
            JsonObject t = tasks.get(intOf(q, "billId", 0));
            for (JsonObject x : exceptions.values()) {
                if (t != null && intOf(q, "businessType", 0) == 1 && x.get("sendGetbillId").getAsInt() == intOf(q, "billId", 0)) {
                    JsonObject v = x.deepCopy();
                    v.addProperty("businessType", 1);
                    v.addProperty("capacityName", t.get("capacityName").getAsString());
                    v.addProperty("mainNumber", t.get("mainNumber").getAsString());
                    JsonArray reasons = children(seed.getAsJsonArray("exceptionTypes"), x.get("exceptionTypeId").getAsInt(), "reasons");
                    v.addProperty("reasonName", name(reasons, x.get("exceptionReasonId").getAsInt()));
                    v.addProperty("resultName", name(children(reasons, x.get("exceptionReasonId").getAsInt(), "results"),
                            x.get("leadToResultId").getAsInt()));
                    found.add(v);
                }
            }
        }
        ApiServer.send(ex, 200, ApiServer.ok(page(found, q)));
    }

    /**
     * JSON {type 1 (add) / 2 (modify) / 3 (void), sendGetbillId, exceptionId, exceptionDt,
     * exceptionTypeId, exceptionReasonId, leadToResultId, exceptionCount, exceptionWeight, remark}.
     * Only an exception still in force (state 0) is modified or voided; voiding sets state 1.
     */
    static void saveException(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject b = body(ex);
        int type = intOf(b, "type", 0);
        synchronized (PickApi.class) {
            JsonObject x = exceptions.get((long) intOf(b, "exceptionId", 0));
            String problem = !tasks.containsKey(intOf(b, "sendGetbillId", 0)) ? "提货任务不存在"
                    : type == 1 ? null
                    : x == null || x.get("sendGetbillId").getAsInt() != intOf(b, "sendGetbillId", 0) ? "异常不存在"
                    : x.get("state").getAsInt() != 0 ? "异常已作废" : type == 2 || type == 3 ? null : "操作类型错误";
            if (problem != null) {
                ApiServer.send(ex, 200, ApiServer.fail(problem));
                return;
            }
            if (type == 3) {
                x.addProperty("state", 1);
            } else {
                if (type == 1) {
                    long id = 3001;
                    for (long used : exceptions.keySet()) id = Math.max(id, used + 1);
                    x = new JsonObject();
                    x.addProperty("exceptionId", id);
                    x.addProperty("sendGetbillId", intOf(b, "sendGetbillId", 0));
                    x.addProperty("state", 0);
                    exceptions.put(id, x);
                }
                x.addProperty("exceptionDt", text(b, "exceptionDt", ""));
                for (String k : new String[]{"exceptionTypeId", "exceptionReasonId", "leadToResultId", "exceptionCount"}) {
                    x.addProperty(k, intOf(b, k, 0));
                }
                x.addProperty("exceptionWeight", Double.parseDouble(text(b, "exceptionWeight", "0")));
                x.addProperty("remark", text(b, "remark", ""));
            }
        }
        ApiServer.send(ex, 200, ApiServer.ok(new JsonObject()));
    }

    static int liveExceptions(int billId) {
        int n = 0;
        for (JsonObject x : exceptions.values()) {
            if (x.get("sendGetbillId").getAsInt() == billId && x.get("state").getAsInt() == 0) n++;
        }
        return n;
    }

    static JsonArray children(JsonArray level, int id, String key) {
        for (JsonElement e : level) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().getAsJsonArray(key);
            }
        }
        return new JsonArray();
    }

    static String name(JsonArray level, int id) {
        for (JsonElement e : level) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    // ---- bill files ----

    /** GET of a bill file under pick/, for a logged-in user. */
    static void showPic(HttpExchange ex) throws IOException {
        try {
            if (ApiServer.loggedIn(ex) == null) return;
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf("/pick/") + "/pick/".length());
            InputStream in = name.contains("..") ? null : PickApi.class.getResourceAsStream("/pick/" + name);
            if (in == null) {
                ApiServer.send(ex, 404, ApiServer.fail("文件不存在"));
                return;
            }
            byte[] data;
            try (InputStream file = in) {
                data = file.readAllBytes();
            }
            ex.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf" : "image/png");
            ex.sendResponseHeaders(200, data.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        } finally {
            ex.close();
        }
    }

    // ---- helpers ----

    /** Page pageNum (of pageSize rows) of the query's found rows, and their total. */
    static JsonObject page(List<JsonObject> found, JsonObject q) {
        int pageNum = Math.max(1, intOf(q, "pageNum", 1));
        int pageSize = Math.max(1, intOf(q, "pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
            list.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", found.size());
        return page;
    }

    static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ApiServer.readBody(ex), StandardCharsets.UTF_8);
        return text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    static int intOf(JsonObject o, String key, int def) {
        if (!o.has(key) || o.get(key).isJsonNull()) return def;
        return (int) Double.parseDouble(o.get(key).getAsString());
    }

    static String text(JsonObject o, String key, String def) {
        return !o.has(key) || o.get(key).isJsonNull() ? def : o.get(key).getAsString();
    }

    /** True when the query leaves key empty or the task's value holds the query's. */
    static boolean contains(JsonObject task, JsonObject q, String key) {
        String want = text(q, key, "");
        return want.isEmpty() || text(task, key, "").contains(want);
    }

    static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
