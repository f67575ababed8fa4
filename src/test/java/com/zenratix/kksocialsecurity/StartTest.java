package com.zenratix.kksocialsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.activity.WellcomeActivity;
import com.zenratix.kksocialsecurity.other_activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README: mvn -B test -Dtest=StartTest). Starts the local stub backend, lets
 * Robolectric create the application from the manifest, launches the launcher screen, agrees to the
 * consent dialog as a new user would, lets the splash pass, then prints the screen that shows and
 * its visible texts and writes a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowRealSleepSystemClock.class, qualifiers = "w360dp-h720dp-xhdpi")
public class StartTest {

    @Test
    public void start() throws Exception {
        String url = StartSupport.server().getUrl();
        System.out.println("[start] stub backend at " + url + " (kk.server)");
        StartSupport.pauseFrames();

        ActivityController<WellcomeActivity> splash = Robolectric.buildActivity(WellcomeActivity.class).setup();
        StartSupport.settle();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue("first launch asks for consent", consent != null && consent.isShowing());
        System.out.println("[start] " + splash.get().getClass().getSimpleName() + " shows the consent dialog: "
                + texts(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.yes_privacy1).performClick();
        System.out.println("[start] consent given");

        assertTrue("the splash passes", StartSupport.waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        System.out.println("[start] splash passed -> " + next.getComponent().getShortClassName());
        splash.pause().stop().destroy();

        ActivityController<ActivityGroup> main = Robolectric.buildActivity(ActivityGroup.class, next).setup();
        StartSupport.settle();
        Activity screen = main.get();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                System.out.println("[start] over it: " + d.getClass().getSimpleName() + " " + texts(d.getWindow().getDecorView()));
            }
        }

        ViewPager pager = screen.findViewById(R.id.viewpager);
        List<String> tabTitles = texts(bottomBar(screen));
        System.out.println("[start] screen: " + screen.getClass().getSimpleName() + ", bottom navigation " + tabTitles
                + ", page: " + pager.getCurrentItem());
        View root = screen.getWindow().getDecorView();
        System.out.println("[start] visible texts: " + texts(root));

        File png = StartSupport.picture(root, "start-screen");
        System.out.println("[start] picture: " + png.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");

        assertEquals("page 0 shows the five tabs", 5, tabTitles.size());
        assertTrue(png.length() > 0);

        // Each tab opens by tapping it; the wealth and mine tabs ask a new user to log in first.
        // (The health page's step-permission prompt runs through a bound service Robolectric
        // can't host: the permission is granted as if the user had allowed it.)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        for (int pos : new int[]{1, 2, 3, 4, 0}) {
            String title = tabTitles.get(pos);
            tapBottom(screen, pos);
            StartSupport.settle();
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (pos == 2 || pos == 4) {
                assertEquals(title, LoginActivity.class.getName(), started.getComponent().getClassName());
            } else {
                assertEquals(title, pos, pager.getCurrentItem());
            }
            System.out.println("[start] tapped " + title + " -> " + (started != null
                    ? started.getComponent().getShortClassName() : "page " + pager.getCurrentItem()
                    + ", bottom navigation " + texts(bottomBar(screen))));
        }
        assertEquals("back on page 0 the grid shows again", 5, texts(bottomBar(screen)).size());
        main.pause().stop().destroy();
    }

    /** The bottom navigation shown: the grid menu (page 0 when the server configures it) or the tab bar. */
    private static ViewGroup bottomBar(Activity screen) {
        ViewGroup grid = screen.findViewById(R.id.group_view);
        TabLayout tabs = screen.findViewById(R.id.group_tab);
        return grid.isShown() ? grid : (ViewGroup) tabs.getChildAt(0);
    }

    /** Taps the pos-th entry of the bottom navigation on screen, as a finger would. */
    private static void tapBottom(Activity screen, int pos) {
        View entry = bottomBar(screen).getChildAt(pos);
        assertTrue("entry " + pos + " is on screen", entry != null && entry.isShown());
        entry.performClick();
    }

    /** The texts of the shown text views under the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
