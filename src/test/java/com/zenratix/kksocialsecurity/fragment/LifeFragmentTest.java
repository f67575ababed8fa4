/*
 * Drives the main activity's health tab under Robolectric against the stub server that
 * StartSupport starts, with frames paused and step recognition granted before each test. Each test
 * builds ActivityGroup through openHealthTab, which moves the pager to index 3 through
 * EventManager and takes the LifeFragment from the pager's adapter. The tile helper waits for a
 * server-filled grid before the test taps it. Assertions read both the views and the stub server's
 * State, so the server is started in setUp before any activity exists. tearDown ends the lifecycle
 * of whatever activity a test built.
 */
package com.zenratix.kksocialsecurity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.activity.SuccessActivityCheck;
import com.zenratix.kksocialsecurity.custom.Dialog_ShowGold;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.web.BiCaiWebActivity;
import com.zenratix.kksocialsecurity.web.CostomWebJavascriptInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import stubserver.State;

/**
 * The health tab: today's steps from the step sensor fill the bar and go to the server, walking
 * gold is granted there (the dialog shows the app's fixed 100); its grids open the ID-photo maker
 * and the bank pages, whose "android" bridge answers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowRealSleepSystemClock.class, qualifiers = "w360dp-h720dp-xhdpi")
public class LifeFragmentTest {

    /**
     * Assigned by openHealthTab; tearDown checks it for null because a test can fail before the
     * tab is opened.
     */
    private ActivityController<ActivityGroup> controller;

    @Before
    public void setUp() {
        // Started before any activity is built; the tests call server().state() later to read what
        // the app sent.
        StartSupport.server();
        StartSupport.pauseFrames();
        // Granting ACTIVITY_RECOGNITION up front lets a permission check on the step path pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The main screen on the health tab. */
    private LifeFragment openHealthTab() {
        // setup() takes the activity through create, start, resume and visible; the empty Intent
        // carries no extras.
        controller = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup();
        StartSupport.settle();
        ViewPager pager = controller.get().findViewById(R.id.viewpager);
        // The tab is switched through EventManager, and the settle after it lets the pager attach
        // the page before its view is read.
        EventManager.setPagerItem(3);
        StartSupport.settle();
        // The cast holds only while the adapter is a FragmentPagerAdapter whose position 3 is a
        // LifeFragment; another tab order fails here with a ClassCastException.
        return (LifeFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
    }

    /** The grid tile with the name, once the server's menu has filled the grid. */
    private static View tile(RecyclerView grid, String name) {
        // A one-slot array carries the match out of the lambda, because locals captured by a
        // lambda must be effectively final.
        View[] found = new View[1];
        // waitFor repeats the scan until a row's label equals the name; the label is matched on
        // life_fragment_text, but the view handed back is the row's life_fragment_re.
        StartSupport.waitFor(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView text = grid.getChildAt(i).findViewById(R.id.life_fragment_text);
                if (name.contentEquals(text.getText())) {
                    found[0] = grid.getChildAt(i).findViewById(R.id.life_fragment_re);
                    return true;
                }
            }
            return false;
        });
        // If waitFor gives up, found[0] is still null and the test fails here with the tile's
        // name.
        assertNotNull("no tile " + name, found[0]);
        return found[0];
    }

    @Test
    public void stepsFillTheBarAndGoToTheServer_walkingGoldIsGranted() {
        // The returned User's id keys the points record on the server that is read below.
        User user = StartSupport.loginUser("13800000002", "李四");
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The step counter and step detector are registered before the tab opens, so they exist
        // when the fragment looks for sensors.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        LifeFragment life = openHealthTab();

        // The first reading seeds today's count, the next one adds what was walked since; the bar
        // and the gold icon show the count just reached.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{0f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{6000f}).build());
        TextView stepText = life.getView().findViewById(R.id.life_step_count);
        // The shown count can exceed 6000 when the day already had a seeded count; for example a
        // display of 6250 gives seeded = 250.
        int shown = Integer.parseInt(stepText.getText().toString());
        assertTrue(shown >= 6000);
        int seeded = shown - 6000;
        // The progress bar's value must equal the displayed number, so the bar and the text show
        // one count.
        assertEquals(shown, ((ProgressBar) life.getView().findViewById(R.id.life_progressbar)).getProgress());
        assertEquals(View.VISIBLE, life.getView().findViewById(R.id.life_fragment_gold).getVisibility());
        StartSupport.settle();
        StartSupport.picture(controller.get().getWindow().getDecorView(), "health-steps");

        // The mine tab refreshes the user, which lets the day's count be uploaded.
        State.Points points = StartSupport.server().state().points(user.getId());
        EventManager.setPagerItem(4);
        // Days are keyed by the day of the year of the server's today; if the upload never
        // arrives, waitFor returns false and assertTrue fails.
        assertTrue(StartSupport.waitFor(() -> points.stepsByDay.containsKey(StartSupport.server().state().today().getDayOfYear())));
        // The server holds the seeded part, not the shown total: with a display of 6250 it holds
        // 250.
        assertEquals(seeded, (int) points.stepsByDay.get(StartSupport.server().state().today().getDayOfYear()));
        // Returning to index 3 brings the health tab back so that its gold icon can be tapped.
        EventManager.setPagerItem(3);
        StartSupport.settle();

        // The server grants the walking points; the dialog shows the fixed 100 the app writes.
        int before = points.total;
        life.getView().findViewById(R.id.life_fragment_gold).performClick();
        // Other pop-ups (the daily sign-in) may come up meanwhile; the gold one is looked for.
        assertTrue(StartSupport.waitFor(() -> goldDialog() != null));
        assertTrue(points.total > before);
        assertEquals("100", ((TextView) goldDialog().findViewById(R.id.show_gold_num)).getText().toString());
    }

    @Test
    public void idPhotoTileOpensThePhotoScreen() {
        StartSupport.loginUser("13800000012", "周八");
        LifeFragment life = openHealthTab();

        // 证件照 is the ID-photo tile's label in the first grid; the shadow records the activity the
        // tap starts rather than launching it.
        tile(life.getView().findViewById(R.id.first_recyclerview), "证件照").performClick();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SuccessActivityCheck.class.getName(), opened.getComponent().getClassName());

        // The recorded intent is built into an activity by hand, because Robolectric does not
        // start it.
        SuccessActivityCheck photo = Robolectric.buildActivity(SuccessActivityCheck.class, opened).setup().get();
        StartSupport.settle();
        // A visible success_check_take shows that the photo screen reached its first step.
        assertEquals(View.VISIBLE, photo.findViewById(R.id.success_check_take).getVisibility());
        StartSupport.picture(photo.getWindow().getDecorView(), "id-photo-start");
    }

    @Test
    public void savingTileOpensTheBankPage_itsAndroidBridgeAnswers() {
        User user = StartSupport.loginUser("13800000013", "吴九");
        LifeFragment life = openHealthTab();

        // 存钱 sits in the second grid; its start can come late, so the next line polls with
        // peekNextStartedActivity, which reads the intent without taking it.
        tile(life.getView().findViewById(R.id.second_recyclerview), "存钱").performClick();
        assertTrue(StartSupport.waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null));
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(BiCaiWebActivity.class.getName(), opened.getComponent().getClassName());
        // The page URL ends with the user's id as uid, for example ?uid=42 for id 42.
        assertTrue(opened.getStringExtra("url").endsWith("?uid=" + user.getId()));

        BiCaiWebActivity bank = Robolectric.buildActivity(BiCaiWebActivity.class, opened).setup().get();
        android.webkit.WebView page = bank.findViewById(R.id.web_view);
        // The web view's last loaded URL must equal the extra, so the activity loads the URL it
        // was given unchanged.
        assertEquals(opened.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
        StartSupport.settle();
        StartSupport.picture(bank.getWindow().getDecorView(), "bank-page");

        // The bank page copies an account number through android.bcCopyBankNumber.
        CostomWebJavascriptInterface bridge = (CostomWebJavascriptInterface) shadowOf(page).getJavascriptInterface("android");
        // Calling the bridge method directly runs the same Java code that the page's call reaches.
        bridge.bcCopyBankNumber("6222021234567890");
        ClipboardManager clipboard = (ClipboardManager) bank.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must hold exactly the number passed to the bridge.
        assertEquals("6222021234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Returns the first shown dialog that is a Dialog_ShowGold and still showing, or null;
     * dismissed dialogs are skipped through isShowing, and dialogs of any other type are ignored.
     */
    private static Dialog goldDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof Dialog_ShowGold && d.isShowing()) {
                return d;
            }
        }
        return null;
    }
}
