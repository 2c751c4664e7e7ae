package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the delivery goods part of the app's API server: the send bills ("/app/sendBill/..."),
 * their exceptions and the exception dictionary ("/app/billTaskException/..."), flights
 * ("/app/taskBase/capacity/...") and the bill pictures ("/app/deliveryAcp/showPic/..."). Bills,
 * exceptions, flights, airports and the dictionary come from delivery.json on the class path
 * (stubs/server/data), dates given there as days from today; saves, copies and exceptions change
 * them in memory, and uploaded pictures are kept and served back.
 */
public final class DeliveryApi {

    public static final List<JsonObject> bills = new ArrayList<>();
    public static final List<JsonObject> exceptions = new ArrayList<>();
    static JsonObject data;
    /** picture path -> bytes */
    public static final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    static int nextId = 1000;

    private DeliveryApi() {
    }

    public static synchronized void register(HttpServer server) {
        if (data == null) {
            load();
        }
        server.createContext("/app/sendBill/findByPage", ApiServer.post(DeliveryApi::findByPage));
        server.createContext("/app/sendBill/updateAcpsSendBill", ApiServer.post(DeliveryApi::updateAcpsSendBill));
        server.createContext("/app/sendBill/copySendBill", ApiServer.post(DeliveryApi::copySendBill));
        // The pick goods stand-in serves these two paths for its own bills (businessType / type 1).
        server.removeContext("/app/billTaskException/findByPage");
        server.createContext("/app/billTaskException/findByPage", shared("businessType", DeliveryApi::findExceptions, PickApi::findExceptions));
        server.createContext("/app/billTaskException/invalidSendException", ApiServer.post(DeliveryApi::invalidSendException));
        server.removeContext("/app/billTaskException/dataDictionaryI18n/findBy");
        server.createContext("/app/billTaskException/dataDictionaryI18n/findBy", shared("type", DeliveryApi::findDictionary, PickApi::findExceptionDictionary));
        server.createContext("/app/billTaskException/saveSendException", ApiServer.post(DeliveryApi::saveSendException));
        server.createContext("/app/billTaskException/updateSendBillByException", ApiServer.post(DeliveryApi::updateSendBillByException));
        server.createContext("/app/billTaskException/getPortCodeList", ApiServer.post(DeliveryApi::getPortCodeList));
        server.createContext("/app/taskBase/capacity/capacityAndSuppfindByPage", ApiServer.post(DeliveryApi::findFlights));
        // The app joins its base URL (ending in "/") and "/app/...": this server reads the "//app"
        // of that URL as an authority, leaving the path "/deliveryAcp/...".
        server.createContext("/app/deliveryAcp/showPic", DeliveryApi::showPic);
        server.createContext("/deliveryAcp/showPic", DeliveryApi::showPic);
    }

    /** A path shared with the pick goods stand-in: requests with key 2 are delivery's. */
    static HttpHandler shared(String key, ApiServer.Action delivery, ApiServer.Action pick) {
        return ApiServer.post(ex -> {
            byte[] body = ApiServer.readBody(ex);
            ex.setStreams(new ByteArrayInputStream(body), null);
            JsonObject q = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            (q.has(key) && q.get(key).getAsInt() == 2 ? delivery : pick).handle(ex);
        });
    }

    // ---- bills ----

    /** JSON {states, sendStartDate, sendEndDate, hasExceptFlag, capacityName, departCityName, arriveCityName, mainNumber, pageNum, pageSize}. */
    static void findByPage(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject q = body(ex);
        List<JsonObject> found = new ArrayList<>();
        synchronized (bills) {
            for (JsonObject b : bills) {
                if (q.has("states") && !str(q, "states").equals(str(b, "acpsState"))) continue;
                if (!empty(q, "sendStartDate") && str(b, "sendDate").compareTo(str(q, "sendStartDate")) < 0) continue;
                if (!empty(q, "sendEndDate") && str(b, "sendDate").compareTo(str(q, "sendEndDate")) > 0) continue;
                if (!empty(q, "hasExceptFlag") && !str(q, "hasExceptFlag").equals(str(b, "hasExceptFlag"))) continue;
                if (!contains(b, q, "capacityName") || !contains(b, q, "departCityName")
                        || !contains(b, q, "arriveCityName") || !contains(b, q, "mainNumber")) continue;
                found.add(b);
            }
        }
        ApiServer.send(ex, 200, ApiServer.ok(page(found, q)));
    }

    /**
     * Multipart: taskId, version, isDelFile, sendCount, sendWeight, mainNumber ("prefix-number"),
     * chargeWeight, isSurrogate, seRemark, delayRemark, uploadFileName, file. A bill waiting for
     * delivery moves on to waiting for confirmation. Entered after the planned departure without a
     * delay reason, nothing is saved and the reply asks for one (isInputDelay "1").
     */
    static void updateAcpsSendBill(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        Map<String, Part> parts = multipart(ex);
        synchronized (bills) {
            JsonObject bill = find(bills, "taskId", text(parts, "taskId"));
            if (bill == null) {
                ApiServer.send(ex, 200, ApiServer.fail("任务不存在"));
                return;
            }
            if (!text(parts, "version").equals(str(bill, "version"))) {
                ApiServer.send(ex, 200, ApiServer.fail("任务已被修改，请刷新后重试"));
                return;
            }
            String error = checkWeights(text(parts, "sendCount"), text(parts, "sendWeight"), text(parts, "chargeWeight"));
            if (error != null) {
                ApiServer.send(ex, 200, ApiServer.fail(error));
                return;
            }
            JsonObject result = new JsonObject();
            boolean late = "1".equals(str(bill, "acpsState"))
                    && now("yyyy-MM-dd HH:mm").compareTo(str(bill, "planFlyDepartTm")) > 0;
            if (late && text(parts, "delayRemark").isEmpty()) {
                result.addProperty("isInputDelay", "1");
                ApiServer.send(ex, 200, ApiServer.ok(result));
                return;
            }
            fill(bill, parts);
            bill.addProperty("delayRemark", text(parts, "delayRemark"));
            bill.addProperty("isInputDelayStr", late ? "是" : "否");
            if ("1".equals(str(bill, "acpsState"))) {
                bill.addProperty("acpsState", "2");
            }
            result.addProperty("isInputDelay", "0");
            ApiServer.send(ex, 200, ApiServer.ok(result));
        }
    }

    /**
     * Query fields mainNumber, isSurrogate, sendCount, sendWeight, chargeWeight, seRemark, sendId,
     * deptCode, taskId, version, uploadFileName; multipart part file (may be empty). Adds a new bill
     * waiting for confirmation, copied from the source, under a main number no bill has yet.
     */
    static void copySendBill(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        Map<String, String> q = query(ex);
        Map<String, Part> parts = multipart(ex);
        for (Map.Entry<String, String> e : q.entrySet()) {
            parts.put(e.getKey(), new Part(e.getValue().getBytes(StandardCharsets.UTF_8), null));
        }
        synchronized (bills) {
            JsonObject source = find(bills, "taskId", q.get("taskId"));
            if (source == null) {
                ApiServer.send(ex, 200, ApiServer.fail("任务不存在"));
                return;
            }
            if (find(bills, "mainNumber", q.get("mainNumber")) != null) {
                ApiServer.send(ex, 200, ApiServer.fail("主单号已存在"));
                return;
            }
            String error = checkWeights(q.get("sendCount"), q.get("sendWeight"), q.get("chargeWeight"));
            if (error != null) {
                ApiServer.send(ex, 200, ApiServer.fail(error));
                return;
            }
            JsonObject copy = source.deepCopy();
            int id = nextId++;
            copy.addProperty("id", id);
            copy.addProperty("taskId", "T" + id);
            copy.addProperty("version", 0);
            copy.addProperty("acpsState", "2");
            copy.addProperty("isCopyStr", "是");
            copy.addProperty("hasExceptFlag", 0);
            copy.addProperty("isException", 0);
            copy.remove("mainNumberPicPath");
            fill(copy, parts);
            bills.add(copy);
            ApiServer.send(ex, 200, ApiServer.ok(new JsonObject()));
        }
    }

    static String checkWeights(String count, String weight, String chargeWeight) {
        try {
            Integer.parseInt(count);
            if (Double.parseDouble(chargeWeight) < Double.parseDouble(weight)) {
                return "计费重量不能小于毛重";
            }
        } catch (RuntimeException e) {
            return "件数或重量有误";
        }
        return null;
    }

    /** Writes the entered fields into the bill, keeps an uploaded picture and counts a version. */
    static void fill(JsonObject bill, Map<String, Part> parts) {
        String mainNumber = text(parts, "mainNumber");
        int dash = mainNumber.indexOf('-');
        bill.addProperty("mainNumber", mainNumber);
        bill.addProperty("mainNumberPrefix", dash < 0 ? "" : mainNumber.substring(0, dash));
        bill.addProperty("acpsMainNumber", dash < 0 ? mainNumber : mainNumber.substring(dash + 1));
        bill.addProperty("sendCount", Integer.parseInt(text(parts, "sendCount")));
        bill.addProperty("sendWeight", Double.parseDouble(text(parts, "sendWeight")));
        bill.addProperty("chargeWeight", Double.parseDouble(text(parts, "chargeWeight")));
        bill.addProperty("isSurrogate", text(parts, "isSurrogate"));
        bill.addProperty("seRemark", text(parts, "seRemark"));
        bill.addProperty("recordTime", now("yyyy-MM-dd HH:mm:ss"));
        bill.addProperty("version", bill.get("version").getAsInt() + 1);
        Part file = parts.get("file");
        if (file != null && file.bytes.length > 0) {
            String name = text(parts, "uploadFileName").isEmpty() ? file.fileName : text(parts, "uploadFileName");
            String path = "/" + str(bill, "taskId") + "/" + name;
            pictures.put(path, file.bytes);
            bill.addProperty("mainNumberPicPath", path);
        }
    }

    /** GET the picture or PDF kept under the path after "showPic". */
    static void showPic(HttpExchange ex) throws IOException {
        try {
            if (ApiServer.loggedIn(ex) == null) return;
            String path = ex.getRequestURI().getPath();
            path = "/" + path.substring(path.indexOf("/showPic") + "/showPic".length()).replaceFirst("^/+", "");
            byte[] bytes = pictures.get(path);
            if (bytes == null) {
                ApiServer.send(ex, 404, ApiServer.fail("文件不存在"));
                return;
            }
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".pdf") ? "application/pdf" : "image/jpeg");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    // ---- exceptions ----

    /** JSON {billId, businessType, pageNum, pageSize}: the bill's exceptions. */
    static void findExceptions(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject q = body(ex);
        List<JsonObject> found = new ArrayList<>();
        synchronized (bills) {
            for (JsonObject e : exceptions) {
                if (str(e, "sendGetbillId").equals(str(q, "billId"))) found.add(e);
            }
        }
        ApiServer.send(ex, 200, ApiServer.ok(page(found, q)));
    }

    /** JSON {businessType, exceptionId, source}: marks the exception obsolete (state 1). */
    static void invalidSendException(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject q = body(ex);
        synchronized (bills) {
            JsonObject e = find(exceptions, "exceptionId", str(q, "exceptionId"));
            if (e == null || e.get("state").getAsInt() != 0) {
                ApiServer.send(ex, 200, ApiServer.fail(e == null ? "异常不存在" : "该异常不能作废"));
                return;
            }
            e.addProperty("state", 1);
            flagBill(str(e, "sendGetbillId"));
        }
        ApiServer.send(ex, 200, ApiServer.ok(new JsonObject()));
    }

    /**
     * JSON {state, type} gives the exception modules for the bill state, plus exceptionModuleId the
     * module's reasons, plus exceptionReasonId the reason's results.
     */
    static void findDictionary(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject q = body(ex);
        JsonArray result = new JsonArray();
        for (JsonElement m : data.getAsJsonArray("dictionary")) {
            JsonObject module = m.getAsJsonObject();
            if (!module.getAsJsonArray("states").contains(q.get("state"))) continue;
            if (!q.has("exceptionModuleId")) {
                result.add(item(module));
                continue;
            }
            if (!str(module, "tmAirExceptionId").equals(str(q, "exceptionModuleId"))) continue;
            for (JsonElement r : module.getAsJsonArray("reasons")) {
                JsonObject reason = r.getAsJsonObject();
                if (!q.has("exceptionReasonId")) {
                    result.add(item(reason));
                } else if (str(reason, "tmAirExceptionId").equals(str(q, "exceptionReasonId"))) {
                    for (JsonElement res : reason.getAsJsonArray("results")) {
                        result.add(item(res.getAsJsonObject()));
                    }
                }
            }
        }
        ApiServer.send(ex, 200, ApiServer.ok(result));
    }

    /** JSON of the new exception (businessType 2, sendGetbillId, exceptionTypeId, ...); flags the bill. */
    static void saveSendException(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject q = body(ex);
        synchronized (bills) {
            JsonObject bill = find(bills, "id", str(q, "sendGetbillId"));
            if (bill == null) {
                ApiServer.send(ex, 200, ApiServer.fail("任务不存在"));
                return;
            }
            JsonObject e = q.deepCopy();
            e.addProperty("exceptionId", nextId++);
            e.addProperty("state", 0);
            e.addProperty("mainNumber", str(bill, "mainNumber"));
            e.addProperty("capacityName", str(bill, "capacityName"));
            names(e);
            exceptions.add(e);
            flagBill(str(bill, "id"));
        }
        ApiServer.send(ex, 200, ApiServer.ok(new JsonObject()));
    }

    /** JSON {exceptionId, exceptionTypeId, exceptionReasonId, leadToResultId, exceptionCount, ...}: changes an open exception. */
    static void updateSendBillByException(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject q = body(ex);
        synchronized (bills) {
            JsonObject e = find(exceptions, "exceptionId", str(q, "exceptionId"));
            if (e == null || e.get("state").getAsInt() != 0) {
                ApiServer.send(ex, 200, ApiServer.fail(e == null ? "异常不存在" : "该异常不能修改"));
                return;
            }
            for (String key : new String[]{"exceptionTypeId", "exceptionReasonId", "leadToResultId", "exceptionCount",
                    "exceptionWeight", "processResult", "deductWeight", "remark", "exceptionDt"}) {
                if (q.has(key)) e.add(key, q.get(key));
            }
            names(e);
        }
        ApiServer.send(ex, 200, ApiServer.ok(new JsonObject()));
    }

    /** The bill has an exception flag while one of its exceptions is not obsolete. */
    static void flagBill(String billId) {
        JsonObject bill = find(bills, "id", billId);
        int open = 0;
        for (JsonObject e : exceptions) {
            if (str(e, "sendGetbillId").equals(billId) && e.get("state").getAsInt() != 1) open = 1;
        }
        bill.addProperty("hasExceptFlag", open);
        bill.addProperty("isException", open);
    }

    /** Sets the dictionary names of the exception's type, reason and result ids. */
    static void names(JsonObject e) {
        for (JsonElement m : data.getAsJsonArray("dictionary")) {
            JsonObject module = m.getAsJsonObject();
            if (str(module, "tmAirExceptionId").equals(str(e, "exceptionTypeId"))) e.addProperty("typeName", str(module, "i18nItemsName"));
            for (JsonElement r : module.getAsJsonArray("reasons")) {
                JsonObject reason = r.getAsJsonObject();
                if (str(reason, "tmAirExceptionId").equals(str(e, "exceptionReasonId"))) e.addProperty("reasonName", str(reason, "i18nItemsName"));
                for (JsonElement res : reason.getAsJsonArray("results")) {
                    if (str(res.getAsJsonObject(), "tmAirExceptionId").equals(str(e, "leadToResultId"))) {
                        e.addProperty("resultName", str(res.getAsJsonObject(), "i18nItemsName"));
                    }
                }
            }
        }
    }

    static JsonObject item(JsonObject entry) {
        JsonObject o = new JsonObject();
        o.add("tmAirExceptionId", entry.get("tmAirExceptionId"));
        o.add("i18nItemsName", entry.get("i18nItemsName"));
        o.addProperty("type", 2);
        return o;
    }

    // ---- flights and airports ----

    /** JSON {departCityCode, versionDt, pageNum, pageSize}: the flights leaving that city. */
    static void findFlights(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject q = body(ex);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement f : data.getAsJsonArray("flights")) {
            if (str(f.getAsJsonObject(), "departCityCode").equals(str(q, "departCityCode"))) found.add(f.getAsJsonObject());
        }
        ApiServer.send(ex, 200, ApiServer.ok(page(found, q)));
    }

    static void getPortCodeList(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        ApiServer.send(ex, 200, ApiServer.ok(data.getAsJsonArray("airports")));
    }

    // ---- data and plumbing ----

    /**
     * Loads delivery.json; a bill's "sendDay" and "departInMinutes" are counted from now, and
     * "pictures" names the files (beside it) served under their paths.
     */
    static void load() {
        InputStream in = DeliveryApi.class.getResourceAsStream("/delivery.json");
        if (in == null) {
            throw new IllegalStateException("delivery.json not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : data.getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            b.addProperty("sendDate", format(now + b.get("sendDay").getAsLong() * 86_400_000L, "yyyy-MM-dd"));
            b.addProperty("planFlyDepartTm", format(now + b.get("departInMinutes").getAsLong() * 60_000L, "yyyy-MM-dd HH:mm"));
            bills.add(b);
        }
        for (JsonElement e : data.getAsJsonArray("exceptions")) {
            exceptions.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("pictures").entrySet()) {
            try (InputStream file = DeliveryApi.class.getResourceAsStream("/" + e.getValue().getAsString())) {
                pictures.put(e.getKey(), file.readAllBytes());
            } catch (IOException ioe) {
                throw new IllegalStateException(ioe);
            }
        }
    }

    static JsonObject page(List<JsonObject> found, JsonObject q) {
        int size = q.has("pageSize") ? q.get("pageSize").getAsInt() : 10;
        int from = Math.max(0, (q.has("pageNum") ? q.get("pageNum").getAsInt() - 1 : 0) * size);
        JsonArray list = new JsonArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            list.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", found.size());
        page.add("list", list);
        return page;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (str(o, key).equals(value)) return o;
        }
        return null;
    }

    static boolean contains(JsonObject bill, JsonObject q, String key) {
        return empty(q, key) || str(bill, key).contains(str(q, key));
    }

    static boolean empty(JsonObject o, String key) {
        return str(o, key).isEmpty();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        String s = e.getAsString();
        // numbers sent as 12.0 by Gson compare with 12
        return s.endsWith(".0") && e.getAsJsonPrimitive().isNumber() ? s.substring(0, s.length() - 2) : s;
    }

    static String now(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ApiServer.readBody(ex), StandardCharsets.UTF_8);
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    static final class Part {
        final byte[] bytes;
        final String fileName;

        Part(byte[] bytes, String fileName) {
            this.bytes = bytes;
            this.fileName = fileName;
        }
    }

    static String text(Map<String, Part> parts, String name) {
        Part p = parts.get(name);
        return p == null ? "" : new String(p.bytes, StandardCharsets.UTF_8);
    }

    /** multipart/form-data body: part name -> content (and file name). */
    static Map<String, Part> multipart(HttpExchange ex) throws IOException {
        Map<String, Part> parts = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        byte[] body = ApiServer.readBody(ex);
        if (b < 0) return parts;
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.UTF_8);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2; // past the CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            if (name != null) parts.put(name, new Part(content, attribute(headers, "filename")));
            pos = next;
        }
        return parts;
    }

    static String attribute(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
