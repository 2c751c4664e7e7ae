/*
 * Uploads a file by HTTP PUT to a given URL with an auth token and reports success only for a 201
 * reply. One shared instance is created lazily. Each upload builds its own OkHttp client with
 * 30-second timeouts, adding the custom trust manager and hostname verifier when the request sets
 * isTrustAll.
 */
package app.oss.impl;

import app.oss.ObjectService;
import app.sdk.upload.UploadRequest;

import com.tencent.mars.xlog.SfLog;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class OssObjectServiceImpl implements ObjectService {

    private static final String TAG = "SFOSSObjectServiceImpl";

    /**
     * Volatile so a thread that reads a non-null instance also sees it fully constructed under
     * double-checked locking.
     */
    public static volatile ObjectService instance;


    public static ObjectService getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null)
            synchronized (OssObjectServiceImpl.class) {
                if (instance == null) {
                    instance = new OssObjectServiceImpl();
                }
            }
        return instance;
    }

    @Override
    public boolean upload(String url, File file, String token, UploadRequest uploadRequest) {

        SfLog.d(TAG, "doUpload: " + "-------------url = " + url);

        OkHttpClient client = null;
        // Both branches set the same three 30-second timeouts; only this one also installs the
        // custom socket factory and hostname verifier.
        if (uploadRequest.isTrustAll) {
            //创建自定义证书校验的HttpClient
            SSLContext sc;
            try {
                TrustAllManager trustManager = new TrustAllManager();
                TrustManager[] trustAllCerts = new TrustManager[]{
                        trustManager
                };

                HostnameVerifier hostnameVerifier = new TrustAllHostnameVerifier();

                sc = SSLContext.getInstance("TLS");

                // Null key managers and a null random source make init use the platform defaults,
                // so only the trust managers are supplied here.
                sc.init(null, trustAllCerts, null);
                SSLSocketFactory ssfFactory = sc.getSocketFactory();

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.callTimeout(30, TimeUnit.SECONDS);
                builder.readTimeout(30, TimeUnit.SECONDS);
                builder.writeTimeout(30, TimeUnit.SECONDS);

                builder.sslSocketFactory(ssfFactory, trustManager);
                builder.hostnameVerifier(hostnameVerifier);
                client = builder.build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.callTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            client = builder.build();
        }

        // The whole file is sent as raw bytes under a generic binary content type.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        Request.Builder rb = new Request.Builder();
        rb.url(url);
        rb.method("PUT", fileBody);
        rb.addHeader("X-Auth-Token", token);
        rb.addHeader("User-Agent", "swift-java-api-2.0.9");
        Request request = rb.build();
        Call call = null;
        try {
            call = client.newCall(request);
            // try-with-resources closes the response after its code is read; any status other than
            // 201, including 200, counts as failure.
            try (Response response = call.execute()) {
                SfLog.d(TAG, "doUpload: " + "responseCode = " + response.code());
                return response.code() == 201;
            }
        } catch (IOException e) {
            SfLog.d(TAG, "upload log file error " + e.getMessage());
            return false;
        }
    }
}
