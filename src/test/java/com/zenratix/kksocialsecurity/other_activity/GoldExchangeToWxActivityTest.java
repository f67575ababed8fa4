/*
 * Checks withdrawals from gold to WeChat against the stub server. The user is given 50000 points,
 * the screen is opened with a wallet-style bundle, and a WeChat authorisation result is fed
 * straight into the screen's auth listener. Two withdrawals follow, and after each one the test
 * waits for the balance text and compares the server's point total. Between them the screen is
 * reopened through the home's mineAllMoney action and the wallet list, so the second visit gets
 * its balance the way the app hands it over. The figures work out to 10000 points per yuan.
 */
package com.zenratix.kksocialsecurity.other_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoldExchangeToWxActivityTest {

    @Before
    public void setUp() {
        // Runs before the test.
        StartSupport.pauseFrames();
    }

    /**
     * A WeChat name that isn't ASCII binds (the phone's DES text has a '+'); a first withdrawal of
     * 1 yuan takes its gold off the balance and the screen shows what is left; opened again from the
     * wallet, the screen offers what is left, no longer the first-time 1 yuan, and pays out 3.
     */
    @Test
    public void withdrawal_lowersTheBalance_theWalletOffersWhatIsLeft() {
        State state = StartSupport.server().state();
        User user = StartSupport.loginUser("13800000805", "金币用户");
        // Guards the precondition from the Javadoc: if the encrypted phone loses its '+', the
        // binding request no longer covers that character.
        assertTrue(user.getTelphone().contains("+"));
        // 50000 points matches the "5.0" yuan put into the bundle below.
        state.addScore(user.getId(), 50000, "阅读资讯");
        SPUtil.setParam(RuntimeEnvironment.getApplication(), "mine_personal_real_name", "张三");

        // The wallet screen opens this one with its balance under "bundle" → "totalScore".
        Bundle bundle = new Bundle();
        bundle.putString("totalScore", "5.0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoldExchangeToWxActivity.class)
                .putExtra("bundle", bundle);
        GoldExchangeToWxActivity activity = Robolectric.buildActivity(GoldExchangeToWxActivity.class, intent).setup().get();
        Map<String, String> wx = new HashMap<>();
        wx.put("openid", "openid-805");
        wx.put("uid", "wx-805");
        wx.put("screen_name", "微信昵称");
        wx.put("iconurl", state.serverUrl + "/files/wx_head.png");
        wx.put("accessToken", "token-805");
        // The listener is called directly with the map the share SDK's callback would deliver, so
        // no real authorisation takes place.
        activity.authListener.onComplete(SHARE_MEDIA.WEIXIN, 0, wx);
        TextView bind = activity.findViewById(R.id.bind_wx);
        assertTrue("WeChat binding not shown", StartSupport.waitFor(() -> bind.getText().toString().startsWith("已绑定微信")));
        // The server has to store the nickname from the map, not just show it on screen.
        assertEquals("微信昵称", state.userById(user.getId()).wxScreenName);

        // The first withdrawal uses the preselected first-time 1 yuan: 50000 − 10000 = 40000
        // points, shown as "4.0".
        activity.findViewById(R.id.money2wx_button).performClick();
        // Runs the work the click posted before the polling starts.
        ShadowLooper.idleMainLooper();
        TextView gold = activity.findViewById(R.id.my_gold);
        assertTrue(StartSupport.waitFor(() -> "4.0".equals(gold.getText().toString())));
        assertEquals(40000, state.points(user.getId()).total);

        // The started intent is built into PersonalRankListActivity, and that screen's cash button
        // intent is built into a fresh exchange screen. This way the bundle comes from the app
        // rather than from the test.
        InvokeMethod.invokeHome(activity, "mineAllMoney");
        assertTrue(StartSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Activity wallet = Robolectric.buildActivity(PersonalRankListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        wallet.findViewById(R.id.rank_to_cash).performClick();
        GoldExchangeToWxActivity again = Robolectric.buildActivity(GoldExchangeToWxActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The reopened screen shows the balance that is left straight after setup.
        assertEquals("4.0", ((TextView) again.findViewById(R.id.my_gold)).getText().toString());
        TextView oneYuan = again.findViewById(R.id.gold_one_tx);
        // The 1 yuan option turns grey (#9c9c9c) once it is no longer offered.
        assertTrue("the 1 yuan offer is still there",
                StartSupport.waitFor(() -> oneYuan.getCurrentTextColor() == Color.parseColor("#9c9c9c")));
        // The selection moves to the second option, 3 yuan: 40000 − 30000 = 10000 points, shown as
        // "1.0".
        again.findViewById(R.id.gold_one).performClick();
        StartSupport.settle();
        assertEquals(View.GONE, again.findViewById(R.id.image_one).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.image_two).getVisibility());
        again.findViewById(R.id.money2wx_button).performClick();
        TextView left = again.findViewById(R.id.my_gold);
        assertTrue(StartSupport.waitFor(() -> "1.0".equals(left.getText().toString())));
        assertEquals(10000, state.points(user.getId()).total);
        StartSupport.picture(again.getWindow().getDecorView(), "gold-exchange-again");
    }
}
