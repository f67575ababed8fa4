package com.zenratix.kksocialsecurity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.dialog.DialogSignEveryDay;
import com.zenratix.kksocialsecurity.dialog.DialogSignEveryDaySuccess;
import com.zenratix.kksocialsecurity.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/**
 * The daily sign-in the main screen offers once the user is loaded: signing books the day's points
 * on the server, and the main screen does not offer it again the same day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRealSleepSystemClock.class)
public class DailySignInTest {

    private ActivityController<ActivityGroup> controller;

    @Before
    public void setUp() {
        StartSupport.server();
        StartSupport.pauseFrames();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The main screen with the user loaded (the mine page loads it, built beside the health page). */
    private void openMainScreen() {
        controller = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup();
        StartSupport.settle();
        EventManager.setPagerItem(3);
        StartSupport.settle();
        EventManager.setPagerItem(4);
        StartSupport.settle();
    }

    private static Dialog shown(Class<?> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void signingBooksTheDaysPoints_onceADay() {
        User user = StartSupport.loginUser("13800000015", "钱一");
        State.Points points = StartSupport.server().state().points(user.getId());
        openMainScreen();
        assertTrue("no sign-in offered", StartSupport.waitFor(() -> shown(DialogSignEveryDay.class) != null));

        int before = points.total;
        shown(DialogSignEveryDay.class).findViewById(R.id.sign_button_re).performClick();
        assertTrue(StartSupport.waitFor(() -> shown(DialogSignEveryDaySuccess.class) != null));
        assertTrue(points.signDays.contains(StartSupport.server().state().today()));
        assertTrue(points.total > before);
        int signed = points.total;

        controller.pause().stop().destroy();
        ShadowDialog.reset();
        openMainScreen();
        assertTrue(shown(DialogSignEveryDay.class) == null);
        assertEquals(signed, points.total);
    }
}
