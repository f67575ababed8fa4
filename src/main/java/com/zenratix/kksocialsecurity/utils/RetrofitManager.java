/*
 * Builds and caches three Retrofit instances on OkHttp clients that share 15-second timeouts,
 * bypass any proxy and pass each request through ServerAddress.interceptor(). getInstance adds
 * SHA-256 pins read from MMKV, unless CertManager reports no-cert mode. A pin failure clears every
 * cached instance, so the next getter call rebuilds with whatever pins MMKV then holds.
 * getInstance2 and getInstance3 share one lazily built client that stamps JSON and user-agent
 * headers. The other helpers turn PEM certificates, from MMKV or an embedded fallback, into X509
 * trust managers.
 */
package com.zenratix.kksocialsecurity.utils;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.zenratix.kksocialsecurity.custom.CustomInterceptor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager {

    /** Answers arrive on the main thread, as Retrofit does on a device, also when the host is a JVM. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    /**
     * Built lazily by getInstance on top of getClient; reset to null by clearRetrofitInstance,
     * which forces a rebuild that re-reads the pins.
     */
    private static Retrofit retrofit1;
    /**
     * Shares client2 with retrofit3, so these two instances always use the same connection pool
     * and headers until clearRetrofitInstance resets them together.
     */
    private static Retrofit retrofit2_2;
    private static Retrofit retrofit3;

    /**
     * Cached by getClient2 and nulled with the two instances that use it, so a rebuild after
     * clearing creates one new client for both.
     */
    private static OkHttpClient client2;

    private static SSLContext sslContext;

    /**
     * Last-resort PEM returned by getCerContent only when MMKV holds neither the byte nor the
     * string form of a certificate.
     */
    private static final String DEFAULT_CER_12306 = "-----BEGIN CERTIFICATE-----\n" +
            "MIIGZTCCBU2gAwIBAgIRAKGDvHK8JsP6wPmruO5tpFMwDQYJKoZIhvcNAQELBQAw\n" +
            "PTELMAkGA1UEBhMCQ04xEDAOBgNVBAoTB3NzbFRydXMxHDAaBgNVBAMTE3NzbFRy\n" +
            "dXMgKFJTQSkgT1YgQ0EwHhcNMjUwNTE0MDAwMDAwWhcNMjYwNjE0MjM1OTU5WjBq\n" +
            "MQswCQYDVQQGEwJDTjESMBAGA1UECAwJ5LiK5rW35biCMS0wKwYDVQQKDCTkuIrm\n" +
            "tbfnnIvnnIvmmbrog73np5HmioDmnInpmZDlhazlj7gxGDAWBgNVBAMMDyoud2Vm\n" +
            "YWNlLmNvbS5jbjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBANTafj52\n" +
            "Zx60ZbSltC0L06KXp6FxHz11OWcOJ6jiEhBHoi/zywWqf3+KcpELGuVN8cFdbBYA\n" +
            "IROpcI5I5rvDO0vTOW7atCJe8Nx24S1upPICtJ4I45rUGesIktjeGcleEHg8SROk\n" +
            "N4V6StWYmyUZR7Q1fAAmm4T/GX3pGppySVLWUfQMhdzTha165/414NjI1aBp04G+\n" +
            "RWD5hXfij8y9z/beZmaZvG8bfXANpUG7Xaw43rE5lRphtKsVMtAuJ+zfCxUXhZVZ\n" +
            "+lQAP9+b7jO42AKPbOSKIcCeyhPubudqbnxScPqruo5K8iJpPIYnqrbqB1/rxBps\n" +
            "YpnkMfDdgacoo7ECAwEAAaOCAzEwggMtMB8GA1UdIwQYMBaAFMZUXlpkmIbD+9QP\n" +
            "SIkrWyvzsSCvMB0GA1UdDgQWBBS/N7G9nkJMh/9BxRFY+TuzXxKOaDAOBgNVHQ8B\n" +
            "Af8EBAMCBaAwDAYDVR0TAQH/BAIwADAdBgNVHSUEFjAUBggrBgEFBQcDAQYIKwYB\n" +
            "BQUHAwIwSQYDVR0gBEIwQDA0BgsrBgEEAbIxAQICVDAlMCMGCCsGAQUFBwIBFhdo\n" +
            "dHRwczovL3NlY3RpZ28uY29tL0NQUzAIBgZngQwBAgIwPwYDVR0fBDgwNjA0oDKg\n" +
            "MIYuaHR0cDovL2NybC5zZWN0aWdvY2hpbmEuY29tL3NzbFRydXNSU0FPVkNBLmNy\n" +
            "bDB0BggrBgEFBQcBAQRoMGYwOgYIKwYBBQUHMAKGLmh0dHA6Ly9jcnQuc2VjdGln\n" +
            "b2NoaW5hLmNvbS9zc2xUcnVzUlNBT1ZDQS5jcnQwKAYIKwYBBQUHMAGGHGh0dHA6\n" +
            "Ly9vY3NwLnNlY3RpZ29jaGluYS5jb20wKQYDVR0RBCIwIIIPKi53ZWZhY2UuY29t\n" +
            "LmNugg13ZWZhY2UuY29tLmNuMIIBfwYKKwYBBAHWeQIEAgSCAW8EggFrAWkAdgCW\n" +
            "l2S/VViXrfdDh2g3CEJ36fA61fak8zZuRqQ/D8qpxgAAAZbPdvxZAAAEAwBHMEUC\n" +
            "ID2QyFydd0KROQpnfpNSckMQLqE4JbENarjGybko5zEnAiEAgUHVvmRYG35c1F58\n" +
            "wNf0Js8mQraPz3636SRbxdKBboMAdwAZhtTHKKpv/roDb3gqTQGRqs4tcjEPrs5d\n" +
            "cEEtJUzH1AAAAZbPdvwWAAAEAwBIMEYCIQCC0VU8Tm4aleLt95UsqtnW3TwBo5wy\n" +
            "HUYeIxzT9+2Z7wIhAIkqJXMXqHp93J7L3DqxcBy3fTEdjUHdKn9b+IMInqMrAHYA\n" +
            "DleUvPOuqT4zGyyZB7P3kN+bwj1xMiXdIaklrGHFTiEAAAGWz3b79QAABAMARzBF\n" +
            "AiAFDkjJX6YQ9vgmRMMFhxmORgsrSBQ76ok99AhURjfI9AIhAKBev/bYu0q+byG4\n" +
            "Xacz0934sF/CACWurMnDJVQDDwLBMA0GCSqGSIb3DQEBCwUAA4IBAQCPp95u0vfS\n" +
            "KJkFmwoAvN6QrkJPSy5z3mbfVQiI75xJdXu/wVxvIllBzW86MpDDVP79uI2qC855\n" +
            "zpCpD3kAu5wARPZxEMSMYe5ZzXofXgWTRWFwqj8RQhprjIrJDsP2w0TNx2mN7KJj\n" +
            "Y1SOMNyKBICD+9hUFs0BjuC87C3bwBmZCmFIX+cAaMDVYHC0RKQQ4sM3+KDfA6Om\n" +
            "MiF8ILFzX7dtfTbfjjchdYm79xu6CUb/GO4U01+YXWeFzTxUKm6Dd5c57TL1xqkS\n" +
            "+M+DoLTUkT0PYAU/+2DbDTeoRra1eUS+nitJAFC6zHWx99G3PQg7jN80HY0oW+sW\n" +
            "l6I0h1gEgke0\n" +
            "-----END CERTIFICATE-----\n";


    /**
     * Pins are read only while the client is built here, so pins written to MMKV later take effect
     * only after clearRetrofitInstance and a fresh call.
     */
    public static synchronized Retrofit getInstance() {
        if (retrofit1 == null) {
            synchronized (RetrofitManager.class) {
                if (retrofit1 == null) {
                    // Retrofit tries converters in the order added, so String and primitive return
                    // types are taken as plain text by Scalars before Gson parses anything else;
                    // the RxJava factory lets service methods return Observables.
                    retrofit1 = new Retrofit.Builder()
                            .baseUrl("https://main.app.example:8066/api/")
                            .client(getClient())
                            .callbackExecutor(MAIN_THREAD)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
                }
            }
        }
        return retrofit1;
    }

    /**
     * Application interceptors run in the order added, so FallbackInterceptor wraps the other two
     * and the network call, and it sees pin failures raised while the connection is set up.
     */
    private static OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new FallbackInterceptor()) // Pin 校验失败时重建客户端
                .addInterceptor(new CustomInterceptor())
                .addInterceptor(ServerAddress.interceptor())
                .proxy(Proxy.NO_PROXY);

        try {
            if (CertManager.isNoCertMode()) {
                LogUtils.info("Retrofit: 当前处于无证书模式，仅走系统CA");
            } else {
                // Pins are stored as one comma-separated string of base64 SHA-256 hashes without
                // the "sha256/" prefix; the empty default means no pinning.
                String pins = MMKV.defaultMMKV().decodeString("trusted_ssl_pin", "");
                if (!pins.isEmpty()) {
                    CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
                    // Blank entries are skipped, so "A=, ,B=" adds two pins, "sha256/A=" and
                    // "sha256/B=", after trimming.
                    for (String pin : pins.split(",")) {
                        if (!pin.trim().isEmpty()) {
                            // In OkHttp a "*." pattern matches exactly one extra label, so
                            // main.app.example is pinned but app.example itself and deeper
                            // subdomains are not.
                            pinnerBuilder.add("*.app.example", "sha256/" + pin.trim());
                        }
                    }
                    CertificatePinner pinner = pinnerBuilder.build();
                    builder.certificatePinner(pinner);
                        LogUtils.info("Retrofit: 已应用多 Pin 策略，总数: "+pins.split(",").length);
                } else {
                    LogUtils.info("Retrofit: 当前无pin");
                }
            }
        } catch (Exception e) {
            // Any exception while adding pins, such as a malformed hash rejected by
            // CertificatePinner.Builder, leaves the builder without a pinner, so the client relies
            // on system CA checks alone.
            LogUtils.info("Retrofit: 构建 Client 失败: " + e.getMessage());
        }

        return builder.build();
    }

    // OkHttp拦截器：SSL Pinning 校验失败时清除实例，不降级
    private static class FallbackInterceptor implements Interceptor {
        /**
         * Only SSLPeerUnverifiedException, which OkHttp raises when no pin matches, is caught;
         * other IO errors pass straight through untouched.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            try {
                Request request = chain.request();
                return chain.proceed(request);
            } catch (SSLPeerUnverifiedException e) {
                // 证书校验失败，保持证书校验
                LogUtils.info("Retrofit: SSL Pinning 校验失败: " + e.getMessage());
                clearRetrofitInstance(); // 清除Retrofit实例，下次重建
                // Rethrowing keeps the current call failed; no retry happens here, and only the
                // next getter call sees a rebuilt client.
                throw e;
            }
        }
    }


    /**
     * Trusts only the one certificate from getCerContent, because the key store starts empty and
     * holds no system CAs. Failures switch CertManager to no-cert mode, which also makes getClient
     * skip pinning.
     */
    private static OkHttpClient getClient_bak() {
        String cerContent = getCerContent();
        SSLContext sslContext = null;
        X509TrustManager x509TrustManager = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initialises an empty in-memory store; setCertificateEntry would throw on
            // an unloaded KeyStore.
            keyStore.load(null);

            // getCerContent falls back to the embedded PEM, but a whitespace-only value from MMKV
            // still reaches this branch.
            if (cerContent == null || cerContent.trim().isEmpty()) {
                LogUtils.info("CertUpdate: 证书内容无效，已切换为无证书模式");
                CertManager.useNoCert();
            } else {
                // 只用本地字符串作为信任证书
                LogUtils.info("CertUpdate: 实际使用的证书内容（接口获取）:\n" + cerContent);
                InputStream in = new ByteArrayInputStream(cerContent.getBytes(StandardCharsets.UTF_8));
                Certificate cert = certificateFactory.generateCertificate(in);
                keyStore.setCertificateEntry("cert0", cert);
                // The stream is closed only after a successful parse; if generateCertificate
                // throws, control jumps to the catch below.
                in.close();
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // The default factory is expected to yield exactly one X509TrustManager, because
            // sslSocketFactory needs that manager alongside the socket factory; anything else is
            // sent to the catch as an exception.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            x509TrustManager = (X509TrustManager) trustManagers[0];
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{x509TrustManager}, null);
            LogUtils.info("CertUpdate: 实际使用 MMKV 证书内容");
        } catch (Exception e) {
            LogUtils.info("CertUpdate: 证书内容解析异常，已切换为无证书模式: " + e.getMessage());
            CertManager.useNoCert();
            e.printStackTrace();
        }
        // sslContext is still null whenever the catch ran, so a parse failure,
        // KKConfig.isUseCerAuth() returning false, or no-cert mode each lead to system certificate
        // checks.
        if (sslContext == null || !KKConfig.isUseCerAuth() || CertManager.isNoCertMode()) {
            LogUtils.info("sslContext_unused，无证书模式");
            // 不设置sslSocketFactory，使用系统默认证书校验
            return new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .addInterceptor(new CustomInterceptor())
                    .addInterceptor(ServerAddress.interceptor())
                    .build();
        } else {
            LogUtils.info("sslContext_used");
            return new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager)
                    .addInterceptor(new CustomInterceptor())
                    .addInterceptor(ServerAddress.interceptor())
                    .build();
        }
    }


    /**
     * The user agent and version code are captured once, when the client is first built, while the
     * version name is read again on every request.
     */
    private static OkHttpClient getClient2() {
        if (client2 == null) {
            String userAgentString = null;
            try {
                userAgentString = System.getProperty("http.agent");
            } catch (Exception e) {
                e.printStackTrace();
            }

            int versionCode = OtherTools.getVersionCode();
            // The anonymous interceptor can only capture effectively final locals, hence this copy
            // of the possibly reassigned variable.
            String finalUserAgentString = userAgentString;
            client2 = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY) // 不使用代理
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // addHeader appends rather than replaces, so a request that already
                            // declares Content-Type sends both values. With version code 12, name
                            // "1.2" and no http.agent property, the user agent reads
                            // "Android#12#1.2#null#kksh".
                            Request build = request.newBuilder()
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("Accept", "application/json")
                                    .addHeader("user-agent", "Android#" + versionCode + "#" + OtherTools.getVersionName() + "#" + finalUserAgentString + "#kksh")
                                    .build();
                            return chain.proceed(build);
                        }
                    })
                    .addInterceptor(ServerAddress.interceptor())
                    .build();
        }
        return client2;
    }

    /**
     * Registers no call adapter, so service methods on this instance must return Retrofit Call;
     * only the Gson converter is present.
     */
    public static synchronized Retrofit getInstance2() {
        if (retrofit2_2 == null) {
            synchronized (RetrofitManager.class) {
                if (retrofit2_2 == null) {
                    retrofit2_2 = new Retrofit.Builder()
                            .baseUrl("http://points.app.example:8075/api/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .callbackExecutor(MAIN_THREAD)
                            .client(getClient2()).build();
                }
            }
        }
        return retrofit2_2;
    }

    public static synchronized Retrofit getInstance3() {
        if (retrofit3 == null) {
            synchronized (RetrofitManager.class) {
                if (retrofit3 == null) {
                    // Uses a fixed IP base URL but the same client2 as getInstance2, so its
                    // requests carry the same headers and are cleared together with it.
                    retrofit3 = new Retrofit.Builder().baseUrl("http://203.0.113.10:8888/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .callbackExecutor(MAIN_THREAD)
                            .client(getClient2()).build();
                }
            }
        }
        return retrofit3;
    }


    /**
     * Each stream becomes a trust entry with an alias from its position ("0", "1", ...) and is
     * closed after parsing. Any failure is printed and yields null, so callers must check the
     * result before use.
     */
    public static X509TrustManager getX509TrustManager(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                String key = Integer.toString(index++);
                Certificate cert = certificateFactory.generateCertificate(certificate);
                keyStore.setCertificateEntry(key, cert);
                if (certificate != null)
                    try {
                        certificate.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }

            SSLContext sslContext;
            // The default algorithm's factory builds trust managers that accept only the entries
            // just loaded into the key store.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return trustManager;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Order of lookup: the byte-array key, then the string key, then the embedded certificate; an
     * empty value at either key counts as absent.
     */
    private static String getCerContent() {

        MMKV mmkv = MMKV.defaultMMKV();

        // 读取 byte[]
        byte[] certBytes = mmkv.decodeBytes("cert_pem_bytes");

        // 转换为字符串
        String certPem = null;
        if (certBytes != null) {
            // Decoding as UTF-8 matches how getClient_bak encodes the text back to bytes for
            // CertificateFactory.
            certPem = new String(certBytes, StandardCharsets.UTF_8);
        }

        if (certPem != null && !certPem.isEmpty()) {
            // 使用从 MMKV 读取的证书
            LogUtils.info("CertUpdate: MMKV byte[] 读取到的certPem内容:\n" + certPem);
            return certPem;
        }

        String certMmkv = mmkv.decodeString("cert_pem", null);
        if (certMmkv != null && !certMmkv.isEmpty()) {
            LogUtils.info("CertUpdate: MMKV字符串读取到的certPem内容:\n" + certMmkv);
            return certMmkv;
        }
        LogUtils.info("CertUpdate: 使用兜底证书内容");
        // 如果 MMKV 无证书数据，使用默认证书
        LogUtils.info("CertUpdate: 走兜底证书，内容前100字：" + DEFAULT_CER_12306.substring(0, Math.min(DEFAULT_CER_12306.length(), 100)));
        return DEFAULT_CER_12306;
    }


    /**
     * 清除所有 Retrofit 相关的实例和客户端，以便在下次调用 getInstance() 等方法时重新构建。
     */
    public static synchronized void clearRetrofitInstance() {
        // Only the cached fields are nulled; any reference a caller already holds keeps working on
        // its old client, and the static sslContext field is left as it is.
        retrofit1 = null;
        retrofit2_2 = null;
        retrofit3 = null;
        client2 = null;
    }
}
