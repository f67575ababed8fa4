package com.zenratix.customgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KKAddSdkTest {
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("kk.server");
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void eventWithParamsIsBuiltByReportUtilAndPostedToTheReportService() throws Exception {
        BlockingQueue<String[]> received = new ArrayBlockingQueue<>(4);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                received.add(new String[]{exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), body.toString(StandardCharsets.UTF_8.name())});
            }
            byte[] ok = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
        });
        server.start();
        System.setProperty("kk.server", "http://127.0.0.1:" + server.getAddress().getPort());

        KKAddSdk.appContext = RuntimeEnvironment.getApplication();
        MMKV.mmkvWithID("kk_info").encode("KankanUserInfo", "{\"id\":42,\"telphone\":\"13800000000\"}");
        MMKV.mmkvWithID("kk_normal_info").encode("auth_event_province", "浙江省");
        MMKV.mmkvWithID("kk_normal_info").encode("xmly_oaid", "oaid-1");

        HashMap<String, Object> params = new HashMap<>();
        params.put("taskId", 7);
        params.put("city", "杭州市");
        KKAddSdk.eventId("gold_task_click", params);

        String[] request = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no report reached the local server", request);
        assertEquals("POST", request[0]);
        assertEquals("/report/event", request[1]);
        assertEquals("application/json", request[2]);
        JSONObject report = new JSONObject(request[3]);
        assertEquals("gold_task_click", report.getString("eventName"));
        assertEquals("13800000000", report.getString("unTel"));
        assertEquals("oaid-1", report.getString("deviceId"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), report.getString("appName"));
        JSONObject extend = new JSONObject(report.getString("extendInfo"));
        assertEquals("浙江省", extend.getString("province"));
        assertEquals(7, extend.getInt("taskId"));
        assertEquals("a parameter overrides the stored field", "杭州市", extend.getString("city"));
    }
}
