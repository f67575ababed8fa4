/*
 * Maintains the SSL pin and certificate state used by the network layer.
 * fetchAndUpdateCertIfNeeded makes at most one fetch attempt per week, tracked by a timestamp in
 * MMKV. It posts a config request and AES-decrypts the JSON result field when present. It then
 * verifies sslPin against its signature with the embedded RSA public key, and only then stores the
 * pin and clears no-cert mode. After any 2xx response it drops the cached Retrofit instance so the
 * next client is rebuilt. getCurrentCert separately returns a stored PEM that parses as X.509,
 * preferring the server copy.
 */
package com.zenratix.kksocialsecurity.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class CertManager {
    private static final String CERT_URL = "https://web.config-service.example:444/navigate/get/config";
    /** 一周的毫秒数 */
    private static final long ONE_WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000;
    /** 一个月的毫秒数 */
    private static final long ONE_MONTH_MILLIS = 30L * 24 * 60 * 60 * 1000;
    /** 系统内置公钥，用于验签接口返回的数据 */
    private static final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjqGItVM1TMZfHP29iZaRSWESWMDeIZyzUK01gFQbR5aaIDOKyuPZokIr4xCHzw/t4E/7Al0H2oozUNXD1KF/bFCJjVanX4nff/TVwzhwawK4CHmPLb1NYj4dL6QvXTPm2USyzP+qhHbVFzEIZ07Fr1in5x/lPeNQ4/9iFq7b7DblC6Qo7pJW7XgRU2vmqsyBnNtE3oUDiMmX1lFyBTHB9J0IRRj9hqt855yIseR3Mkfenb038Qz7WvLYd4XPXBPSKVndv0TDErl4xFsVSUDC9FHpxNuLgJ+6bNco7UvJLcPFSkQBzIgxYpZGi4HyLKtuHXepuL9vYG6ebiSJf0/NHwIDAQAB";
    /** 接口返回密文的AES解密密钥 */
    private static final String AES_KEY = "AES_KEY_16_CHARS";
    /**
     * volatile because it is written on the OkHttp callback thread and read through isNoCertMode()
     * from other threads.
     */
    private static volatile boolean isNoCertMode = false;

    /**
     * Only checks that the text parses as an X.509 certificate; validity dates and issuer are not
     * examined. Any parse error yields false.
     */
    private static boolean isCertValid(String certPem) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) cf.generateCertificate(
                    new ByteArrayInputStream(certPem.getBytes(StandardCharsets.UTF_8)));
            return cert != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * No-cert mode stays on until a later fetch verifies and stores a new pin.
     */
    public static void useNoCert() {
        isNoCertMode = true;
        LogUtils.info("CertUpdate: 已切换为无证书模式，后续请求将不加载证书");
    }

    public static boolean isNoCertMode() {
        return isNoCertMode;
    }

    /**
     * Tries server_cert first and then cert_pem, returning the first that parses. Returns null
     * when neither is present or valid.
     */
    public static String getCurrentCert() {
        MMKV mmkv = MMKV.defaultMMKV();
        String cert = mmkv.decodeString("server_cert", null);
        if (cert != null && isCertValid(cert)) {
            return cert;
        }
        String localPem = mmkv.decodeString("cert_pem", null);
        if (localPem != null && isCertValid(localPem)) {
            return localPem;
        }
        return null;
    }

    public static void fetchAndUpdateCertIfNeeded(Context context) {
        MMKV mmkv = MMKV.defaultMMKV();
        // The default of 0 means the first run always fetches, since now minus 0 far exceeds a
        // week.
        long lastFetchTime = mmkv.decodeLong("last_fetch_time", 0);
        long now = System.currentTimeMillis();
        // Example: a fetch 3 days ago gives 259,200,000 ms, below 604,800,000, so the method
        // returns without a request.
        if (now - lastFetchTime < ONE_WEEK_MILLIS) {
            LogUtils.info("CertUpdate: 证书无需拉取，距离上次拉取不足一周");
            return;
        }
        LogUtils.info("CertUpdate: 开始拉取证书");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ServerAddress.interceptor())
                .build();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, "{\"configName\":\"CertSignStrNew\"}");
        Request request = new Request.Builder()
                .url(CERT_URL)
                .post(body)
                .build();
        // Runs on an OkHttp background thread and uses the now and mmkv values captured from this
        // call.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.info("CertUpdate: 证书拉取失败: " + e.getMessage());
                // Failures still record the time, so the next attempt waits another full week.
                mmkv.encode("last_fetch_time", now);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String respStr = response.body().string();
                        LogUtils.info("CertUpdate: 证书接口返回内容：" + respStr);
                        String content = respStr;
                        boolean aesOk = true;
                        try {
                            JSONObject respJson = new JSONObject(respStr);
                            // The null fallback means a body without a result field is parsed
                            // directly as the plain JSON content.
                            String encrypted = respJson.optString("result", null);
                            if (encrypted != null) {
                                LogUtils.info("CertUpdate: 解密前密文：" + encrypted);
                                String decrypted = com.zenratix.kksocialsecurity.utils.AES.Decrypt(encrypted, AES_KEY);
                                LogUtils.info("CertUpdate: 解密后内容：" + decrypted);
                                // Decryption counts as good only if the text starts with "{".
                                // Otherwise the pin is left unchanged, but the fetch time is still
                                // recorded.
                                if (decrypted != null && decrypted.trim().startsWith("{")) {
                                    content = decrypted;
                                } else {
                                    LogUtils.info("CertUpdate: 解密内容无效，非json格式");
                                    aesOk = false;
                                }
                            } else {
                                LogUtils.info("CertUpdate: 返回内容无result字段，无需解密");
                            }
                        } catch (Exception aesEx) {
                            LogUtils.info("CertUpdate: AES解密异常: " + aesEx.getMessage());
                            aesOk = false;
                        }
                        if (aesOk) {
                            LogUtils.info("CertUpdate: 证书拉取成功，开始解析");
                            JSONObject contentJson = new JSONObject(content);
                            LogUtils.info("CertUpdate: 解密后完整JSON内容:\n" + content);
                            String sslPin = contentJson.getString("sslPin");
                            String signature = contentJson.getString("signature");
                            // 用内置公钥验签
                            boolean verifyOk = verifySignature(sslPin, signature);
                            if (verifyOk) {
                                MMKV mmkv = com.tencent.mmkv.MMKV.defaultMMKV();
                                mmkv.encode("trusted_ssl_pin", sslPin);
                                isNoCertMode = false;
                                LogUtils.info("CertUpdate: Pin 验签成功，已更新");
                            } else {
                                // Thrown so the catch below logs it and records the fetch time
                                // without storing the pin.
                                throw new Exception("RSA 验签失败");
                            }
                        } else {
                            LogUtils.info("CertUpdate: 证书解密失败，优先用本地证书");
                        }
                        mmkv.encode("last_fetch_time", now);
                    } catch (Exception e) {
                        LogUtils.info("CertUpdate: 证书解析或保存异常: " + e.getMessage());
                        mmkv.encode("last_fetch_time", now);
                    } finally {
                        // Ensure the retrofit client is rebuilt to load the new certificate
                        RetrofitManager.clearRetrofitInstance();
                    }
                } else {
                    LogUtils.info("CertUpdate: 证书接口响应失败，code: " + response.code());
                    mmkv.encode("last_fetch_time", now);
                    // Only this branch closes the response explicitly; the success branch consumes
                    // it through body().string().
                    response.close();
                }
            }
        });
    }

    /**
     * Decodes the embedded key as an X.509 public-key spec and verifies a Base64 SHA256withRSA
     * signature. Any decode or crypto error returns false instead of throwing.
     */
    private static boolean verifySignature(String data, String signatureBase64) {
        try {
            byte[] keyBytes = Base64.decode(RSA_PUBLIC_KEY);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
            PublicKey pubKey = KeyFactory.getInstance("RSA").generatePublic(spec);
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(pubKey);
            sig.update(data.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.decode(signatureBase64));
        } catch (Exception e) {
            return false;
        }
    }
}
