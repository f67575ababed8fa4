package com.zenratix.kksocialsecurity.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The one server setting. When the system property "kk.server" is set (for example
 * "http://127.0.0.1:8080"), every request the app makes goes to that address instead: scheme, host
 * and port are replaced, path and query are kept. Unset, the addresses written in the code are used.
 */
public class ServerAddress {

    public static final String PROPERTY = "kk.server";

    /**
     * The configured address, or null when none is set.
     */
    public static String override() {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        return server.trim();
    }

    /**
     * Rewrites every request's scheme/host/port to the configured address; passes requests on
     * unchanged when none is set.
     */
    public static Interceptor interceptor() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl target = rewrite(request.url());
                if (target != request.url()) {
                    request = request.newBuilder().url(target).build();
                }
                return chain.proceed(request);
            }
        };
    }

    /**
     * Same rewrite for a plain URL string. Strings that are not http(s) URLs come back unchanged.
     */
    public static String rewrite(String url) {
        if (url == null) {
            return null;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return url;
        }
        HttpUrl target = rewrite(httpUrl);
        return target == httpUrl ? url : target.toString();
    }

    private static HttpUrl rewrite(HttpUrl url) {
        String server = override();
        if (server == null) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(server);
        if (base == null) {
            return url;
        }
        return url.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
    }
}
