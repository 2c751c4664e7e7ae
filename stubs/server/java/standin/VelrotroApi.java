// Stand-in for the short-haul transport part of the app's API (/app/welleZo/*, /app/auth/*,
// /app/supplierDriver/*): transport tasks, their assignment to drivers and cars, and the
// supplier's drivers and cars, kept in memory and seeded from velrotro.json.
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import static standin.ApiServer.fail;
import static standin.ApiServer.loggedIn;
import static standin.ApiServer.ok;
import static standin.ApiServer.post;
import static standin.ApiServer.readBody;
import static standin.ApiServer.send;

final class VelrotroApi {

    /** Tasks (one per capacity), each with status 0 unassigned, 1 assigned, 5 rejected. */
    static JsonArray tasks;
    /** Assignments of a task to a driver and car: status 0 to execute, 1 executed. */
    static JsonArray assignments;
    static JsonArray drivers;
    static JsonArray cars;
    static JsonArray flightGroups;
    static long nextId = 9000;

    private VelrotroApi() {
    }

    static synchronized void register(HttpServer server) {
        if (tasks == null) {
            load();
        }
        server.createContext("/app/welleZo/queryDeptNames", post(VelrotroApi::queryDeptNames));
        server.createContext("/app/welleZo/queryUnassignTask", post(VelrotroApi::queryUnassignTask));
        server.createContext("/app/welleZo/queryAssignTask", post(VelrotroApi::queryAssignTask));
        server.createContext("/app/welleZo/queryAssignDriverTask", post(VelrotroApi::queryAssignDriverTask));
        server.createContext("/app/welleZo/queryAssignTaskList", post(VelrotroApi::queryAssignTaskList));
        server.createContext("/app/welleZo/assignTask", post(VelrotroApi::assignTask));
        server.createContext("/app/welleZo/assignRefuse", post(VelrotroApi::assignRefuse));
        server.createContext("/app/welleZo/assignAgain", post(VelrotroApi::assignAgain));
        server.createContext("/app/auth/findShortDataAuth", post(VelrotroApi::findShortDataAuth));
        server.createContext("/app/auth/findForShortDataAuth", post(VelrotroApi::findForShortDataAuth));
        server.createContext("/app/supplierDriver/addDriver", post(VelrotroApi::addDriver));
        // The path as the app's interface writes it, with the double slash.
        server.createContext("/app//supplierDriver/deleteDriver", post(VelrotroApi::deleteDriver));
        server.createContext("/app/welleZo/queryCarInfo", post(VelrotroApi::queryCarInfo));
        server.createContext("/app/welleZo/addCarInfo", post(VelrotroApi::addCarInfo));
        server.createContext("/app/welleZo/delCarInfo", post(VelrotroApi::delCarInfo));
    }

    // ---- task lists ----

    /** {operateType}: the depart and arrive station names of that kind of task. */
    static void queryDeptNames(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        Set<String> depart = new HashSet<>();
        Set<String> arrive = new HashSet<>();
        JsonObject result = new JsonObject();
        JsonArray departNames = new JsonArray();
        JsonArray arriveNames = new JsonArray();
        synchronized (VelrotroApi.class) {
            for (JsonElement e : tasks) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("operateType").getAsInt() != integer(body, "operateType", 1)) continue;
                if (depart.add(str(t, "departDeptName"))) departNames.add(str(t, "departDeptName"));
                if (arrive.add(str(t, "arriveDeptName"))) arriveNames.add(str(t, "arriveDeptName"));
            }
        }
        result.add("departDeptNames", departNames);
        result.add("arriveDeptNames", arriveNames);
        send(ex, 200, ok(result));
    }

    /** The officer's unassigned tasks of an operateType, filtered by station and capacity name. */
    static void queryUnassignTask(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        JsonArray list = new JsonArray();
        synchronized (VelrotroApi.class) {
            for (JsonElement e : tasks) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("status").getAsInt() == 0 && matches(t, body)) list.add(t.deepCopy());
            }
        }
        send(ex, 200, ok(page(list, body)));
    }

    /** The officer's assigned tasks: one row per assignment, with its driver and car. */
    static void queryAssignTask(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        JsonArray list = new JsonArray();
        synchronized (VelrotroApi.class) {
            for (JsonElement e : assignments) {
                JsonObject row = joined(e.getAsJsonObject());
                if (matches(row, body)) list.add(row);
            }
        }
        send(ex, 200, ok(page(list, body)));
    }

    /** The logged-in driver's assignments with the given status (0 to execute, 1 executed). */
    static void queryAssignDriverTask(HttpExchange ex) throws IOException {
        JsonObject user = loggedIn(ex);
        if (user == null) return;
        JsonObject body = JsonParser.parseString(new String(readBody(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        String driverId = user.get("userId").getAsString();
        JsonArray list = new JsonArray();
        synchronized (VelrotroApi.class) {
            for (JsonElement e : assignments) {
                JsonObject row = joined(e.getAsJsonObject());
                if (driverId.equals(str(row, "driverId")) && row.get("status").getAsInt() == integer(body, "status", 0)
                        && matches(row, body)) {
                    list.add(row);
                }
            }
        }
        send(ex, 200, ok(page(list, body)));
    }

    /** The assignments of one driver and car between the same stations on the same day. */
    static void queryAssignTaskList(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        JsonArray list = new JsonArray();
        synchronized (VelrotroApi.class) {
            for (JsonElement e : assignments) {
                JsonObject row = joined(e.getAsJsonObject());
                if (str(row, "driverId").equals(str(body, "driverId")) && str(row, "vehiclePlate").equals(str(body, "vehiclePlate"))
                        && str(row, "departPlanArriveDate").equals(str(body, "departPlanArriveDate")) && matches(row, body)) {
                    list.add(row);
                }
            }
        }
        send(ex, 200, ok(page(list, body)));
    }

    // ---- assigning ----

    /** DeliveryRequest: every listed task goes to every driver and car pair of assignInfo. */
    static void assignTask(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        JsonArray pairs = body.getAsJsonArray("assignInfo");
        JsonArray shortIds = body.getAsJsonArray("welleZoDtoList");
        if (pairs == null || pairs.size() == 0 || shortIds == null || shortIds.size() == 0) {
            send(ex, 200, fail("请选择任务、司机和车辆"));
            return;
        }
        synchronized (VelrotroApi.class) {
            for (JsonElement p : pairs) {
                JsonObject pair = p.getAsJsonObject();
                if (str(pair, "driverId").isEmpty() || str(pair, "vehiclePlate").isEmpty()) {
                    send(ex, 200, fail("请选择司机和车辆"));
                    return;
                }
            }
            for (JsonElement s : shortIds) {
                JsonObject task = task(str(s.getAsJsonObject(), "shortId"));
                if (task == null || task.get("status").getAsInt() != 0) {
                    send(ex, 200, fail("任务不存在或已指派"));
                    return;
                }
            }
            for (JsonElement s : shortIds) {
                JsonObject task = task(str(s.getAsJsonObject(), "shortId"));
                task.addProperty("status", 1);
                for (JsonElement p : pairs) {
                    JsonObject pair = p.getAsJsonObject();
                    JsonObject a = new JsonObject();
                    a.addProperty("assignId", nextId++);
                    a.addProperty("shortId", str(task, "shortId"));
                    a.addProperty("driverId", str(pair, "driverId"));
                    a.addProperty("driverName", str(pair, "driverName"));
                    a.addProperty("driverTel", str(pair, "driverTel"));
                    a.addProperty("vehiclePlate", str(pair, "vehiclePlate"));
                    a.addProperty("status", 0);
                    a.addProperty("createdTm", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                    assignments.add(a);
                }
            }
        }
        send(ex, 200, ok(new JsonObject()));
    }

    /** {operateType, shortId, remark}: the officer rejects an unassigned task. */
    static void assignRefuse(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        synchronized (VelrotroApi.class) {
            JsonObject task = task(str(body, "shortId"));
            if (task == null || task.get("status").getAsInt() != 0) {
                send(ex, 200, fail("任务不存在或已指派"));
                return;
            }
            if (str(body, "remark").isEmpty()) {
                send(ex, 200, fail("请输入驳回原因"));
                return;
            }
            task.addProperty("status", 5);
            task.addProperty("remark", str(body, "remark"));
        }
        send(ex, 200, ok(new JsonObject()));
    }

    /** {assignIds, newDriverId, newDriverName, newDriverTel, newVehiclePlate}: reassigns them. */
    static void assignAgain(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        JsonArray ids = body.getAsJsonArray("assignIds");
        if (ids == null || ids.size() == 0 || str(body, "newDriverId").isEmpty() || str(body, "newVehiclePlate").isEmpty()) {
            send(ex, 200, fail("请选择运力、司机和车辆"));
            return;
        }
        synchronized (VelrotroApi.class) {
            for (JsonElement id : ids) {
                JsonObject a = find(assignments, "assignId", id.getAsString());
                if (a == null || a.get("status").getAsInt() != 0) {
                    send(ex, 200, fail("运力不存在或已执行"));
                    return;
                }
            }
            for (JsonElement id : ids) {
                JsonObject a = find(assignments, "assignId", id.getAsString());
                a.addProperty("driverId", str(body, "newDriverId"));
                a.addProperty("driverName", str(body, "newDriverName"));
                a.addProperty("driverTel", str(body, "newDriverTel"));
                a.addProperty("vehiclePlate", str(body, "newVehiclePlate"));
            }
        }
        send(ex, 200, ok(new JsonObject()));
    }

    // ---- drivers, cars and flight groups ----

    /** The flight groups (airport and org) the user may add drivers and cars to. */
    static void findShortDataAuth(HttpExchange ex) throws IOException {
        if (loggedIn(ex) == null) return;
        synchronized (VelrotroApi.class) {
            send(ex, 200, ok(flightGroups.deepCopy()));
        }
    }

    /** {supplierIds?, thrLetterCode?}: the drivers of those suppliers and that airport. */
    static void findForShortDataAuth(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        JsonArray list = new JsonArray();
        synchronized (VelrotroApi.class) {
            for (JsonElement e : drivers) {
                JsonObject d = e.getAsJsonObject();
                if (!ofSupplier(body, d.get("supplierId").getAsLong())
                        || !(str(body, "thrLetterCode").isEmpty() || str(body, "thrLetterCode").equals(str(d, "airportThrLetterCode")))) {
                    continue;
                }
                JsonObject row = d.deepCopy();
                // The number the officer reads and calls.
                row.addProperty("telephoneStr", str(d, "telephone"));
                JsonArray orgs = new JsonArray();
                JsonObject org = new JsonObject();
                org.addProperty("orgName", str(d, "orgName"));
                orgs.add(org);
                row.add("orgs", orgs);
                list.add(row);
            }
        }
        send(ex, 200, ok(list));
    }

    /** AddDriverRequest: each driver needs a name, a mobile number not yet taken and a group. */
    static void addDriver(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        JsonArray list = body.getAsJsonArray("supplierDriverDtoList");
        if (list == null || list.size() == 0) {
            send(ex, 200, fail("请添加司机"));
            return;
        }
        synchronized (VelrotroApi.class) {
            for (JsonElement e : list) {
                JsonObject d = e.getAsJsonObject();
                if (str(d, "name").isEmpty() || !str(d, "telephone").matches("1\\d{10}") || group(str(d, "airportThrLetterCode")) == null) {
                    send(ex, 200, fail("司机信息不完整"));
                    return;
                }
                if (find(drivers, "telephone", str(d, "telephone")) != null) {
                    send(ex, 200, fail("手机号已存在：" + str(d, "telephone")));
                    return;
                }
            }
            for (JsonElement e : list) {
                JsonObject d = e.getAsJsonObject();
                JsonObject group = group(str(d, "airportThrLetterCode"));
                JsonObject driver = new JsonObject();
                driver.addProperty("userId", String.valueOf(nextId++));
                driver.addProperty("name", str(d, "name"));
                driver.addProperty("telephone", str(d, "telephone"));
                driver.addProperty("airportThrLetterCode", str(group, "airportThrLetterCode"));
                driver.addProperty("orgName", str(group, "orgName"));
                driver.addProperty("supplierId", group.get("supplierId").getAsLong());
                drivers.add(driver);
            }
        }
        send(ex, 200, ok(new JsonObject()));
    }

    /** {driverUserId}. */
    static void deleteDriver(HttpExchange ex) throws IOException {
        remove(ex, drivers, "userId", "driverUserId", "司机不存在");
    }

    /** {supplierIds?, thrLetterCode?, pageNum, pageSize}: the cars, as a page. */
    static void queryCarInfo(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        JsonArray list = new JsonArray();
        synchronized (VelrotroApi.class) {
            for (JsonElement e : cars) {
                JsonObject c = e.getAsJsonObject();
                if (ofSupplier(body, c.get("shortSupplierId").getAsLong())
                        && (str(body, "thrLetterCode").isEmpty() || str(body, "thrLetterCode").equals(str(c, "thrLetterCode")))) {
                    list.add(c.deepCopy());
                }
            }
        }
        send(ex, 200, ok(page(list, body)));
    }

    /** AddCarRequest: plates in the mainland pattern, not yet taken, load 0 to 50 tonnes. */
    static void addCarInfo(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        JsonArray list = body.getAsJsonArray("carInfoDtos");
        Pattern plate = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{5,6}$");
        if (list == null || list.size() == 0) {
            send(ex, 200, fail("请添加车辆"));
            return;
        }
        synchronized (VelrotroApi.class) {
            for (JsonElement e : list) {
                JsonObject c = e.getAsJsonObject();
                double weight;
                try {
                    weight = Double.parseDouble(str(c, "loadWeight"));
                } catch (NumberFormatException nfe) {
                    weight = -1;
                }
                if (!plate.matcher(str(c, "vehiclePlate")).matches() || weight <= 0 || weight > 50
                        || group(str(c, "thrLetterCode")) == null) {
                    send(ex, 200, fail("车辆信息不正确"));
                    return;
                }
                if (find(cars, "vehiclePlate", str(c, "vehiclePlate")) != null) {
                    send(ex, 200, fail("车牌号已存在：" + str(c, "vehiclePlate")));
                    return;
                }
            }
            for (JsonElement e : list) {
                JsonObject c = e.getAsJsonObject();
                JsonObject group = group(str(c, "thrLetterCode"));
                JsonObject car = new JsonObject();
                car.addProperty("id", nextId++);
                car.addProperty("vehiclePlate", str(c, "vehiclePlate"));
                car.addProperty("loadWeight", Double.parseDouble(str(c, "loadWeight")));
                car.addProperty("thrLetterCode", str(group, "airportThrLetterCode"));
                car.addProperty("thrLetterCodeAndCityName", str(group, "airportThrLetterCode") + " " + str(group, "orgName"));
                car.addProperty("shortSupplierId", group.get("supplierId").getAsLong());
                car.addProperty("validFlag", 1);
                cars.add(car);
            }
        }
        send(ex, 200, ok(new JsonObject()));
    }

    /** {vehiclePlate}. */
    static void delCarInfo(HttpExchange ex) throws IOException {
        remove(ex, cars, "vehiclePlate", "vehiclePlate", "车辆不存在");
    }

    // ---- helpers ----

    /** Removes the entry of list whose key holds the body's bodyKey, or fails with missing. */
    static void remove(HttpExchange ex, JsonArray list, String key, String bodyKey, String missing) throws IOException {
        JsonObject body = body(ex);
        if (body == null) return;
        synchronized (VelrotroApi.class) {
            JsonObject found = find(list, key, str(body, bodyKey));
            if (found == null) {
                send(ex, 200, fail(missing));
                return;
            }
            list.remove(found);
        }
        send(ex, 200, ok(new JsonObject()));
    }

    /** The JSON body of a logged-in request; null (after a 401) otherwise. */
    static JsonObject body(HttpExchange ex) throws IOException {
        if (loggedIn(ex) == null) return null;
        String text = new String(readBody(ex), StandardCharsets.UTF_8);
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /** An assignment with its task's fields, as the list rows carry them. */
    static JsonObject joined(JsonObject assignment) {
        JsonObject row = task(str(assignment, "shortId")).deepCopy();
        for (String key : assignment.keySet()) {
            row.add(key, assignment.get(key));
        }
        JsonObject car = find(cars, "vehiclePlate", str(assignment, "vehiclePlate"));
        // Task rows carry weights in hundredths of a tonne (the app shows them through fenToYuan),
        // the car list in tonnes.
        row.addProperty("loadWeight", car == null ? 0 : car.get("loadWeight").getAsDouble() * 100);
        return row;
    }

    /** Same operateType, and the station and capacity filters the request gives. */
    static boolean matches(JsonObject row, JsonObject filter) {
        return row.get("operateType").getAsInt() == integer(filter, "operateType", row.get("operateType").getAsInt())
                && contains(row, filter, "departDeptName") && contains(row, filter, "arriveDeptName")
                && contains(row, filter, "capacityName");
    }

    static boolean contains(JsonObject row, JsonObject filter, String key) {
        return str(filter, key).isEmpty() || str(row, key).contains(str(filter, key));
    }

    static boolean ofSupplier(JsonObject filter, long supplierId) {
        JsonArray ids = filter.getAsJsonArray("supplierIds");
        if (ids == null) return true;
        for (JsonElement id : ids) {
            if (id.getAsLong() == supplierId) return true;
        }
        return false;
    }

    /** {list, total}: the page pageNum of pageSize rows. */
    static JsonObject page(JsonArray all, JsonObject body) {
        int size = integer(body, "pageSize", 20);
        int from = (integer(body, "pageNum", 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && i < from + size; i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", all.size());
        return page;
    }

    static JsonObject task(String shortId) {
        return find(tasks, "shortId", shortId);
    }

    static JsonObject group(String code) {
        return find(flightGroups, "airportThrLetterCode", code);
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int integer(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    static void load() {
        InputStream in = VelrotroApi.class.getResourceAsStream("/velrotro.json");
        if (in == null) {
            throw new IllegalStateException("velrotro.json not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            tasks = data.getAsJsonArray("tasks");
            assignments = data.getAsJsonArray("assignments");
            drivers = data.getAsJsonArray("drivers");
            cars = data.getAsJsonArray("cars");
            flightGroups = data.getAsJsonArray("flightGroups");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
