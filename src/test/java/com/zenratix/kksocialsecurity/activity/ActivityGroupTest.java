/*
 * Drives ActivityGroup, the tabbed main screen, through Robolectric against the server that
 * StartSupport.server() provides, one test per behaviour. Each test calls launch, which builds the
 * activity, lets queued work settle and closes a first-run dialog, and stores the controller for
 * tearDown; tests that need a user call StartSupport.loginUser before launch. Results are read
 * from the view tree, from the intents the shadow activity records, from the dialogs ShadowDialog
 * tracks and from SPUtil, and several tests save pictures of the screen through
 * StartSupport.picture.
 */
package com.zenratix.kksocialsecurity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.adapter.ContentPagerAdapter;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.custom.AppCloseDialog;
import com.zenratix.kksocialsecurity.dialog.NewUserDialog;
import com.zenratix.kksocialsecurity.entity.VideoListBean;
import com.zenratix.kksocialsecurity.fragment.HomeFragment;
import com.zenratix.kksocialsecurity.fragment.HomeNewFragment;
import com.zenratix.kksocialsecurity.other_activity.LoginActivity;
import com.zenratix.kksocialsecurity.utils.AiVideoUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

/**
 * The main screen: tab switching from elsewhere, the login gate on a tab, the AI guide, the
 * campaign pop-up on coming back home, and the exit flow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRealSleepSystemClock.class)
public class ActivityGroupTest {

    /**
     * Set by launch and read by tearDown and by the back-home test, which hands a new intent to
     * the running activity; tearDown skips it when it is null.
     */
    private ActivityController<ActivityGroup> controller;

    @Before
    public void setUp() {
        StartSupport.server();
        StartSupport.pauseFrames();
        // The health page asks for the step permission when shown; the prompt is not part of these
        // jobs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    @After
    public void tearDown() {
        // Runs the rest of the lifecycle in order, pause then stop then destroy, on the activity
        // that setup() left resumed.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private ActivityGroup launch() {
        // setup() runs create, start, post-create, resume and visible, so the views exist when it
        // returns; the empty intent carries no extras.
        controller = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup();
        // Lets the work posted during start-up run before the guide dialog is looked up.
        StartSupport.settle();
        // The first-run guide overlay is not part of these jobs.
        Dialog guide = ShadowDialog.getLatestDialog();
        // getLatestDialog gives null when no dialog was ever shown, and a dialog already dismissed
        // is left alone.
        if (guide != null && guide.isShowing()) {
            guide.dismiss();
        }
        return controller.get();
    }

    @Test
    public void setPagerItemSwitchesTheTab() {
        ActivityGroup group = launch();
        TabLayout tabs = group.findViewById(R.id.group_tab);
        ViewPager pager = group.findViewById(R.id.viewpager);

        // The switch comes through EventManager, not through the tab, so both the pager and the
        // tab strip must follow the call; settle lets the posted switch run.
        EventManager.setPagerItem(3);
        StartSupport.settle();

        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, tabs.getSelectedTabPosition());
    }

    @Test
    public void loginGatedTabOpensLoginWhenNoUserIsStored() {
        ActivityGroup group = launch();
        TabLayout tabs = group.findViewById(R.id.group_tab);
        ViewPager pager = group.findViewById(R.id.viewpager);

        // Position 4 is the tab that needs a user, and no loginUser call comes before launch here,
        // so no user is stored.
        tabs.getTabAt(4).select();
        StartSupport.settle();

        // getNextStartedActivity pops the first recorded intent, so null here would mean the gate
        // opened nothing.
        Intent next = shadowOf(group).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("the tab falls back to the last one", 0, tabs.getSelectedTabPosition());
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * A logged-in start downloads the AI guide clips; the first visit to the wealth tab (tapped in
     * the bottom navigation) shows the guide, a later visit does not. The home guide (frequency 7
     * hours from the open) shows on page 0 once seven hours have passed.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    // The two classes that store and read the open time take the time from the test's clock.
    @Config(instrumentedPackages = {"com.zenratix.kksocialsecurity.app.AppStartUtil", "com.zenratix.kksocialsecurity.utils.AiVideoUtils"})
    public void loggedInStartShowsTheAiGuidesAsTheirFrequencyAllows() {
        // The login comes before launch, so the start-up config load already sees a user.
        StartSupport.loginUser("13800000007", "周九");
        ActivityGroup group = launch();
        ViewPager pager = group.findViewById(R.id.viewpager);
        RecyclerView grid = group.findViewById(R.id.group_view);
        // waitFor gives false on timeout and the assertion then fails with its message; the grid
        // must also show all five cells before cell 2 can be clicked.
        assertTrue("the start-time config load downloads the clips", StartSupport.waitFor(() ->
                downloaded("wealth_life_first") && downloaded("index_day_first") && grid.isShown() && grid.getChildCount() == 5));

        // Cell 2 of the grid leads to pager page 2, the wealth tab, as the next assertion checks.
        grid.getChildAt(2).performClick();
        StartSupport.settle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue("the guide shows on the wealth tab", guideShown(group));
        StartSupport.picture(group.getWindow().getDecorView(), "ai-guide");

        // A TabLayout's first child is its strip of tab views, so child 0 of that strip is the
        // view of tab 0; clicking it goes through the tab view's own click handling.
        TabLayout tabs = group.findViewById(R.id.group_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        StartSupport.settle();
        // Less than seven hours of test clock have passed since the open, so page 0 shows no guide
        // yet.
        assertFalse("no home guide within 7 hours of the open", guideShown(group));
        grid.getChildAt(2).performClick();
        StartSupport.settle();
        assertEquals(2, pager.getCurrentItem());
        assertFalse("shown once only", guideShown(group));

        // Eight hours put the clock one hour past the seven-hour frequency counted from the open.
        ShadowSystemClock.advanceBy(Duration.ofHours(8));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        StartSupport.settle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue("the home guide shows on page 0", guideShown(group));
        StartSupport.picture(group.getWindow().getDecorView(), "ai-guide-home");
    }

    /**
     * isShown also needs every ancestor to be visible, so a guide hidden with its container counts
     * as not shown, as does a missing view.
     */
    private static boolean guideShown(ActivityGroup group) {
        View guide = group.findViewById(R.id.videoview);
        return guide != null && guide.isShown();
    }

    /**
     * The identity check's result page goes back home; the campaign pop-up configured for that
     * comes up with its image and stays.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backHomeFromTheAuthResultShowsThePopUpWithItsImage() {
        StartSupport.loginUser("13800000006", "孙八");
        launch();
        // The result page runs as a second activity on its own controller, beside the launched
        // group.
        ActivityController<SuccessActivity> result = Robolectric.buildActivity(SuccessActivity.class, new Intent()).setup();
        StartSupport.settle();
        // The tap only records the intent to start ActivityGroup; the group does not receive it
        // until the test delivers it.
        result.get().findViewById(R.id.home_page).performClick();
        Intent home = shadowOf(result.get()).getNextStartedActivity();
        assertEquals(ActivityGroup.class.getName(), home.getComponent().getClassName());
        // The result page is closed here because tearDown only closes the group's controller.
        result.pause().stop().destroy();

        // Delivers the recorded intent to the running group as a new intent; the pop-up must
        // follow from this delivery.
        controller.newIntent(home);
        // The wait ends only when the latest dialog is a NewUserDialog and its image view holds a
        // drawable, that is, once the image has loaded.
        assertTrue(StartSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewUserDialog
                && ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.new_user_image)).getDrawable() != null));
        // A further settle lets any posted dismissal run before the pop-up is checked as still
        // showing.
        StartSupport.settle();
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue("the pop-up stays up", popUp.isShowing());
        assertTrue(popUp.findViewById(R.id.image_close).isShown());
        StartSupport.picture(popUp.getWindow().getDecorView(), "auth-back-home-popup");
    }

    private static boolean downloaded(String position) {
        VideoListBean.ResultDTO clip = AiVideoUtils.getKey(position);
        // A clip counts only when its position has an entry and the MD5 stored with it matches the
        // MD5 of the file at its path, so a partly written file does not count.
        return clip != null && clip.getVideoMd5().equals(Md5Util.getMD5(new File(clip.getVideoPath())));
    }

    /**
     * Reopening the app with a stored login: the mine tab shows the stored user and its menus (the
     * page is filled when it shows, the login screen's push is not there).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void storedLogin_mineTabShowsTheUser() {
        StartSupport.loginUser("13800000003", "王五");
        ActivityGroup group = launch();

        // With a stored user, selecting tab 4 fills the mine page instead of opening login.
        mineBottom(group);
        TextView name = group.findViewById(R.id.mine_new_name);
        assertTrue("the name is not shown", StartSupport.waitFor(() -> "王五".equals(name.getText().toString())));
        // Dialogs raised on start-up are closed so the picture shows the page underneath.
        dismissDialogs();
        StartSupport.picture(group.getWindow().getDecorView(), "mine-stored-login");
    }

    /**
     * The mine page's served 切换模式 puts the simple home on page 0; the same item switches back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mineModeSwitch_putsTheSimpleHomeOnPageZero_andBack() {
        StartSupport.loginUser("13800000015", "郑十");
        ActivityGroup group = launch();
        ViewPager pager = group.findViewById(R.id.viewpager);

        // The first switch turns page 0 into the simple home; the fragment is read from the
        // adapter, not from the screen.
        switchMode(mineBottom(group));
        assertTrue(((ContentPagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeFragment);
        ((TabLayout) group.findViewById(R.id.group_tab)).getTabAt(0).select();
        StartSupport.settle();
        dismissDialogs();
        StartSupport.picture(group.getWindow().getDecorView(), "mode-simple-home");

        switchMode(mineBottom(group));
        // The same item switches back, so the adapter's page 0 is the new home again.
        assertTrue(((ContentPagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeNewFragment);
    }

    /** Selects the mine tab and waits for its served bottom grid. */
    private static RecyclerView mineBottom(ActivityGroup group) {
        ((TabLayout) group.findViewById(R.id.group_tab)).getTabAt(4).select();
        RecyclerView bottom = group.findViewById(R.id.mine_new_bottom_recycler);
        // The grid counts as loaded only with six served items; switchMode reads the sixth.
        assertTrue("the bottom menu is empty", StartSupport.waitFor(() -> bottom.getAdapter() != null && bottom.getAdapter().getItemCount() == 6));
        StartSupport.settle();
        return bottom;
    }

    private static void dismissDialogs() {
        // Every dialog ShadowDialog still counts as shown is dismissed, whatever raised it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
    }

    private static void switchMode(RecyclerView bottom) {
        // Position 5 is the last of the six items; findViewHolderForAdapterPosition finds only
        // holders already laid out, which the settle in mineBottom allows.
        View item = bottom.findViewHolderForAdapterPosition(5).itemView;
        // The label check fails the test instead of clicking another item if the served order
        // changes.
        assertEquals("切换模式", ((TextView) item.findViewById(R.id.gridview_item_txt)).getText().toString());
        item.performClick();
        StartSupport.settle();
    }

    @Test
    public void firstBackOfTheDayShowsTheCloseDialog_theNextOneLeaves() {
        StartSupport.loginUser("13800000001", "张三");
        ActivityGroup group = launch();

        // onKeyDown returns true on both presses: the first shows the dialog, the second sends the
        // app back.
        assertTrue(group.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        StartSupport.settle();
        Dialog close = ShadowDialog.getLatestDialog();
        assertTrue(close instanceof AppCloseDialog);
        assertTrue(close.isShowing());
        // The flag stays false while the dialog is up; the default false also covers a key never
        // written.
        assertFalse((Boolean) SPUtil.getParam(MyApplication.sMyApplication, "appBackBoolean", false));
        close.dismiss();

        assertTrue(group.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        StartSupport.settle();
        // The latest dialog is still the first dialog object, so the second press raised none.
        assertSame("no second dialog the same day", close, ShadowDialog.getLatestDialog());
        assertTrue("the app went to the background", (Boolean) SPUtil.getParam(MyApplication.sMyApplication, "appBackBoolean", false));
    }
}
