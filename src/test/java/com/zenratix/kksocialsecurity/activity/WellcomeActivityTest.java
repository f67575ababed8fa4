/*
 * Drives the launch page through Robolectric with the stub server running and frames paused. Every
 * launch goes through launch(Intent), which sets the activity up, settles pending work and records
 * its controller. The tests then take the consent dialog from ShadowDialog.getLatestDialog and tap
 * its refuse or agree button. They check either that the process was killed or what intent the
 * launch page started next, and one test builds the main screen from that intent. tearDown pauses,
 * stops and destroys every recorded controller, including the main screen's.
 */
package com.zenratix.kksocialsecurity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.custom.Dialog_Privacy;
import com.zenratix.kksocialsecurity.fragment.HomeNewFragment;
import com.zenratix.kksocialsecurity.fragment.LifeFragment;
import com.zenratix.kksocialsecurity.fragment.MineNewFragment;
import com.zenratix.kksocialsecurity.fragment.NewsContainerFragment;
import com.zenratix.kksocialsecurity.fragment.WealthFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: the consent dialog of a first launch, then the splash, then the five-tab main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRealSleepSystemClock.class)
public class WellcomeActivityTest {

    /**
     * Holds each controller a test builds, in start order, so tearDown can end them all whichever
     * assertion fails first.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        StartSupport.server();
        StartSupport.pauseFrames();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            // Steps each activity down in lifecycle order before the next test starts.
            c.pause().stop().destroy();
        }
    }

    /**
     * An Intent with no extras is a plain launch, unlike the push-extras launch in
     * anotherAppsLaunch_carriesNoPush.
     */
    private WellcomeActivity launch() {
        return launch(new Intent());
    }

    private WellcomeActivity launch(Intent intent) {
        ActivityController<WellcomeActivity> c = Robolectric.buildActivity(WellcomeActivity.class, intent).setup();
        started.add(c);
        // Settling after setup lets the consent dialog show before callers read
        // ShadowDialog.getLatestDialog.
        StartSupport.settle();
        return c.get();
    }

    @Test
    public void firstLaunchShowsConsent_refusingEndsTheProcess() {
        WellcomeActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no earlier consent, the latest dialog after launch is the privacy dialog.
        assertTrue(dialog instanceof Dialog_Privacy);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.no_privacy1).performClick();

        // Under Robolectric, ShadowProcess records the kill of this process id instead of ending
        // the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // A null next intent means nothing was started after the refusal.
        assertNull("no way into the app without consent", shadowOf(activity).getNextStartedActivity());
    }

    /** Another app starts the launch page with push extras: the main screen gets no push to run. */
    @Test
    public void anotherAppsLaunch_carriesNoPush() {
        // The launch carries contentId and content extras, yet the started intent must have no
        // pushJson extra.
        WellcomeActivity activity = launch(new Intent().putExtra("contentId", "0").putExtra("content", "https://other.example/"));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_privacy1).performClick();
        // peekNextStartedActivity leaves the intent in place, so the following
        // getNextStartedActivity still returns it.
        assertTrue(StartSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertNull(shadowOf(activity).getNextStartedActivity().getStringExtra("pushJson"));
    }

    @Test
    public void agreeingGoesOnToTheMainScreenWithFiveTabs() {
        WellcomeActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes_privacy1).performClick();

        // No splash ad can be had: its load fails and the app goes on.
        assertTrue(StartSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityGroup.class.getName(), next.getComponent().getClassName());
        // The launch page finishes itself once it has started the main screen.
        assertTrue(activity.isFinishing());

        // The main screen is built from the exact intent the launch page started, so any extras it
        // carries reach ActivityGroup.
        ActivityController<ActivityGroup> c = Robolectric.buildActivity(ActivityGroup.class, next).setup();
        started.add(c);
        StartSupport.settle();
        ActivityGroup group = c.get();
        TabLayout tabs = group.findViewById(R.id.group_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // Tab titles are compared in order, and position 0 must be the one selected.
        assertEquals(Arrays.asList("首页", "视频", "财富", "健康", "我的"), titles);
        assertEquals(0, tabs.getSelectedTabPosition());

        ViewPager pager = group.findViewById(R.id.viewpager);
        PagerAdapter adapter = pager.getAdapter();
        // The cast requires a FragmentPagerAdapter. Calling getItem checks the fragment class each
        // position maps to, in the same order as the tab titles.
        androidx.fragment.app.FragmentPagerAdapter pages = (androidx.fragment.app.FragmentPagerAdapter) adapter;
        assertTrue(pages.getItem(0) instanceof HomeNewFragment);
        assertTrue(pages.getItem(1) instanceof NewsContainerFragment);
        assertTrue(pages.getItem(2) instanceof WealthFragment);
        assertTrue(pages.getItem(3) instanceof LifeFragment);
        assertTrue(pages.getItem(4) instanceof MineNewFragment);
    }
}
