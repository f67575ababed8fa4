package com.zenratix.customgt;

import android.content.Context;

import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.utils.ServerAddress;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.report.ReportUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's own analytics reporter. Every report is built by {@link ReportUtil} and posted as JSON
 * to the report service; a post that fails is logged (when debug is set) and dropped, never
 * retried, and never reaches the caller.
 */
public class KKAddSdk {
    /** Report service. The server setting (kk.server) points it at the local server. */
    private static final String REPORT_URL = "http://access.census.example/";
    private static final String EVENT = "report/event";
    private static final String LOGIN = "report/login";
    private static final String APP_END = "report/appEnd";
    private static final String DEVICE = "report/device";
    private static final String NEED_LIST = "report/needList";

    /** Context the reports read the package, version and storage from; the application if unset. */
    public static Context appContext;
    /** When set, ReportUtil logs every request and answer. */
    public static boolean debug;

    private static OkHttpClient client;

    /** Custom event, e.g. a button tap. */
    public static void eventId(String eventId) {
        post(EVENT, ReportUtil.buildEventReport(eventId, context()));
    }

    /** Custom event with extra fields, written into the report's extendInfo. */
    public static void eventId(String eventId, HashMap<String, Object> params) {
        if (params == null) {
            eventId(eventId);
            return;
        }
        post(EVENT, ReportUtil.buildEventReport(eventId, params, context()));
    }

    /** A user has logged in (loginType as the server gave it). */
    public static void appLogin(int uid, String phone, int loginType) {
        context();
        post(LOGIN, ReportUtil.buildLoginReport(uid, phone, loginType));
    }

    /** The app was closed at time (epoch milliseconds). */
    public static void appClose(long time) {
        context();
        post(APP_END, ReportUtil.buildAppEndTimeReport(time));
    }

    /**
     * Fetches the list of apps the service asks about (a JSON array of {id, parentId,
     * packageName}), keeps the installed ones and posts them with the device report.
     */
    public static void getNeedList() {
        context();
        ReportUtil.executor.execute(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(REPORT_URL + NEED_LIST).get().build();
                try (Response response = client().newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        ReportUtil.logDebug("needList:" + response.code());
                        return;
                    }
                    JSONArray installed = ReportUtil.filterInstalledApps(new JSONArray(response.body().string()));
                    if (installed != null) {
                        post(DEVICE, ReportUtil.buildDeviceReport(installed.toString()));
                    }
                } catch (Exception e) {
                    ReportUtil.logDebug("needList Exception:" + e.getMessage());
                }
            }
        });
    }

    private static void post(String path, String content) {
        // A builder answers null when the report can't be built; then nothing is sent.
        if (content != null) {
            ReportUtil.postReportAsync(ServerAddress.rewrite(REPORT_URL + path), content);
        }
    }

    private static Context context() {
        if (appContext == null) {
            appContext = MyApplication.sMyApplication;
        }
        return appContext;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(ServerAddress.interceptor())
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
