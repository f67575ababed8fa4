/*
 * Registers CostomWebJavascriptInterface on a plain WebView under the name "android" and calls its
 * methods directly, as page script would. Each answer is posted to the main looper and shows up as
 * the view's last evaluated script. With no user stored, the wallet link starts the login screen
 * instead.
 */
package com.zenratix.kksocialsecurity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.zenratix.kksocialsecurity.other_activity.LoginActivity;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The "android" bridge: a page call reaches the Java method and its answer is evaluated back in the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CostomWebJavascriptInterfaceTest {

    @Test
    public void pageCallIsAnsweredInThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        activity.setContentView(webView);
        CostomWebJavascriptInterface bridge = new CostomWebJavascriptInterface(activity, webView);
        webView.addJavascriptInterface(bridge, "android");
        assertTrue(shadowOf(webView).getJavascriptInterface("android") == bridge);

        // The answer is not evaluated during the call itself, so the main looper is run before the
        // last script is read.
        bridge.isOpenInApp();
        ShadowLooper.idleMainLooper();
        assertEquals("isOpenInApp('fm_in_kksh')", shadowOf(webView).getLastEvaluatedJavascript());

        bridge.getAppVersion();
        ShadowLooper.idleMainLooper();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // The JSON content is checked only for the version code; js is passed as the failure
        // message.
        assertTrue(js, js.startsWith("getAppVersion({") && js.contains(String.valueOf(OtherTools.getVersionCode())));
    }

    @Test
    public void walletLinkWhileLoggedOutOpensLogin() {
        // Clears any stored user so that toMineGold takes the logged-out path.
        SPUtil.setUserInfo(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CostomWebJavascriptInterface bridge = new CostomWebJavascriptInterface(activity, new WebView(activity));

        bridge.toMineGold();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
