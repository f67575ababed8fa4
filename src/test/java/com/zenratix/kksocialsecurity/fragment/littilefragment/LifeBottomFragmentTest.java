/*
 * Hosts LifeBottomFragment by itself in a bare FragmentActivity, with a menu configuration stored
 * in SPUtil under LifeBottomPager02 before the fragment is added. It then taps the fragment's
 * picture and checks that the recorded intent is a WXPayWebActivity carrying the stored URL.
 */
package com.zenratix.kksocialsecurity.fragment.littilefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.web.WXPayWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The life page's bottom picture: a served click target is what a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class LifeBottomFragmentTest {

    /** The menu stored today answers at once, before the picture's own action would be set. */
    @Test
    public void storedMenuTarget_isWhatATapOpens() {
        // Started first, so any request the fragment makes has a server to reach.
        StartSupport.server();
        // The stored JSON has state 200 and a single entry of type 1002 whose content is the URL
        // the tap must open.
        SPUtil.setMenuConfig("LifeBottomPager02", "{\"state\":200,\"result\":[{\"menuName\":\"活动\","
                + "\"menuIcon\":\"life.png\",\"type\":\"1002\",\"content\":\"https://h5.example/act\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LifeBottomFragment fragment = new LifeBottomFragment();
        Bundle args = new Bundle();
        // The arguments select the fragment's image form at position 1; the stored key has to
        // match the one the fragment looks up for these arguments.
        args.putString("type", "image");
        args.putInt("position", 1);
        fragment.setArguments(args);
        // commitNow creates the view synchronously, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.getView().findViewById(R.id.bottom_image).performClick();

        // getNextStartedActivity gives null when nothing was started, and the next line turns that
        // into a named failure.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull("the tap opened nothing", opened);
        assertEquals(WXPayWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://h5.example/act", opened.getStringExtra("url"));
    }
}
