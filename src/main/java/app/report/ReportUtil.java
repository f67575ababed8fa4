package app.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.zenratix.customgt.KKAddSdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportUtil {

    /**
     * Core size is CPU count + 1, e.g. 4 cores give 5 threads. The LinkedBlockingQueue is
     * unbounded, so extra tasks wait in the queue and the pool stays at the core size instead of
     * growing toward 2 * CPU + 1.
     */
    public static Executor executor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors() + 1, Runtime.getRuntime().availableProcessors() * 2 + 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    public static String channelName = null;
    public static JSONArray cachedAppList;

    public static void postReportAsync(final String url, final String content) {
        // On the main thread the post goes to the executor so no network I/O runs there. From any
        // other thread sendPost runs inline and blocks the caller until it finishes.
        final boolean isUIThread = Looper.myLooper() == Looper.getMainLooper();
        if (isUIThread) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    sendPost(url, content);
                }
            };
            executor.execute(runnable);
        } else {
            sendPost(url, content);
        }
    }

    public static void sendPost(String r_url, String content) {
        HttpURLConnection huc = null;
        try {
            URL url = new URL(r_url);//创建URL对象
            huc = (HttpURLConnection) url.openConnection();
            huc.setRequestMethod("POST");//设置请求为POST方法
            huc.setDoOutput(true);// 发送POST请求必须设置如下两行
            huc.setDoInput(true);
            huc.setUseCaches(false);
            huc.setInstanceFollowRedirects(true);
            // Both timeouts are 1000 ms, so a slow server ends in an exception caught below, and
            // the report is not retried.
            huc.setReadTimeout(1000);//设置读取超时时间
            huc.setConnectTimeout(1000);//设置连接超时时间
            huc.setRequestProperty("Content-Type", "application/json");
            OutputStreamWriter writer = new OutputStreamWriter(huc.getOutputStream(), "UTF-8");
            writer.append(content);
            writer.flush();
            writer.close();//关闭流

            // Blocks until the server's status line arrives.
            int responseCode = huc.getResponseCode();

            if (responseCode == 200) {//如果返回状态为200则执行if语句
                InputStream is = huc.getInputStream();//建立输入流
                BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));//取得字符输入流
                String line;//记录每一行读取到的内容
                String result = "";
                while ((line = br.readLine()) != null) {
                    result = result + line;
                }
                br.close();
                logDebug("ok响应:" + result + "/Thread:" + Thread.currentThread().getName() + "/time:" + getCurrentTime() + "/url:" + r_url + "/content:" + content);
            } else {//错误返回值不为200时执行错误流读取
                // For non-200 responses the body comes from getErrorStream. That can be null when
                // there is no body, and then the reader construction throws into the catch below.
                InputStream error = huc.getErrorStream();//读取错误流
                BufferedReader br = new BufferedReader(new InputStreamReader(error, "UTF-8"));//读取
                String line;
                String result = "";
                while ((line = br.readLine()) != null) {
                    result = result + line;
                }
                br.close();
                logDebug("error响应上传:" + result + "/url:" + r_url + "/content:" + content);
            }
        } catch (Exception e) {
            e.printStackTrace();
            logDebug("Exception:" +
                    e.getMessage()+
                    "/time:" + getCurrentTime() +
                    "/url:" + r_url +
                    "/content:" + content);
        } finally {
            if (huc != null) {
                huc.disconnect();
            }
        }
    }

    public static String buildDeviceReport(String json){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oaId", getOaid());
            jsonObject.put("deviceNo", getOaid());
            jsonObject.put("terminalType", 1);
            jsonObject.put("appTag", getAppTag());
            // Putting a null value removes the key, so with no stored user info userId is absent
            // from the payload rather than null.
            jsonObject.put("userId", getUserId());
            jsonObject.put("telephone", getUserInfoField("telphone"));
            jsonObject.put("deviceBrand", android.os.Build.BRAND);
            jsonObject.put("deviceBrandType", android.os.Build.MODEL);
            jsonObject.put("appCategoryInfo", json);
            // Index 0 is total and 1 is available space, both as formatted text. Each line calls
            // getStorageSizes again, so the filesystem is read twice.
            jsonObject.put("totalSpace", getStorageSizes()[0]);
            jsonObject.put("availableSpace", getStorageSizes()[1]);
            return jsonObject.toString();
        } catch (JSONException e) {
            // Every builder returns null on JSONException, so callers must check before posting.
            return null;
        }
    }

    public static String buildAdvertiseReport(String advertiseTag,int advertiseIsSuccess,long openScreenDuration){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oaId", getOaid());
            jsonObject.put("appTag", getAppTag());
            jsonObject.put("terminal", "android");
            jsonObject.put("appVersion", getAppVersionCode());
            jsonObject.put("advertiseTag", advertiseTag);
            jsonObject.put("advertiseIsSuccess", advertiseIsSuccess);
            jsonObject.put("openScreenDuration", openScreenDuration);
            jsonObject.put("appStartTime", getCurrentTime());
            jsonObject.put("uid", getUserId());
            jsonObject.put("mobile", getUserInfoField("telphone"));
            jsonObject.put("phoneBrand", android.os.Build.BRAND);
            jsonObject.put("brandType", android.os.Build.MODEL);
            jsonObject.put("channelFrom", getChannelName());
            return jsonObject.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static String buildEventReport(String eventName, Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventName", eventName);
            jsonObject.put("unTel", getUserInfoField("telphone"));
            jsonObject.put("deviceId", getOaid());
            jsonObject.put("eventTime", getCurrentTime());
            jsonObject.put("appName", context.getPackageName());
            jsonObject.put("fromModel","1");
            // version is sent as a string here, while the overload with extra fields sends it as a
            // number.
            jsonObject.put("version",getAppVersionCode()+"");
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("channelFrom", getChannelName());
            jsonObject1.put("province", getNormalInfo("auth_event_province"));
            jsonObject1.put("city", getNormalInfo("auth_event_city"));
            jsonObject1.put("county", getNormalInfo("auth_event_country"));
            jsonObject1.put("oaId", getOaid());
            // extendInfo is a JSON string nested in the object rather than a nested object, so the
            // receiver has to parse it again.
            jsonObject.put("extendInfo",jsonObject1.toString());
            return jsonObject.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static String buildEventReport(String eventName, HashMap<String, Object> hashMap, Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventName", eventName);
            jsonObject.put("unTel", getUserInfoField("telphone"));
            jsonObject.put("deviceId", getOaid());
            jsonObject.put("eventTime", getCurrentTime());
            jsonObject.put("appName", context.getPackageName());
            jsonObject.put("fromModel","1");
            jsonObject.put("version",getAppVersionCode());
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("channelFrom", getChannelName());
            jsonObject1.put("province", getNormalInfo("auth_event_province"));
            jsonObject1.put("city", getNormalInfo("auth_event_city"));
            jsonObject1.put("county", getNormalInfo("auth_event_country"));
            jsonObject1.put("oaId", getOaid());
            // hashMap must not be null, and an empty map adds nothing. Its entries are written
            // after the fixed fields, so a key such as city or oaId overwrites the stored value.
            if (hashMap.size()>0){
                for (String key : hashMap.keySet()) {
                    jsonObject1.put(key,hashMap.get(key));
                }
            }
            jsonObject.put("extendInfo",jsonObject1.toString());
            return jsonObject.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static String buildAppEndTimeReport(long currentTime){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("terminal", "android");
            jsonObject.put("uid", getUserId());
            jsonObject.put("mobile", getUserInfoField("telphone"));
            jsonObject.put("phoneBrand", android.os.Build.BRAND);
            jsonObject.put("brandType", android.os.Build.MODEL);
            jsonObject.put("oaId", getOaid());
            // A new SimpleDateFormat per call, because the class is not thread-safe and reports
            // are built on pool threads. currentTime is epoch milliseconds, formatted in the
            // device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            jsonObject.put("appEndTime", simpleDateFormat.format(currentTime));
            jsonObject.put("channelFrom", getChannelName());
            return jsonObject.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static String buildLoginReport(int uid,String phoneX,int type){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oaId", getOaid());
            jsonObject.put("uid", uid);
            jsonObject.put("mobile", phoneX);
            jsonObject.put("loginType", type);
            jsonObject.put("terminal", "android");
            jsonObject.put("appTag", getAppTag());
            jsonObject.put("appVersion", getAppVersionCode());
            jsonObject.put("createTime", getCurrentTime());
            jsonObject.put("phoneBrand", android.os.Build.BRAND);
            jsonObject.put("brandType", android.os.Build.MODEL);
            jsonObject.put("channelFrom", getChannelName());
            return jsonObject.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getNormalInfo(String key){
        MMKV mmkv = MMKV.mmkvWithID("kk_normal_info");
        return mmkv.getString(key,"");
    }

    public static String getAppTag(){
        String appTag = "";
        String packageName = KKAddSdk.appContext.getPackageName();
        // Package names not listed here are sent as the tag unchanged.
        switch (packageName){
            case "com.zenratix.kankan":
                appTag = "kkmz";
                break;
            case "com.zenratix.kankando":
                appTag = "kkwj";
                break;
            case "com.zenratix.kankanlife":
                appTag = "kksb";
                break;
            case "com.zenratix.kksocialsecurity":
                appTag = "kksh";
                break;
            default:
                appTag = packageName;
        }
        return appTag;
    }

    // "channelFrom": "YYB",
    public static String getChannelName() {
        // Resolved once and kept in the static field. A missing Application_Market entry, a null
        // metaData bundle or a failed lookup all fall back to "YYB".
        if (channelName == null) {
            //获取渠道号包名
            try {
                channelName = KKAddSdk.appContext.getPackageManager().getApplicationInfo(KKAddSdk.appContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("Application_Market");
                if (channelName == null) {
                    channelName = "YYB";
                }
            } catch (Exception e) {
                e.printStackTrace();
                channelName = "YYB";
            }
        }
        return channelName;
    }

    public static Integer getUserId(){
        Integer id = null;
        MMKV mmkv = MMKV.mmkvWithID("kk_info");
        String kankanUserInfo = mmkv.getString("KankanUserInfo", "");
        // Returns null when KankanUserInfo is unset or empty, or when its JSON has no integer id.
        if (kankanUserInfo!=null && !kankanUserInfo.equals("")){
            try {
                JSONObject jsonObject = new JSONObject(kankanUserInfo);
                id = jsonObject.getInt("id");
            } catch (JSONException e) {
                e.printStackTrace();
                return id;
            }
            return id;
        }
        return id;
    }

    public static String getUserInfoField(String field){
        String tel = "";
        MMKV mmkv = MMKV.mmkvWithID("kk_info");
        String kankanUserInfo = mmkv.getString("KankanUserInfo", "");
        if (kankanUserInfo!=null && !kankanUserInfo.equals("")){
            try {
                JSONObject jsonObject = new JSONObject(kankanUserInfo);
                // getString turns non-string values into text, while a missing field throws and
                // yields the empty default.
                tel = jsonObject.getString(field);
            } catch (JSONException e) {
                e.printStackTrace();
                return tel;
            }
            return tel;
        }
        return tel;
    }

    public static String getOaid(){
        String oaid = "";
        MMKV mmkv = MMKV.mmkvWithID("kk_normal_info");
        String xmly_oaid = mmkv.getString("xmly_oaid", "");
        // Never returns null, because an unset xmly_oaid falls through to the initial value.
        if (xmly_oaid!=null && !xmly_oaid.equals("")){
            oaid = xmly_oaid;
        }
        return oaid;
    }

    /**
     * 将需要的日志在此处打印
     *
     * @param tag the log message
     */
    public static void logDebug(String tag) {
        // Output appears only when KKAddSdk.debug is set, and the messages carry full request
        // bodies.
        if (KKAddSdk.debug) {
            Log.d("TAG=", tag);
        }
    }

    public static String[] getStorageSizes() {
        // 获取存储设备目录
        File dataDir = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDir.getPath());
        long totalSpace, availableSpace;
        // The long getters exist from API 18. Below that, block size is cast to long before
        // multiplying so the product cannot overflow int, e.g. 4096 * 16,000,000 blocks =
        // 65,536,000,000 bytes, far beyond int range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            totalSpace = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
            availableSpace = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        } else {
            totalSpace = (long) statFs.getBlockSize() * statFs.getBlockCount();
            availableSpace = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
        }
        // formatFileSize yields a localized, human-readable size, so the report carries text
        // rather than a byte count.
        return new String[]{Formatter.formatFileSize(KKAddSdk.appContext, totalSpace),
                Formatter.formatFileSize(KKAddSdk.appContext, availableSpace)};
    }

    public static String getCurrentTime(){
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    public static long getAppVersionCode() {
        long versionCode = 0;
        PackageManager pm = KKAddSdk.appContext.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(KKAddSdk.appContext.getPackageName(), 0);
            // From API 28 getLongVersionCode also carries versionCodeMajor in the high 32 bits;
            // older releases only have the int versionCode.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                versionCode = pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package reports version 0.
            return 0;
        }
        return versionCode;
    }

    public static JSONArray filterInstalledApps(JSONArray jsonArray){
        try {
            // The first call fills cachedAppList, and every later call returns that same array
            // whatever jsonArray it is given. Only the id and parentId of entries whose
            // packageName is installed are kept.
            if (cachedAppList == null){
                cachedAppList = new JSONArray();
            }else {
                return cachedAppList;
            }
            PackageManager packageManager = KKAddSdk.appContext.getPackageManager();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String packageName = jsonObject.getString("packageName");
                if (packageManager != null) {
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("id", jsonObject.getString("id"));
                            jsonObject1.put("parentId", jsonObject.getString("parentId"));
                            cachedAppList.put(jsonObject1);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            return cachedAppList;
        }catch (Exception e){
            e.printStackTrace();
            cachedAppList = null;
        }
        return null;
    }


}
