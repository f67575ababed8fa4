package com.zenratix.kksocialsecurity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonElement;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.allowance.MyWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The home page's news panel: with a recent notice for the user, the server's hot news are listed
 * under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRealSleepSystemClock.class)
public class HomeNewFragmentTest {

    private ActivityController<ActivityGroup> controller;

    @Before
    public void setUp() {
        StartSupport.server();
        StartSupport.pauseFrames();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void homeNewsPanelListsTheServersNews() {
        StartSupport.loginUser("13800000003", "王五");
        Set<String> expected = new LinkedHashSet<>();
        for (JsonElement e : StartSupport.server().state().data.getAsJsonArray("news")) {
            expected.add("•  " + e.getAsJsonObject().get("title").getAsString());
        }

        controller = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup();
        ActivityGroup group = controller.get();
        // The home page's view exists once the pager has laid out its first page.
        assertTrue(StartSupport.waitFor(() -> {
            ViewFlipper f = group.findViewById(R.id.soncend_flipper);
            return f != null && f.getChildCount() >= expected.size();
        }));
        ViewFlipper flipper = group.findViewById(R.id.soncend_flipper);

        Set<String> listed = new LinkedHashSet<>();
        for (int i = 0; i < flipper.getChildCount(); i++) {
            listed.add(((TextView) flipper.getChildAt(i)).getText().toString());
        }
        assertEquals(expected, listed);
        TextView notice = group.findViewById(R.id.first_auth);
        assertTrue(notice.getText().toString().startsWith("•  "));

        // A tap on a line opens that news item in the news page.
        flipper.getChildAt(0).performClick();
        Intent news = shadowOf(group).getNextStartedActivity();
        assertEquals(MyWebView.class.getName(), news.getComponent().getClassName());
        String firstUrl = StartSupport.server().state().data.getAsJsonArray("news").get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(news.getStringExtra("url").endsWith(firstUrl.replace("{server}", "")));
    }
}
