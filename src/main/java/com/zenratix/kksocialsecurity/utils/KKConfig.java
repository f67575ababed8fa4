package com.zenratix.kksocialsecurity.utils;

import com.zenratix.kksocialsecurity.entity.Area_City;
import com.zenratix.kksocialsecurity.entity.Area_District;
import com.zenratix.kksocialsecurity.entity.Area_Province;
import com.zenratix.kksocialsecurity.entity.Area_Town;
import com.zenratix.kksocialsecurity.entity.Area_Village;
import com.zenratix.kksocialsecurity.entity.OFCollect;
import com.zenratix.kksocialsecurity.entity.People;

/**
 * App-wide settings and the state the screens share while a flow runs.
 */
public class KKConfig {
    /** Debug build: logs are written and the hook check (HookReceiver) and secure-window flags are skipped. */
    public static boolean DEBUG = false;

    /** Whether the client trusts only the app's own certificate (see RetrofitManager). */
    private static final boolean USE_CER_AUTH = true;

    /** Channel name of the Huawei market build. */
    public static final String UM_CHANNEL_HW = "HW";
    /** Mini-program ids for the applet SDK. */
    public static final String FT_KANKAN = "FT_KANKAN_APPID_PLACEHOLDER";
    public static final String FT_ANXIN = "FT_ANXIN_APPID_PLACEHOLDER";

    /** The person being authenticated or collected in the current flow. */
    public static People people = new People();
    public static OFCollect ofCollect;
    /** Home address text used in the share message. */
    public static String address = "";
    /** Browse-task countdown: the task flag and its seconds. */
    public static String countDown;
    public static int countDownTime;
    /** Distance choice of the oil-station list (1..3). */
    public static int oilDistance = 1;
    /** Which camera the live test starts with (1 = front) and the sight the collect flow uses. */
    public static int front = 1;
    public static int front_m;
    /** Splash ad state. */
    public static int ADD_LOAD_SUCCESS = 0;
    public static String ADD_TAG = "";
    public static boolean INTERSTITIAL_AD_AUTO_CLOSE = true;
    /** When the app (or the auth flow) was opened, and whether it was closed normally. */
    public static long APP_OPEN_TIME;
    public static boolean APP_NORMAL_CLOSE = false;
    public static String location_province_name;

    /** Areas chosen in the area pickers. */
    public static Area_Province select_province;
    public static Area_Province select_province2;
    public static Area_Province select_province3;
    public static Area_City select_city;
    public static Area_City select_city2;
    public static Area_City select_city3;
    public static Area_District select_district;
    public static Area_District select_district2;
    public static Area_District select_district3;
    public static Area_Town select_town;
    public static Area_Village select_village;

    public static boolean isUseCerAuth() {
        return USE_CER_AUTH;
    }
}
