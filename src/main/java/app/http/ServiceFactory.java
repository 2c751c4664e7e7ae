package app.http;

import com.google.gson.Gson;
import com.sf.baselib.http.request.TimeOut;

import f.Interceptor;
import f.OkHttpClient;

import i.Platform;
import i.Retrofit;
import i.Utils;
import i.o;
import i.s.a.GsonConverterFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds Retrofit service proxies and caches one Retrofit per distinct configuration.
 */
public class ServiceFactory {

    public static ServiceFactory instance;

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

    /**
     * Read once, when the singleton is created.
     */
    public String baseUrl = AppInitializer.getHttpServer();
    public Boolean logEnabled = AppInitializer.isDebug();
    public Interceptor client;

    public Map<String, Retrofit> services = new HashMap<>();


    /**
     * Uses the baseUrl field; use the other overload to target another server.
     */
    public synchronized <T> T createService(Class<T> cls, TimeOut... timeOut) {
        return createService(cls, baseUrl, timeOut);
    }

    public synchronized <T> T createService(Class<T> cls, String baseUrl, TimeOut... timeOut) {
        // The cache key joins the interceptor hash, log flag, URL and timeouts as JSON. Timeout
        // order counts: CONNECT then READ gives a different key than READ then CONNECT, so an
        // identical second client gets built.
        String key = (client == null ? "" : client.hashCode()) + logEnabled + baseUrl + new Gson().toJson(timeOut);
        Retrofit retrofit = null;
        if (services.containsKey(key)) {
            retrofit = services.get(key);
        }

        if (retrofit == null) {
            // The 60-second default applies to any type not given. A later entry of the same type
            // overrides an earlier one.
            long conn = 60, read = 60, write = 60;
            // 超时时间
            if (timeOut != null && timeOut.length > 0) {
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
            // Interceptors run in the order added. The custom one goes first, and the logger goes
            // last so it logs the request as the earlier ones left it.
            if (client != null) okHttpClientBuilder.a(client);
            okHttpClientBuilder.a(new TokenInterceptor(AppInitializer.getContext()));
            okHttpClientBuilder.a(new HeaderInterceptor(AppInitializer.getContext()));
            if (logEnabled) {
                HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                okHttpClientBuilder.a(logInterceptor);
            }
            boolean retryOnConnectionFailure = true;   // 失败重连
            okHttpClientBuilder.w = retryOnConnectionFailure;
            okHttpClientBuilder.c(conn, TimeUnit.SECONDS);
            okHttpClientBuilder.d(read, TimeUnit.SECONDS);
            okHttpClientBuilder.b(write, TimeUnit.SECONDS);
            OkHttpClient okHttpClient = new OkHttpClient(okHttpClientBuilder);

            Retrofit.Builder builder = new Retrofit.Builder();
            Utils.checkNotNull(okHttpClient, "client == null");
            Utils.checkNotNull(okHttpClient, "factory == null");
            builder.callFactory = okHttpClient;
            builder.baseUrl(baseUrl);
            GsonConverterFactory converterFactory = new GsonConverterFactory(new Gson());
            Utils.checkNotNull(converterFactory, "factory == null");
            builder.converterFactories.add(converterFactory);

            retrofit = builder.build();
            services.put(key, retrofit);
        }

        Utils.validateServiceInterface(cls);
        // With eager validation on, every non-default method is parsed now, so a bad declaration
        // fails here rather than at the first call.
        if (retrofit.validateEagerly) {
            Platform platform = Platform.PLATFORM;
            for (Method method : cls.getDeclaredMethods()) {
                if (!platform.isDefaultMethod(method)) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }

        // A new proxy is returned on every call; only the Retrofit is cached.
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls},
                new o(retrofit, cls));
    }
}
