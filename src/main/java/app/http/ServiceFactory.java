/*
 * Builds Retrofit service proxies and caches one Retrofit per distinct combination of custom
 * interceptor, logging flag, base URL and timeout list. Each new combination gets its own
 * OkHttpClient. Interceptors are added in this order: the optional custom one, token, header, then
 * body logging. Each timeout defaults to 60 seconds and can be overridden per type through TimeOut
 * arguments. baseUrl and logEnabled are read from AppInitializer once, when the singleton is
 * constructed.
 */
package app.http;

import com.google.gson.Gson;
import com.sf.baselib.http.request.TimeOut;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public class ServiceFactory {

    public static volatile ServiceFactory instance;

    public static ServiceFactory getInstance() {
        if (instance == null) {
            synchronized (ServiceFactory.class) {
                if (instance == null) {
                    instance = new ServiceFactory();
                }
            }
        }
        return instance;
    }

    public String baseUrl = AppInitializer.getHttpServer();
    public Boolean logEnabled = AppInitializer.isDebug();
    /**
     * When set, this interceptor runs first, and its hashCode becomes part of the cache key, so
     * assigning a different one makes later calls build new clients.
     */
    public Interceptor client;

    /**
     * A plain HashMap, accessed only from the synchronized createService methods.
     */
    public Map<String, Retrofit> services = new HashMap<>();


    public synchronized <T> T createService(Class<T> cls, TimeOut... timeOut) {
        return createService(cls, baseUrl, timeOut);
    }

    public synchronized <T> T createService(Class<T> cls, String baseUrl, TimeOut... timeOut) {
        String key = "" + (client == null ? "" : client.hashCode()) + logEnabled + baseUrl + new Gson().toJson(timeOut);
        Retrofit retrofit = null;
        if (services.containsKey(key)) {
            retrofit = services.get(key);
        }

        if (retrofit == null) {
            long conn = 60, read = 60, write = 60;
            // 超时时间
            if (timeOut != null && timeOut.length > 0) {
                // Entries are applied in order, so a later TimeOut of the same type overrides an
                // earlier one, and types not given keep 60 seconds.
                for (TimeOut to : timeOut) {
                    switch (to.getTimeOutType()) {
                        case CONNECT:
                            conn = to.getTimeOutSeconds();
                            break;
                        case READ:
                            read = to.getTimeOutSeconds();
                            break;
                        case WRITE:
                            write = to.getTimeOutSeconds();
                            break;
                    }
                }
            }

            // OkHttpClient
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            if (client != null) okHttpClientBuilder.addInterceptor(client);
            okHttpClientBuilder.addInterceptor(new TokenInterceptor(AppInitializer.getContext()));
            okHttpClientBuilder.addInterceptor(new HeaderInterceptor(AppInitializer.getContext()));
            // The logging interceptor is added last, so its output includes the headers added by
            // the interceptors before it.
            if (logEnabled) {
                HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                okHttpClientBuilder.addInterceptor(logInterceptor);
            }
            boolean retryOnConnectionFailure = true;   // 失败重连
            okHttpClientBuilder.retryOnConnectionFailure(retryOnConnectionFailure);
            okHttpClientBuilder.connectTimeout(conn, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(read, TimeUnit.SECONDS);
            okHttpClientBuilder.writeTimeout(write, TimeUnit.SECONDS);
            OkHttpClient okHttpClient = okHttpClientBuilder.build();

            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
            services.put(key, retrofit);
        }

        // The cached Retrofit is shared, but a proxy for cls is requested from it on every call.
        return retrofit.create(cls);
    }
}
