/*
 * Opens web screens the way the app does, through OtherActivityUtil, then captures the intent that
 * was started and builds that activity from it. Each screen is checked for its title text and
 * loaded address. The pay screen is also checked for its loading animation, the countdown screen
 * for the result it sets on back, and the pay and no-title screens for which finished pages
 * receive the stored user. Page callbacks are driven by calling the shadow's WebViewClient
 * directly, and main-thread time is moved by hand because setUp pauses frames.
 */
package com.zenratix.kksocialsecurity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * Web screens opened through OtherActivityUtil: title shown, page loaded; the shop-browse page
 * answers 11 only once its countdown has run out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class WebScreensTest {

    /**
     * A data: URL, so the page loads without any network.
     */
    private static final String PAGE = "data:text/html,<p>agreement</p>";

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /**
     * Runs the opening call and takes the intent from the application's record of started
     * activities, then clears its flags before it is reused to build the screen. If the call
     * started nothing, the intent is null and setFlags throws.
     */
    private Intent opened(Runnable open) {
        open.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        intent.setFlags(0);
        return intent;
    }

    @Test
    public void simpleWebviewShowsTitleAndLoadsUrl() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = opened(() -> OtherActivityUtil.toSimpleWebview(app, "用户协议", PAGE));
        assertEquals(SimpleWebActivity.class.getName(), intent.getComponent().getClassName());
        SimpleWebActivity activity = Robolectric.buildActivity(SimpleWebActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.titlebar_name)).getText().toString());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void payWebviewShowsTitleAndLoadsUrl() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = opened(() -> OtherActivityUtil.toWXPayWebview(app, "医保卡", PAGE));
        assertEquals(WXPayWebActivity.class.getName(), intent.getComponent().getClassName());
        WXPayWebActivity activity = Robolectric.buildActivity(WXPayWebActivity.class, intent).setup().get();
        assertEquals("医保卡", ((TextView) activity.findViewById(R.id.titlebar_name)).getText().toString());
        WebView webView = (WebView) ((FrameLayout) activity.findViewById(R.id.frame_layout)).getChildAt(0);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        // While it loads, the loading animation runs over the page.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, PAGE, null);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The loading image is the last child of the content view, so it is drawn above the page.
        ImageView loading = (ImageView) content.getChildAt(content.getChildCount() - 1);
        assertTrue(((AnimationDrawable) loading.getDrawable()).isRunning());
        // Lets 100 ms of frames run so the picture shows the animation drawn.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        StartSupport.picture(activity.getWindow().getDecorView(), "pay-webview");
    }

    @Test
    public void jdPageReturns11OnlyAfterCountdown() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = opened(() -> OtherActivityUtil.toJdWebview(app, "京东", PAGE));

        // leaving before the countdown ends: no reward result
        ActivityController<JDWebActivity> early = Robolectric.buildActivity(JDWebActivity.class, intent).setup();
        WebView webView = early.get().findViewById(R.id.web_view);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        // Two one-second steps leave the time on the page short of the 5 s countdown.
        for (int s = 0; s < 2; s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        early.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        // RESULT_CANCELED is the result an activity has when none was set, so this shows that back
        // did not set 11.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(early.get()).getResultCode());

        // staying 5 s: the task is done and leaving answers 11
        ActivityController<JDWebActivity> done = Robolectric.buildActivity(JDWebActivity.class, intent).setup();
        webView = done.get().findViewById(R.id.web_view);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        // Seven one-second steps, two more than the 5 s countdown, each running the main-thread
        // work that is due by then.
        for (int s = 0; s < 7; s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("任务完成\n返回领奖励", ((TextView) done.get().findViewById(R.id.jd_mission_tip)).getText().toString());
        // true means the screen handled back itself, having set result 11 and called finish.
        assertTrue(done.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(11, shadowOf(done.get()).getResultCode());
        assertTrue(done.get().isFinishing());
    }

    /**
     * A stored user's id and phone go to the pages of the site a web screen opened; a link to
     * another site is answered as when no user is stored.
     */
    @Test
    public void userDetailsGoOnlyToTheOpenedSite() throws Exception {
        User user = new User();
        user.setId(10017);
        user.setTelphone(DES.encrypt("13800000017"));
        SPUtil.setUserInfo(user);
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened on the card page, whose site is the only one that should receive user details.
        Intent intent = opened(() -> OtherActivityUtil.toWXPayWebview(app, "医保卡", "https://h5.example/card"));
        WXPayWebActivity pay = Robolectric.buildActivity(WXPayWebActivity.class, intent).setup().get();
        WebView webView = (WebView) ((FrameLayout) pay.findViewById(R.id.frame_layout)).getChildAt(0);
        // The pages as a WebView keeps them once they have loaded: the opened one first.
        shadowOf(webView).pushEntryToHistory("https://h5.example/card");
        shadowOf(webView).pushEntryToHistory("https://h5.example/card/detail");

        // A page on the opened site, one path deeper, is answered with the stored user.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://h5.example/card/detail");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("YD_getMessage({\"userId\":10017"));
        // A page on another site gets the no-user answer, state 999, even though a user is stored.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://other.example/page");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("getAppMsg({\"state\":999"));

        // The no-title screen is built from a hand-made intent carrying titlebarName and url,
        // without going through OtherActivityUtil.
        NoTitleWebViewActivity jobs = Robolectric.buildActivity(NoTitleWebViewActivity.class, new Intent()
                .putExtra("titlebarName", "找工作").putExtra("url", "https://h5.example/appH5/workApp/#/home")).setup().get();
        webView = jobs.findViewById(R.id.pay_webView);
        shadowOf(webView).pushEntryToHistory("https://h5.example/appH5/workApp/#/home");
        // Only the fragment differs from the history entry, and the page is still answered as the
        // same site.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://h5.example/appH5/workApp/#/list");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("getInfoFromApp("));
        // Marker script; if the other site's finished page were answered, getInfoFromApp would
        // replace it as the last script.
        webView.evaluateJavascript("marker", null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://other.example/page");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("marker", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
