package standin;

import com.sun.net.httpserver.HttpServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the object storage that the push SDK uploads its log to (the "upload-sdkLog"
 * command): PUT /v1.2/AUTH_&lt;account&gt;/&lt;container&gt;/&lt;object&gt; with an X-Auth-Token
 * header keeps the body and answers 201; without a token 401.
 */
public final class OssApi {

    /** path -> the bytes stored there */
    public static final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    private OssApi() {
    }

    public static void register(HttpServer server) {
        server.createContext("/v1.2/", ex -> {
            try {
                String token = ex.getRequestHeaders().getFirst("X-Auth-Token");
                if (!"PUT".equalsIgnoreCase(ex.getRequestMethod())) {
                    ex.sendResponseHeaders(405, -1);
                } else if (ApiServer.isEmpty(token)) {
                    ex.sendResponseHeaders(401, -1);
                } else {
                    objects.put(ex.getRequestURI().getPath(), ApiServer.readBody(ex));
                    ex.sendResponseHeaders(201, -1);
                }
            } finally {
                ex.close();
            }
        });
    }
}
