package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the HTTP engine's disaster-recovery service on the app's API server: the nearest
 * access point for the position a device sends, and the list of every access point's host. The
 * access points come from net.json (stubs/server/data); the positions received are kept in
 * memory. Replies are {"success":true,"obj":...}, or {"success":false,"errorMsg","errorCode"}.
 * (The HTTP quality report goes to the updater service's event report, UpdaterServer.)
 */
public final class NetApi {

    public static final String NEAREST_ACCESS = "/fallback/nearestAccess";
    public static final String HTTP_HOSTS = "/fallback/httpHosts";

    static final List<JsonObject> accessPoints = new ArrayList<>();
    /** positions sent by devices, oldest first */
    public static final List<JsonObject> positions = new ArrayList<>();

    private NetApi() {
    }

    public static synchronized void register(HttpServer server) {
        if (accessPoints.isEmpty()) {
            try (Reader in = UpdaterServer.resource("net.json")) {
                for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("accessPoints")) {
                    accessPoints.add(e.getAsJsonObject());
                }
            } catch (IOException e) {
                throw new IllegalStateException("net.json", e);
            }
        }
        server.createContext(NEAREST_ACCESS, ApiServer.post(NetApi::nearestAccess));
        server.createContext(HTTP_HOSTS, ApiServer.post(NetApi::httpHosts));
    }

    /** Body {"lng","lat","apn","tcp"}: the access point nearest to that position, as obj.http_host. */
    static void nearestAccess(HttpExchange ex) throws IOException {
        double lng;
        double lat;
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(ApiServer.readBody(ex), StandardCharsets.UTF_8)).getAsJsonObject();
            lng = Math.toRadians(body.get("lng").getAsDouble());
            lat = Math.toRadians(body.get("lat").getAsDouble());
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("errorMsg", "经纬度无效");
            o.addProperty("errorCode", "1");
            ApiServer.send(ex, 200, o);
            return;
        }
        synchronized (positions) {
            positions.add(body);
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject p : accessPoints) {
            double pLng = Math.toRadians(p.get("lng").getAsDouble());
            double pLat = Math.toRadians(p.get("lat").getAsDouble());
            // central angle between the two points (haversine)
            double h = Math.pow(Math.sin((pLat - lat) / 2), 2)
                    + Math.cos(lat) * Math.cos(pLat) * Math.pow(Math.sin((pLng - lng) / 2), 2);
            if (h < best) {
                best = h;
                nearest = p;
            }
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("http_host", nearest.get("http_host").getAsString());
        ApiServer.send(ex, 200, UpdaterServer.ok(obj));
    }

    /** obj: every access point's host, comma-separated. */
    static void httpHosts(HttpExchange ex) throws IOException {
        ApiServer.readBody(ex);
        List<String> hosts = new ArrayList<>();
        for (JsonObject p : accessPoints) {
            hosts.add(p.get("http_host").getAsString());
        }
        ApiServer.send(ex, 200, UpdaterServer.ok(new JsonPrimitive(String.join(",", hosts))));
    }
}
