/*
 * Lets one part of the app hand a value to another without either holding a reference to the
 * other. The receiver registers through a getX method and the sender calls the paired setX. Each
 * pair shares one static field, so the whole process has one receiver per channel, and registering
 * again drops the previous receiver. Nothing is queued: a setX made before registration, or after
 * the slot is cleared, is lost, so the receiver must register first. Dispatch is a direct
 * synchronous call, so the sender waits until the listener returns.
 */
package com.zenratix.kksocialsecurity;

import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.inter_face.AiVideoListener;
import com.zenratix.kksocialsecurity.inter_face.AppSDKInit;
import com.zenratix.kksocialsecurity.inter_face.ChangLiangRealName;
import com.zenratix.kksocialsecurity.inter_face.CheckUpDate;
import com.zenratix.kksocialsecurity.inter_face.ForumFragmentListener;
import com.zenratix.kksocialsecurity.inter_face.ForumUserListener;
import com.zenratix.kksocialsecurity.inter_face.GetStepCount;
import com.zenratix.kksocialsecurity.inter_face.GoldSignUserListener;
import com.zenratix.kksocialsecurity.inter_face.IsRealName;
import com.zenratix.kksocialsecurity.inter_face.MineCenterPagerListener;
import com.zenratix.kksocialsecurity.inter_face.MissionGoldChangLiang;
import com.zenratix.kksocialsecurity.inter_face.NewLifeUserListener;
import com.zenratix.kksocialsecurity.inter_face.OnGoldNumberChange;
import com.zenratix.kksocialsecurity.inter_face.OnProgressState;
import com.zenratix.kksocialsecurity.inter_face.SetPagerItem;
import com.zenratix.kksocialsecurity.inter_face.SimpleListener;
import com.zenratix.kksocialsecurity.inter_face.TodayListener;
import com.zenratix.kksocialsecurity.inter_face.UpLoadStepListener;
import com.zenratix.kksocialsecurity.inter_face.WebGetLoginInfoListener;
import com.zenratix.kksocialsecurity.utils.AIVideoEnum;

/**
 * Process-wide listener hub. Each getX(listener) keeps one listener (a later one replaces it, null
 * clears it); the matching setX(value) hands the value to that listener on the caller's thread, or
 * does nothing while none is kept.
 */
public class EventManager {

    /**
     * One slot per channel. A static field lives as long as the process, so a kept listener, and
     * everything it refers to, stays reachable until it is replaced or set to null.
     */
    private static AppSDKInit appSDKInit;
    private static OnProgressState onProgressState;
    private static SetPagerItem setPagerItem;
    private static SimpleListener simpleListener;
    private static AiVideoListener aiVideoListener;
    private static GoldSignUserListener goldSignUserListener;
    private static ForumFragmentListener forumFragmentListener;
    private static ForumUserListener forumUserListener;
    private static NewLifeUserListener newLifeUserListener;
    private static MissionGoldChangLiang missionGoldChangLiang;
    private static TodayListener todayListener;
    private static UpLoadStepListener upLoadStepListener;
    private static WebGetLoginInfoListener webGetLoginInfoListener;
    private static IsRealName isRealName;
    private static MineCenterPagerListener mineCenterPagerListener;
    private static ChangLiangRealName changLiangRealName;
    private static OnGoldNumberChange onGoldNumberChange;
    private static CheckUpDate checkUpDate;

    /*隐私协议同意后 SDK 可以初始化*/
    public static void getAppSDKInit(AppSDKInit listener) {
        // Registers the receiver of the SDK-initialisation flag; a null listener turns later
        // setAppSDKInit calls into no-ops.
        appSDKInit = listener;
    }

    public static void setAppSDKInit(boolean isInit) {
        // Reading the field once into a local means the null check and the call use the same
        // listener, even if another thread clears the slot in between. Every dispatcher below
        // follows this pattern.
        AppSDKInit listener = appSDKInit;
        if (listener != null) {
            listener.isInit(isInit);
        }
    }

    /*下载进度*/
    public static void setEventListener(OnProgressState listener) {
        onProgressState = listener;
    }

    /*切换首页 tab*/
    public static void getPagerItem(SetPagerItem listener) {
        setPagerItem = listener;
    }

    /**
     * item is passed on as given, with no range check against the tab count; the listener decides
     * what an out-of-range index does.
     */
    public static void setPagerItem(int item) {
        SetPagerItem listener = setPagerItem;
        if (listener != null) {
            listener.pagerItem(item);
        }
    }

    /*长辈模式 / 普通模式*/
    public static void getSimpleListener(SimpleListener listener) {
        simpleListener = listener;
    }

    /**
     * model is passed through unchecked.
     */
    public static void setSimpleListener(int model) {
        SimpleListener listener = simpleListener;
        if (listener != null) {
            listener.simple(model);
        }
    }

    /*AI 引导视频*/
    public static void getAiVideoListener(AiVideoListener listener) {
        aiVideoListener = listener;
    }

    /**
     * The AIVideoEnum value is handed over unchanged, null included.
     */
    public static void setAiVideoListener(AIVideoEnum aiVideoEnum) {
        AiVideoListener listener = aiVideoListener;
        if (listener != null) {
            listener.backVideo(aiVideoEnum);
        }
    }

    /*金币每日签到的用户*/
    public static void getGoldSignUserListener(GoldSignUserListener listener) {
        goldSignUserListener = listener;
    }

    /**
     * A null user is passed on as it is, so the listener must handle it.
     */
    public static void setGoldSignUserListener(User user) {
        GoldSignUserListener listener = goldSignUserListener;
        if (listener != null) {
            listener.setUser(user);
        }
    }

    /*论坛路由*/
    public static void getForumFragmentListener(ForumFragmentListener listener) {
        forumFragmentListener = listener;
    }

    /**
     * The forum route arrives as a plain string and is not parsed here.
     */
    public static void setForumFragmentListener(String message) {
        ForumFragmentListener listener = forumFragmentListener;
        if (listener != null) {
            listener.forumListener(message);
        }
    }

    /*论坛用户*/
    public static void getForumUserListener(ForumUserListener listener) {
        forumUserListener = listener;
    }

    /**
     * The forum, life-page and web-login channels all carry a User but keep separate slots, so
     * each listener receives only its own setX call.
     */
    public static void setForumUserListener(User user) {
        ForumUserListener listener = forumUserListener;
        if (listener != null) {
            listener.userListener(user);
        }
    }

    /*生活页用户*/
    public static void getNewLifeUserListener(NewLifeUserListener listener) {
        newLifeUserListener = listener;
    }

    public static void setNewLifeUserListener(User user) {
        NewLifeUserListener listener = newLifeUserListener;
        if (listener != null) {
            listener.userListener(user);
        }
    }

    /*长量任务完成*/
    public static void getMissionGoldChangLiang(MissionGoldChangLiang listener) {
        missionGoldChangLiang = listener;
    }

    /**
     * Carries no data; the call itself is the signal that the task finished.
     */
    public static void setMissionGoldChangLiang() {
        MissionGoldChangLiang listener = missionGoldChangLiang;
        if (listener != null) {
            listener.complete();
        }
    }

    /*当日步数: getStep 提供步数的一方, setStep 要步数的一方*/
    public static void getStep(TodayListener listener) {
        todayListener = listener;
    }

    /**
     * setStep is called by the side that wants steps, and its GetStepCount is handed to the
     * provider's initStep. setStep returns nothing, so any count can come back only through that
     * object. With no provider registered, the request is dropped.
     */
    public static void setStep(GetStepCount getStepCount) {
        TodayListener listener = todayListener;
        if (listener != null) {
            listener.initStep(getStepCount);
        }
    }

    /*控制步数上传*/
    public static void getStepUpLoad(UpLoadStepListener listener) {
        upLoadStepListener = listener;
    }

    /**
     * Both true and false are delivered; only a missing listener drops the call.
     */
    public static void setStepUpLoad(boolean isLoad) {
        UpLoadStepListener listener = upLoadStepListener;
        if (listener != null) {
            listener.loadListener(isLoad);
        }
    }

    /*H5 等待登录后的用户信息*/
    public static void getWebGetLoginInfoListener(WebGetLoginInfoListener listener) {
        webGetLoginInfoListener = listener;
    }

    /**
     * A call made before the page registers is not replayed later.
     */
    public static void setWebGetLoginInfoListener(User user) {
        WebGetLoginInfoListener listener = webGetLoginInfoListener;
        if (listener != null) {
            listener.loginInfoListener(user);
        }
    }

    /*实名信息*/
    public static void getIsRealName(IsRealName listener) {
        isRealName = listener;
    }

    /**
     * The real-name result arrives as raw JSON text plus a code, and both are passed on unparsed.
     */
    public static void setIsRealName(String json, int code) {
        IsRealName listener = isRealName;
        if (listener != null) {
            listener.isInit(json, code);
        }
    }

    /*我的页 banner 刷新*/
    public static void getMineCenterPager(MineCenterPagerListener listener) {
        mineCenterPagerListener = listener;
    }

    public static void setMineCenterPager() {
        MineCenterPagerListener listener = mineCenterPagerListener;
        if (listener != null) {
            listener.centerPager();
        }
    }

    /*长量实名*/
    public static void getChangLiangRealName(ChangLiangRealName listener) {
        changLiangRealName = listener;
    }

    /**
     * Separate from the IsRealName channel above; this one carries only a yes or no.
     */
    public static void setChangLiangRealName(boolean isRealName) {
        ChangLiangRealName listener = changLiangRealName;
        if (listener != null) {
            listener.cLRealName(isRealName);
        }
    }

    /*金币数变化*/
    public static void getGoldNumber(OnGoldNumberChange listener) {
        onGoldNumberChange = listener;
    }

    /**
     * The gold count is sent as a String, so the listener gets it exactly as the caller formatted
     * it.
     */
    public static void setGoldNumber(String str) {
        OnGoldNumberChange listener = onGoldNumberChange;
        if (listener != null) {
            listener.setOnGoldNumberChange(str);
        }
    }

    /*检查更新的结果*/
    public static void getCheckUpDate(CheckUpDate listener) {
        checkUpDate = listener;
    }

    /**
     * Only an update-check result sent while a listener is registered is delivered.
     */
    public static void setCheckUpDate(String msg) {
        CheckUpDate listener = checkUpDate;
        if (listener != null) {
            listener.check(msg);
        }
    }
}
