/*
 * Tests SMS-code login and WeChat login against a BackendServer started and stopped around each
 * test. The helpers type the phone, ask for a code, read the code the server keeps under the
 * DES-encrypted phone, and submit it. The local waitFor advances the paused main looper in 25 ms
 * steps while real time passes for work outside the looper. The cases cover a successful login
 * with the name on the mine tab, a WeChat login with no phone that goes through the bind screen, a
 * code request refused as too frequent, and a bad phone number and a wrong code.
 */
package com.zenratix.kksocialsecurity.other_activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The server stores codes under DES.encrypt of this phone, and the helpers look them up by
     * that key.
     */
    private static final String PHONE = "13800138000";
    /**
     * A new server for each test keeps codes and users from one test out of the next.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Frames run only when the looper is idled for at least 16 ms of clock time.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        server = new BackendServer();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs the main looper with the clock moving (a pending frame holds back the posts queued
     * behind it, answers and click re-enabling included) until the condition holds or 5 s pass.
     */
    private void waitFor(BooleanSupplier cond) throws InterruptedException {
        // At most 200 steps of 25 ms, so 5 s. It returns quietly on timeout, and callers make
        // their own assertions afterwards.
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            // idleFor moves the looper clock and runs tasks that are due, and the sleep gives
            // threads outside the looper real time to answer.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /** Sends the SMS code through the screen and returns the code the server keeps. */
    private String requestCode(LoginActivity activity) throws Exception {
        ((EditText) activity.findViewById(R.id.account_msg)).setText(PHONE);
        ((CheckBox) activity.findViewById(R.id.login_check_box)).setChecked(true);
        activity.findViewById(R.id.get_msg_code).performClick();
        // One idle step lets the click's posted work start before the polling begins.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
        String key = DES.encrypt(PHONE);
        waitFor(() -> server.state().codes.containsKey(key));
        String code = server.state().codes.get(key);
        // Null here means the key never appeared within the 5 s wait.
        assertNotNull("the server got no code request", code);
        return code;
    }

    private void login(LoginActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.code_msg)).setText(code);
        activity.findViewById(R.id.msg_login_button).performClick();
        // Only starts the login; callers wait for the result themselves.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
    }

    @Test
    public void phoneAndCode_storesUserAndCloses_mineTabShowsTheName() throws Exception {
        // The home group is built first so it already exists when the login finishes and can show
        // the name on the mine tab.
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup().get();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(activity);

        login(activity, code);
        // Success stores the user in preferences, with the phone and name DES-encrypted.
        waitFor(() -> SPUtil.getUserInfo() != null);

        User user = SPUtil.getUserInfo();
        assertNotNull(user);
        assertEquals(PHONE, DES.decrypt(user.getTelphone()));
        assertTrue(activity.isFinishing());

        String name = DES.decrypt(user.getCus_name());
        EventManager.setPagerItem(4);
        // The name view may not exist until the mine tab is built, so the condition checks for
        // null first.
        waitFor(() -> group.findViewById(R.id.mine_new_name) != null
                && name.equals(((TextView) group.findViewById(R.id.mine_new_name)).getText().toString()));
        assertEquals(name, ((TextView) group.findViewById(R.id.mine_new_name)).getText().toString());
    }

    /**
     * A WeChat login the server answers 1031 (no phone yet): the bind prompt leads to the phone
     * screen, whose phone and SMS code bind the WeChat uid on the server and log the user in; the
     * next WeChat login with that uid goes straight in.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wechatLoginWithoutPhone_bindsThePhoneAndLogsIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Map<String, String> wx = new HashMap<>();
        wx.put("uid", "wx-uid-20");
        wx.put("screen_name", "微信用户");
        wx.put("iconurl", server.getUrl() + "/files/wx_head.png");
        // What the share SDK hands over once the user allows the WeChat authorisation.
        activity.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, wx);
        // The server's 1031 answer leads to the bind prompt dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("立即绑定", ((TextView) prompt.findViewById(R.id.sure_exit_account)).getText().toString());
        prompt.findViewById(R.id.sure_exit_account).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The login form finishes once the bind screen has been started.
        assertTrue("the login form stays behind the bind screen", activity.isFinishing());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.wx_bind_phone)).setText(PHONE);
        bind.findViewById(R.id.wx_get_code).performClick();
        String key = DES.encrypt(PHONE);
        waitFor(() -> server.state().codes.containsKey(key));
        ((EditText) bind.findViewById(R.id.wx_bind_code)).setText(server.state().codes.get(key));
        StartSupport.picture(bind.getWindow().getDecorView(), "bind-phone");
        bind.findViewById(R.id.wx_bind).performClick();
        waitFor(() -> SPUtil.getUserInfo() != null);

        User user = SPUtil.getUserInfo();
        assertNotNull("no user logged in", user);
        assertEquals(PHONE, DES.decrypt(user.getTelphone()));
        assertTrue(bind.isFinishing());
        // The server's WeChat index has to map the uid to the same user id that logged in.
        assertNotNull("the WeChat uid is not bound", server.state().userByWx("wx-uid-20"));
        assertEquals(user.getId(), server.state().userByWx("wx-uid-20").id);

        // Clearing the login forces a second WeChat login with the same map, which should now
        // finish without any prompt.
        SPUtil.clearLoginInfo();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, wx);
        waitFor(again::isFinishing);
        assertTrue("the bound WeChat did not log in", again.isFinishing());
        assertEquals(user.getId(), SPUtil.getUserInfo().getId());
    }

    /** A refused code request (sent too recently from an earlier visit) leaves the button usable. */
    @Test
    public void refusedCodeRequest_canBeAskedAgain() throws Exception {
        // A successful first request from an earlier screen makes the server refuse the next
        // requests for this phone.
        requestCode(Robolectric.buildActivity(LoginActivity.class).setup().get());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.account_msg)).setText(PHONE);
        ((CheckBox) again.findViewById(R.id.login_check_box)).setChecked(true);
        for (int tap = 0; tap < 2; tap++) {
            // Resetting before each tap means the wait only sees a toast from that tap. A second
            // refusal shows that the button works again after the first one.
            ShadowToast.reset();
            again.findViewById(R.id.get_msg_code).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("验证码发送过于频繁,请稍后再试", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void badPhoneOrWrongCode_isRefused() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.account_msg)).setText("1380013800");
        activity.findViewById(R.id.get_msg_code).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
        // A 10-digit number is refused on the device, and no code reaches the server.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().codes.isEmpty());
        StartSupport.picture(activity.getWindow().getDecorView(), "login-bad-phone");
        String code = requestCode(activity);
        // The wrong code is chosen so that it always differs from the real one.
        String wrong = code.equals("0000") ? "1111" : "0000";

        login(activity, wrong);
        // A condition that never holds runs the full 5 s, leaving time for the server's refusal to
        // arrive before the checks.
        waitFor(() -> false); // lets the refusal arrive

        assertNull(SPUtil.getUserInfo());
        assertFalse(activity.isFinishing());
    }
}
