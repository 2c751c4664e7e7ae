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
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the app API's ship maintain ("/app/avaiableCabin/...") and ship approve
 * ("/app/acpBooking/...") paths: cabins and bookings seeded from ship.json (stubs/server/data)
 * and kept in memory. Seed dates are given as days from the day the stand-in starts. A maintain
 * save puts a cabin (and any further plane-type rows, as new cabins) into "waiting audit" (3); an
 * approval puts a booking into "approved" (2) with its reply amount.
 */
final class ShipApi {

    static final JsonArray cabins = new JsonArray();
    static final JsonArray bookings = new JsonArray();
    static JsonObject seed;

    private ShipApi() {
    }

    static synchronized void register(HttpServer server) {
        if (seed == null) {
            load();
        }
        server.createContext("/app/avaiableCabin/findPage", ApiServer.post(ShipApi::findPage));
        server.createContext("/app/avaiableCabin/findBy", ApiServer.post(ShipApi::findBy));
        server.createContext("/app/avaiableCabin/saveOrUpdate", ApiServer.post(ShipApi::saveOrUpdate));
        server.createContext("/app/acpBooking/findByPage", ApiServer.post(ShipApi::findByPage));
        server.createContext("/app/acpBooking/approveSpace", ApiServer.post(ShipApi::approveSpace));
    }

    /** MaintainListRequestBean: the cabins in the check statuses, cities, name and date range. */
    static void findPage(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject q = body(ex);
        List<String> statuses = Arrays.asList(text(q, "checkStatus").split(","));
        JsonArray list = new JsonArray();
        synchronized (cabins) {
            for (JsonElement e : cabins) {
                JsonObject c = e.getAsJsonObject();
                if (!statuses.contains(c.get("checkStatus").getAsString())
                        || !text(c, "departCityName").contains(text(q, "departCityName"))
                        || !text(c, "arriveCityName").contains(text(q, "arriveCityName"))
                        || !text(c, "capacityName").contains(text(q, "capacityName"))
                        || !overlaps(c, text(q, "effectiveDate"), text(q, "expirationDate"))) {
                    continue;
                }
                list.add(c.deepCopy());
            }
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", list.size());
        ApiServer.send(ex, 200, ApiServer.ok(page));
    }

    /** {cabinId}: the cabin with the plane types and cargo types to choose from. */
    static void findBy(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject cabin = cabin(body(ex).get("cabinId").getAsString());
        if (cabin == null) {
            ApiServer.send(ex, 200, ApiServer.fail("舱位不存在"));
            return;
        }
        JsonObject detail = cabin.deepCopy();
        detail.add("planeTypeAll", seed.getAsJsonArray("planeTypes").deepCopy());
        detail.add("cargoTypesAll", seed.getAsJsonArray("cargoTypes").deepCopy());
        ApiServer.send(ex, 200, ApiServer.ok(detail));
    }

    /** MaintainRequestBean: updates the cabin (first plane-type row) and adds one per further row. */
    static void saveOrUpdate(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject req = body(ex);
        JsonObject cabin = cabin(text(req, "cabinId"));
        if (cabin == null) {
            ApiServer.send(ex, 200, ApiServer.fail("舱位不存在"));
            return;
        }
        JsonArray rows = new JsonArray();
        if (req.has("avaiableCabinDetailList")) {
            rows = req.getAsJsonArray("avaiableCabinDetailList");
        } else {
            JsonObject row = new JsonObject();
            row.add("planeType", req.get("planeType"));
            row.add("avaiableCabinSpace", req.get("proxyCabinSpace"));
            rows.add(row);
        }
        synchronized (cabins) {
            for (String key : new String[]{"effectiveDate", "expirationDate", "cargoTypes", "scheduledDays", "remark", "adjustReason", "adjustReasonStr"}) {
                if (req.has(key)) cabin.add(key, req.get(key));
            }
            cabin.addProperty("cargoTypesStr", cargoNames(text(req, "cargoTypes")));
            cabin.addProperty("checkStatus", 3);
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i).getAsJsonObject();
                JsonObject target = cabin;
                if (i > 0) {
                    target = cabin.deepCopy();
                    target.addProperty("cabinId", nextCabinId());
                    cabins.add(target);
                }
                target.add("planeType", row.get("planeType"));
                target.addProperty("proxyCabinSpace", row.get("avaiableCabinSpace").getAsInt());
                target.addProperty("avaiableCabinSpace", row.get("avaiableCabinSpace").getAsInt());
            }
        }
        ApiServer.send(ex, 200, ApiServer.ok(new com.google.gson.JsonPrimitive(rows.size())));
    }

    /** ApproveListRequestBean: the bookings in the approval status, cities, flight, adjust state and dates. */
    static void findByPage(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject q = body(ex);
        String adjust = text(q, "adjustState");
        JsonArray list = new JsonArray();
        synchronized (cabins) {
            for (JsonElement e : bookings) {
                JsonObject b = e.getAsJsonObject();
                String airDate = text(b, "airDate");
                if (!text(b, "approvalStatus").equals(text(q, "approvalStatus"))
                        || !text(b, "airportCityOrig").contains(text(q, "airportCityOrig"))
                        || !text(b, "airportCityDest").contains(text(q, "airportCityDest"))
                        || !text(b, "flightNo").contains(text(q, "flightNo"))
                        || !(adjust.isEmpty() || adjust.equals("-1") || adjust.equals(text(b, "adjustState")))
                        || !(text(q, "airDateStart").isEmpty() || airDate.compareTo(day(text(q, "airDateStart"))) >= 0)
                        || !(text(q, "airDateEnd").isEmpty() || airDate.compareTo(day(text(q, "airDateEnd"))) <= 0)) {
                    continue;
                }
                list.add(b.deepCopy());
            }
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", list.size());
        ApiServer.send(ex, 200, ApiServer.ok(page));
    }

    /** ApproveRequestBean: approves a waiting booking with the reply amount and remark. */
    static void approveSpace(HttpExchange ex) throws IOException {
        if (ApiServer.loggedIn(ex) == null) return;
        JsonObject req = body(ex);
        JsonObject booking = null;
        synchronized (cabins) {
            for (JsonElement e : bookings) {
                if (text(e.getAsJsonObject(), "bookingId").equals(text(req, "bookingId"))) {
                    booking = e.getAsJsonObject();
                }
            }
            if (booking == null || "3".equals(text(booking, "approvalStatus"))) {
                ApiServer.send(ex, 200, ApiServer.fail(booking == null ? "订舱不存在" : "订舱已取消"));
                return;
            }
            booking.addProperty("approvalStatus", "2");
            booking.addProperty("replyAmount", req.get("replyAmount").getAsInt());
            booking.addProperty("supplierRemark", text(req, "supplierRemark"));
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.addProperty("bookingId", text(booking, "bookingId"));
        ApiServer.send(ex, 200, ApiServer.ok(result));
    }

    // ---- data ----

    static JsonObject cabin(String cabinId) {
        synchronized (cabins) {
            for (JsonElement e : cabins) {
                if (e.getAsJsonObject().get("cabinId").getAsString().equals(cabinId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static long nextCabinId() {
        long max = 0;
        for (JsonElement e : cabins) {
            max = Math.max(max, e.getAsJsonObject().get("cabinId").getAsLong());
        }
        return max + 1;
    }

    static String cargoNames(String ids) {
        StringBuilder names = new StringBuilder();
        List<String> wanted = Arrays.asList(ids.split(","));
        for (JsonElement e : seed.getAsJsonArray("cargoTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (wanted.contains(t.get("id").getAsString())) {
                if (names.length() > 0) names.append(',');
                names.append(t.get("value").getAsString());
            }
        }
        return names.toString();
    }

    /** Whether the record's date range meets [from, to]; an empty bound is open. */
    static boolean overlaps(JsonObject o, String from, String to) {
        String start = day(text(o, "effectiveDate"));
        String end = day(text(o, "expirationDate"));
        return (to.isEmpty() || start.compareTo(day(to)) <= 0) && (from.isEmpty() || end.compareTo(day(from)) >= 0);
    }

    static String day(String date) {
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject body(HttpExchange ex) throws IOException {
        return JsonParser.parseString(new String(ApiServer.readBody(ex), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** ship.json; "effectiveDays"/"expirationDays" become dates that many days from today. */
    static void load() {
        InputStream in = ShipApi.class.getResourceAsStream("/ship.json");
        if (in == null) {
            throw new IllegalStateException("ship.json not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("cabins")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("effectiveDate", today.plusDays(c.remove("effectiveDays").getAsInt()).toString());
            c.addProperty("expirationDate", today.plusDays(c.remove("expirationDays").getAsInt()).toString());
            c.addProperty("cargoTypesStr", cargoNames(text(c, "cargoTypes")));
            cabins.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            String airDate = today.plusDays(b.remove("airDays").getAsInt()).toString();
            String bookingDate = today.plusDays(b.remove("bookingDays").getAsInt()).toString();
            b.addProperty("airDate", airDate);
            b.addProperty("airDateStr", airDate);
            b.addProperty("bookingDate", bookingDate);
            b.addProperty("bookingDateStr", bookingDate + " 10:00");
            bookings.add(b);
        }
    }
}
