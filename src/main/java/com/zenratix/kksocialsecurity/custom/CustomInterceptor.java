/*
 * Times each call with System.nanoTime, logs a line before and after chain.proceed, and returns
 * the response unchanged.
 */
package com.zenratix.kksocialsecurity.custom;

import com.zenratix.kksocialsecurity.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request of the main API client: method, URL, response code and time taken.
 */
public class CustomInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        LogUtils.info("http--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Converts nanoseconds to whole milliseconds: 250,000,000 ns gives 250. If proceed throws,
        // no closing line is logged.
        long ms = (System.nanoTime() - start) / 1000000;
        LogUtils.info("http<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
        return response;
    }
}
