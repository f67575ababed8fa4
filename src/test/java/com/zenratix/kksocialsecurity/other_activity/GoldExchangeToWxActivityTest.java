package com.zenratix.kksocialsecurity.other_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoldExchangeToWxActivityTest {

    @Before
    public void setUp() {
        StartSupport.pauseFrames();
    }

    /**
     * A first withdrawal of 1 yuan: the server takes its gold off the balance and the screen shows
     * what is left; opened again, the screen no longer offers the first-time 1 yuan and picks 3.
     */
    @Test
    public void withdrawal_lowersTheBalance_theOneYuanOfferIsGoneAfter() {
        State state = StartSupport.server().state();
        User user = StartSupport.loginUser("13800000801", "金币用户");
        State.User su = state.userById(user.getId());
        su.wxOpenId = "openid-801";
        su.wxScreenName = "微信昵称";
        su.wxIconUrl = state.serverUrl + "/files/wx_head.png";
        state.addScore(user.getId(), 50000, "阅读资讯");
        SPUtil.setParam(RuntimeEnvironment.getApplication(), "mine_personal_real_name", "张三");

        // The wallet screen opens this one with its balance under "bundle" → "totalScore".
        Bundle bundle = new Bundle();
        bundle.putString("totalScore", "5.0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoldExchangeToWxActivity.class)
                .putExtra("bundle", bundle);
        GoldExchangeToWxActivity activity = Robolectric.buildActivity(GoldExchangeToWxActivity.class, intent).setup().get();
        TextView bind = activity.findViewById(R.id.bind_wx);
        assertTrue("WeChat binding not shown", StartSupport.waitFor(() -> bind.getText().toString().startsWith("已绑定微信")));

        activity.findViewById(R.id.money2wx_button).performClick();
        ShadowLooper.idleMainLooper();
        TextView gold = activity.findViewById(R.id.my_gold);
        assertTrue(StartSupport.waitFor(() -> "4.0".equals(gold.getText().toString())));
        assertEquals(40000, state.points(user.getId()).total);
        activity.finish();

        GoldExchangeToWxActivity again = Robolectric.buildActivity(GoldExchangeToWxActivity.class, intent).setup().get();
        TextView oneYuan = again.findViewById(R.id.gold_one_tx);
        assertTrue("the 1 yuan offer is still there",
                StartSupport.waitFor(() -> oneYuan.getCurrentTextColor() == Color.parseColor("#9c9c9c")));
        again.findViewById(R.id.gold_one).performClick();
        StartSupport.settle();
        assertEquals(View.GONE, again.findViewById(R.id.image_one).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.image_two).getVisibility());
        StartSupport.picture(again.getWindow().getDecorView(), "gold-exchange-again");
    }
}
