/*
 * Drives the piggy-bank screen under Robolectric against a local backend whose menu config points
 * the fund page at a local address. With no stored user the screen hands over to login and
 * finishes. With a stored user the fund page loads in a bridge web view, and the messages the page
 * would send are fed straight into the bridge's native side. Answers go back to the page as
 * evaluated script, which lastAnswer unpacks into JSON. waitFor mixes virtual main-thread time
 * with real sleeps so that replies from the backend thread can arrive.
 */
package com.zenratix.kksocialsecurity.piggybank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.ChangLiangDialog;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.other_activity.LoginActivity;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PiggyBankActivityTest {

    /**
     * A new server is started in each setUp and stopped in tearDown, so every test gets its own
     * backend state.
     */
    private BackendServer server;
    private String homeUrl;

    @Before
    public void setUp() throws Exception {
        // Frames are paused and spaced 16 ms apart, so choreographer callbacks run only when
        // idleFor moves the main looper's clock forward.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        server = new BackendServer();
        String base = server.start();
        // The fund page address comes from the menu config "ChangLiangJiJin".
        homeUrl = base + "/h5/changliang";
        // Changes the backend's data in place before any activity asks for it; the menus object is
        // created only when absent, so existing menu entries are kept.
        JsonObject data = server.state().data;
        if (!data.has("menus")) data.add("menus", new JsonObject());
        JsonObject item = new JsonObject();
        item.addProperty("menuName", "长量基金");
        item.addProperty("type", "1002");
        item.addProperty("content", homeUrl);
        JsonArray menu = new JsonArray();
        menu.add(item);
        data.getAsJsonObject("menus").add("ChangLiangJiJin", menu);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void noStoredUser_opensLoginAndFinishes() {
        // setup() runs the whole start-up at once, so the login hand-off and finish() have already
        // happened by the time get() returns.
        PiggyBankActivity activity = Robolectric.buildActivity(PiggyBankActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensOnFundPage_passwordDialogAnswersShowPwdDialogWithTypedPassword() throws Exception {
        // The user is stored before the activity is built, because the stored-user check already
        // takes effect during setup().
        storeUser();
        ActivityController<PiggyBankActivity> controller = Robolectric.buildActivity(PiggyBankActivity.class).setup();
        PiggyBankActivity activity = controller.get();
        BridgeWebView webView = waitForFundPage(activity);
        CustomViewPager pager = activity.findViewById(R.id.piggybank_container);
        assertEquals(0, pager.getCurrentItem());
        // While it loads, the loading animation runs.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, homeUrl, null);
        assertTrue(((AnimationDrawable) ((ImageView) activity.findViewById(R.id.web_view_image)).getDrawable()).isRunning());
        // Once loaded, the page is given the bridge it calls through.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, homeUrl);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge=bridge"));

        // The page calls the "showPwdDialog" handler through the bridge.
        webView.new NativeSide().receive("{\"handlerName\":\"showPwdDialog\",\"data\":\"\",\"callbackId\":\"cb_1\"}");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChangLiangDialog && ShadowDialog.getLatestDialog().isShowing());
        ChangLiangDialog dialog = (ChangLiangDialog) ShadowDialog.getLatestDialog();

        // Keys 1..6 on the dialog's number pad.
        RecyclerView pad = dialog.findViewById(R.id.changliang_recyclerView);
        // The pad is measured and laid out by hand at 1080 by 1200 so that its view holders exist;
        // without a layout, findViewHolderForAdapterPosition returns null.
        pad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 1080, 1200);
        for (int i = 0; i < 6; i++) {
            pad.findViewHolderForAdapterPosition(i).itemView.performClick();
            // One 16 ms frame after each press lets that click's work run before the next key.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }

        // After the sixth digit the dialog sends its answer and closes, so the last evaluated
        // script is that answer.
        JSONObject answer = lastAnswer(webView);
        assertEquals("cb_1", answer.getString("responseId"));
        JSONObject data = new JSONObject(answer.getString("responseData"));
        assertEquals("123456", data.getString("password"));
        assertEquals(1, data.getInt("forgetPassword"));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void getAppInfo_answersOnlyOnTheFundPageOrigin() throws Exception {
        // The returned user supplies the expected appid; its phone was stored encrypted, yet the
        // answer carries the plain number.
        User user = storeUser();
        PiggyBankActivity activity = Robolectric.buildActivity(PiggyBankActivity.class).setup().get();
        BridgeWebView webView = waitForFundPage(activity);

        webView.new NativeSide().receive("{\"handlerName\":\"getAppInfo\",\"callbackId\":\"cb_2\"}");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        JSONObject info = new JSONObject(lastAnswer(webView).getString("responseData"));
        assertEquals(user.getId() + "", info.getString("appid"));
        assertEquals("13800000000", info.getString("phone"));

        // Another site loaded into the same view gets no answer.
        webView.loadUrl("https://other.example/page");
        // A known script is evaluated as a marker; if getAppInfo answered for the other origin,
        // its reply would replace the marker as the last evaluated script.
        webView.evaluateJavascript("marker", null);
        webView.new NativeSide().receive("{\"handlerName\":\"getAppInfo\",\"callbackId\":\"cb_3\"}");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        assertEquals("marker", shadowOf(webView).getLastEvaluatedJavascript());
    }

    private User storeUser() throws Exception {
        User user = new User();
        user.setId(10001);
        user.setTelphone(DES.encrypt("13800000000"));
        SPUtil.setUserInfo(user);
        return user;
    }

    /** The bridge's answer to the page: window.WebViewJavascriptBridge._handleMessageFromNative("<json>"). */
    private static JSONObject lastAnswer(BridgeWebView webView) throws Exception {
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertNotNull(js);
        // Takes the text between the first '(' and the last ')', which is a quoted JS string;
        // nextValue unescapes it into JSON text, which is then parsed. For example, an argument of
        // "{\"responseId\":\"cb_1\"}" becomes the object {"responseId":"cb_1"}. If the argument is
        // not a string literal, the cast throws.
        String literal = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
        return new JSONObject((String) new JSONTokener(literal).nextValue());
    }

    /** Waits until page 0 (the fund page) has loaded the address of the menu config. */
    private BridgeWebView waitForFundPage(PiggyBankActivity activity) throws InterruptedException {
        // Matches on the last loaded URL, so the page counts as open once loadUrl has been called
        // with the menu address; the view is looked up again on each pass because it may not exist
        // yet.
        waitFor(() -> {
            BridgeWebView w = activity.findViewById(R.id.changliang_webview);
            return w != null && homeUrl.equals(shadowOf(w).getLastLoadedUrl());
        });
        return activity.findViewById(R.id.changliang_webview);
    }

    /** Runs main-thread work (frames 16 ms apart) until the condition holds; replies come from the local server. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 10 s deadline is in wall-clock time, while each pass moves the main looper 16 ms of
        // virtual time; the 20 ms real sleep lets the backend thread answer between passes. On
        // timeout fail throws, so callers never go on with a false condition.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
    }
}
