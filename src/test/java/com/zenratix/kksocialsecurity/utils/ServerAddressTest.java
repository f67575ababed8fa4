/*
 * Checks ServerAddress: with its system property unset, URLs pass through unchanged. With the
 * property set, both rewrite and the OkHttp interceptor replace scheme, host and port with the
 * property's value and keep the path and query.
 */
package com.zenratix.kksocialsecurity.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServerAddressTest {

    private String before;

    @Before
    public void unset() {
        // clearProperty returns the previous value, which is kept so that restore can put it back
        // and other tests see the property as it was.
        before = System.clearProperty(ServerAddress.PROPERTY);
    }

    @After
    public void restore() {
        if (before != null) {
            System.setProperty(ServerAddress.PROPERTY, before);
        } else {
            System.clearProperty(ServerAddress.PROPERTY);
        }
    }

    @Test
    public void unsetKeepsAddresses_setSendsEveryRequestToTheLocalServer() throws Exception {
        String url = "https://api.service.example:444/bc/data/account/v1/commit?uid=3";
        assertEquals(url, ServerAddress.rewrite(url));

        System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:8123");
        assertEquals("http://127.0.0.1:8123/bc/data/account/v1/commit?uid=3", ServerAddress.rewrite(url));

        List<String> seen = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ServerAddress.interceptor())
                .addInterceptor(chain -> {
                    seen.add(chain.request().url().toString());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();
        client.newCall(new Request.Builder().url("http://points.app.example:8075/api/score/excharge").build()).execute().close();
        assertEquals("http://127.0.0.1:8123/api/score/excharge", seen.get(0));
    }
}
