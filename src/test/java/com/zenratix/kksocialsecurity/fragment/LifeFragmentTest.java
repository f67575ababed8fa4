package com.zenratix.kksocialsecurity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.custom.Dialog_ShowGold;
import com.zenratix.kksocialsecurity.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import stubserver.State;

/**
 * The health tab: today's steps from the step sensor go to the server, and walking gold claimed
 * there is shown with the points the server granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRealSleepSystemClock.class)
public class LifeFragmentTest {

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
    public void stepsGoToTheServer_walkingGoldShowsThePointsGranted() {
        User user = StartSupport.loginUser("13800000002", "李四");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));

        controller = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup();
        StartSupport.settle();
        ActivityGroup group = controller.get();
        ViewPager pager = group.findViewById(R.id.viewpager);
        EventManager.setPagerItem(3);
        StartSupport.settle();
        LifeFragment life = (LifeFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);

        // The first reading seeds today's count, the next one adds what was walked since.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{20000f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{26000f}).build());
        TextView stepText = life.getView().findViewById(R.id.life_step_count);
        int shown = Integer.parseInt(stepText.getText().toString());
        assertTrue(shown >= 6000);
        int seeded = shown - 6000;

        // The mine tab refreshes the user, which lets the day's count be uploaded.
        State.Points points = StartSupport.server().state().points(user.getId());
        EventManager.setPagerItem(4);
        assertTrue(StartSupport.waitFor(() -> points.stepsByDay.containsKey(StartSupport.server().state().today().getDayOfYear())));
        assertEquals(seeded, (int) points.stepsByDay.get(StartSupport.server().state().today().getDayOfYear()));
        EventManager.setPagerItem(3);
        StartSupport.settle();

        int before = points.total;
        life.getView().findViewById(R.id.life_fragment_gold).performClick();
        // Other pop-ups (the daily sign-in) may come up meanwhile; the gold one is looked for.
        assertTrue(StartSupport.waitFor(() -> goldDialog() != null));
        Dialog gold = goldDialog();
        int granted = points.total - before;
        assertTrue(granted > 0);
        assertEquals(String.valueOf(granted), ((TextView) gold.findViewById(R.id.show_gold_num)).getText().toString());
    }

    private static Dialog goldDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof Dialog_ShowGold && d.isShowing()) {
                return d;
            }
        }
        return null;
    }
}
