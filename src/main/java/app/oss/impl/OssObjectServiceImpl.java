package app.oss.impl;

import app.core.oss.UploadRequest;
import app.core.oss.service.ObjectService;

import com.tencent.mars.xlog.SfLog;

import f.a0;
import f.b0;
import f.e0;
import f.e_2;
import f.f0;
import f.w;
import f.y;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class OssObjectServiceImpl implements ObjectService {

    private static final String TAG = "SFOSSObjectServiceImpl";

    public static volatile ObjectService instance;


    /**
     * Double-checked locking; the volatile field is what lets the unlocked first read see a fully
     * built instance.
     */
    public static ObjectService getInstance() {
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

        y client = null;
        // Only the isTrustAll path installs the custom socket factory and verifier; the other path
        // keeps the client defaults.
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

                // No key managers, so no client certificate is sent; null randomness uses the
                // default source.
                sc.init(null, trustAllCerts, null);
                SSLSocketFactory ssfFactory = sc.getSocketFactory();

                y.b_2 builder = new y.b_2();
                // Three 30-second settings, repeated unchanged in the else branch below; keep both
                // paths in step.
                builder.a(30, TimeUnit.SECONDS);
                builder.c(30, TimeUnit.SECONDS);
                builder.d(30, TimeUnit.SECONDS);

                // The same manager goes into the SSLContext and to the builder, so both check
                // certificates the same way.
                builder.a(ssfFactory, trustManager);
                builder.a(hostnameVerifier);
                client = new y(builder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            y.b_2 builder = new y.b_2();
            builder.a(30, TimeUnit.SECONDS);
            builder.c(30, TimeUnit.SECONDS);
            builder.d(30, TimeUnit.SECONDS);
            client = new y(builder);
        }

        // The file is sent as raw octet-stream without any conversion.
        e0 fileBody = e0.a(w.b("application/octet-stream"), file);

        b0.a_2 rb = new b0.a_2();
        rb.a(url);
        rb.a("PUT", fileBody);
        // The token is sent as-is in the X-Auth-Token header.
        rb.c_4.a("X-Auth-Token", token);
        rb.c_4.a("User-Agent", "swift-java-api-2.0.9");
        b0 request = rb.a();
        e_2 call = null;
        try {
            call = client.a(request);
            f0 response = ((a0) call).b();
            SfLog.d(TAG, "doUpload: " + "responseCode = " + response.d);
            // Only 201 counts as success; any other value, including 200, returns false.
            return response.d == 201;
        } catch (IOException e) {
            SfLog.d(TAG, "upload log file error " + e.getMessage());
            return false;
        }
    }
}
