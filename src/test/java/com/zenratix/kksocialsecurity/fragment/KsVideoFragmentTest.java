package com.zenratix.kksocialsecurity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The video page lists the video channels the server configures ("KsVideoContent"), one tab each,
 * in place of its built-in channels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRealSleepSystemClock.class)
public class KsVideoFragmentTest {

    @Before
    public void setUp() {
        StartSupport.server();
        StartSupport.pauseFrames();
    }

    @Test
    public void videoPageListsTheServersChannels() {
        JsonObject menu = StartSupport.server().state().data.getAsJsonObject("menus")
                .getAsJsonArray("KsVideoContent").get(0).getAsJsonObject();
        JsonArray channels = JsonParser.parseString(menu.get("content").getAsString()).getAsJsonArray();
        List<String> expected = new ArrayList<>();
        for (JsonElement e : channels) {
            JsonElement title = e.getAsJsonObject().get("title");
            expected.add(title == null || title.isJsonNull() ? "" : title.getAsString());
        }

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        KsVideoFragment page = new KsVideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TabLayout tabs = page.getView().findViewById(R.id.news_video_tablayout);
        assertEquals("built-in channels first", 11, tabs.getTabCount());

        assertTrue(StartSupport.waitFor(() -> tabs.getTabCount() == expected.size()));
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            CharSequence t = tabs.getTabAt(i).getText();
            listed.add(t == null ? "" : t.toString());
        }
        assertEquals(expected, listed);
    }
}
