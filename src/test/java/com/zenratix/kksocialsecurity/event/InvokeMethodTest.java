/*
 * Calls InvokeMethod.invokeHome by name and reads what it opened from the shadow of the context it
 * was given, or from the latest shown dialog. Login-gated names depend on the user stored through
 * SPUtil, which the test sets and clears itself. The payment case starts the server first so the
 * dialog's lists can load, and push handling is checked through AppStartUtil.dealPushEvent.
 */
package com.zenratix.kksocialsecurity.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.app.AppStartUtil;
import com.zenratix.kksocialsecurity.dialog.DialogSocialPay;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.other_activity.FeedBackActivity;
import com.zenratix.kksocialsecurity.other_activity.LoginActivity;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.web.WXPayWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Home methods called by name: a known name opens its screen, an unknown one does nothing, and a
 * push payload of kind "2" goes the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class InvokeMethodTest {

    /**
     * The application context also serves as the starting context here, and the intents it starts
     * are read back from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void knownNameOpensItsScreen() {
        InvokeMethod.invokeHome(app, "mineFeebBack");

        // getNextStartedActivity takes the intent off the queue, so each started intent is read
        // once.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FeedBackActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void loginGatedNameOpensLoginWithoutUser_theMallWithOne() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, "goldExchangeMall");
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The requested name goes along to the login screen as the "function" extra.
        assertEquals("goldExchangeMall", login.getStringExtra("function"));

        // An empty User is enough to pass the gate; it is cleared at the end so later tests start
        // with no stored user.
        SPUtil.setUserInfo(new User());
        InvokeMethod.invokeHome(home, "goldExchangeMall");
        Intent mall = shadowOf(home).getNextStartedActivity();
        assertEquals(WXPayWebActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("https://h5p.app.example/appH5/kkmall/#/", mall.getStringExtra("url"));
        SPUtil.setUserInfo(null);
    }

    @Test
    public void socialPayShowsTheServersPaymentEntries_withoutAlipayOnlyMiniPrograms() {
        StartSupport.server();
        StartSupport.pauseFrames();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InvokeMethod.invokeHome(home, "miniPaySocial");

        assertTrue(StartSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogSocialPay));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The server's entries come out as one item in hot_view and two in more_view.
        assertEquals(1, ((RecyclerView) pay.findViewById(R.id.hot_view)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) pay.findViewById(R.id.more_view)).getAdapter().getItemCount());
    }

    @Test
    public void unknownNameDoesNothing() {
        InvokeMethod.invokeHome(app, "noSuchHomeMethod");

        // null means no activity was started at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushOfKindTwoRunsTheNamedHomeMethod() {
        // contentId "2" selects the home-method path and content names the method, so this must
        // open the same screen as the first test.
        AppStartUtil.dealPushEvent(app, "{\"contentId\":\"2\",\"content\":\"mineFeebBack\"}");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FeedBackActivity.class.getName(), started.getComponent().getClassName());
    }
}
