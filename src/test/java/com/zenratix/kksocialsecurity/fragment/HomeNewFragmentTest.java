/*
 * Starts ActivityGroup against the server, waits until the home page has been filled from it, then
 * checks the news flipper and both menu grids. The news test compares the flipper's lines with the
 * titles in the server's data and follows the first line to MyWebView. The menu test taps every
 * visible entry of both grids through tap, which reduces whatever opened to a short text, and
 * compares the resulting map, in label order, with the expected one. The controller is kept in a
 * field so tearDown can take the activity down after each test.
 */
package com.zenratix.kksocialsecurity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The home page: the news panel lists the server's hot news under a recent notice, and each menu
 * entry opens what its label says.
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
        // Stays null when a test fails before building the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void homeNewsPanelListsTheServersNews() {
        StartSupport.loginUser("13800000003", "王五");
        Set<String> expected = new LinkedHashSet<>();
        for (JsonElement e : StartSupport.server().state().data.getAsJsonArray("news")) {
            // Each line is the title behind a bullet and two spaces, as the flipper shows it; the
            // set drops repeated titles and keeps their order.
            expected.add("•  " + e.getAsJsonObject().get("title").getAsString());
        }

        controller = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup();
        ActivityGroup group = controller.get();
        // The home page's view exists once the pager has laid out its first page.
        assertTrue(StartSupport.waitFor(() -> {
            ViewFlipper f = group.findViewById(R.id.soncend_flipper);
            // At least as many children as distinct titles, since repeats in the flipper collapse
            // into the set below.
            return f != null && f.getChildCount() >= expected.size();
        }));
        ViewFlipper flipper = group.findViewById(R.id.soncend_flipper);

        Set<String> listed = new LinkedHashSet<>();
        for (int i = 0; i < flipper.getChildCount(); i++) {
            listed.add(((TextView) flipper.getChildAt(i)).getText().toString());
        }
        assertEquals(expected, listed);
        TextView notice = group.findViewById(R.id.first_auth);
        // The notice line above the flipper uses the same bullet prefix.
        assertTrue(notice.getText().toString().startsWith("•  "));

        // A tap on a line opens that news item in the news page.
        flipper.getChildAt(0).performClick();
        Intent news = shadowOf(group).getNextStartedActivity();
        assertEquals(MyWebView.class.getName(), news.getComponent().getClassName());
        String firstUrl = StartSupport.server().state().data.getAsJsonArray("news").get(0).getAsJsonObject().get("url").getAsString();
        // The stored URL holds a {server} placeholder; removing it leaves the path the intent's
        // URL must end with.
        assertTrue(news.getStringExtra("url").endsWith(firstUrl.replace("{server}", "")));
    }

    /**
     * Every entry of the home page's two menu grids, tapped in turn, opens what its label says:
     * the screen (with its title when it has one), the dialog, or the toast.
     */
    @Test
    public void everyHomeMenuEntryOpensWhatItsLabelSays() {
        StartSupport.loginUser("13800000005", "钱七");
        Map<String, String> expected = new LinkedHashMap<>();
        // Values follow tap's format: the screen's short class name plus its title when the intent
        // carries one, a dialog's class name, or "toast " and the toast's text.
        expected.put("认证", "MainActivity");
        expected.put("查询", "CertificationRecordActivity");
        expected.put("缴费", "DialogSocialPay");
        expected.put("客服", "toast 请安装微信后重试!");
        expected.put("电子社保卡", "ESSCard2Activity");
        expected.put("认证记录", "CertificationRecordActivity");
        expected.put("社保认证", "MainActivity");
        expected.put("养老金测算", "WXPayWebActivity 社保计算器");
        expected.put("医保卡", "WXPayWebActivity 医保卡");
        expected.put("补贴认证", "CivilAffairs 补贴认证");
        expected.put("办事指南", "WXPayWebActivity 办事指南");
        expected.put("更多功能", "SearchFunctionActivity");

        controller = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup();
        ActivityGroup group = controller.get();
        // The server's menus have replaced the built-in entries of both grids.
        assertTrue(StartSupport.waitFor(() -> labels(group, R.id.home_main_view).contains("缴费")
                && labels(group, R.id.home_new_recyview).contains("办事指南")));
        // Any dialog already up after loading is closed first, so taps reach the grid and tap
        // starts from it as the latest dialog.
        Dialog guide = ShadowDialog.getLatestDialog();
        if (guide != null) {
            guide.dismiss();
        }

        Map<String, String> opened = new LinkedHashMap<>();
        for (int grid : new int[]{R.id.home_main_view, R.id.home_new_recyview}) {
            RecyclerView list = group.findViewById(grid);
            // Only entries laid out as children are tapped, so the twelve expected entries must
            // all be on screen.
            for (int i = 0; i < list.getChildCount(); i++) {
                View entry = list.getChildAt(i);
                // A label shared by two entries keeps its first place in the map but takes the
                // later entry's result.
                opened.put(labelOf(entry), tap(group, entry));
            }
        }
        System.out.println("[home menus] " + opened);
        assertEquals(expected, opened);
    }

    private static List<String> labels(ActivityGroup group, int grid) {
        List<String> out = new ArrayList<>();
        RecyclerView list = group.findViewById(grid);
        // A grid not yet present gives an empty list instead of failing, so the wait simply keeps
        // polling.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            out.add(labelOf(list.getChildAt(i)));
        }
        return out;
    }

    /** The entry's text as shown. */
    private static String labelOf(View view) {
        // Depth-first search for the first non-empty TextView text in child order; "" when there
        // is none.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = labelOf(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) {
                    return t;
                }
            }
        }
        return "";
    }

    /** Taps the entry; what opened: the screen and its title, the dialog, or the toast. */
    private static String tap(ActivityGroup group, View entry) {
        // The latest dialog and the toast count from before the click are the baseline that tells
        // whether something new appeared.
        Dialog dialog = ShadowDialog.getLatestDialog();
        int toasts = ShadowToast.shownToastCount();
        entry.performClick();
        // Waits for whichever appears first; the result is ignored, so a tap that opens nothing
        // falls through to "nothing".
        StartSupport.waitFor(() -> shadowOf(group).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != dialog || ShadowToast.shownToastCount() > toasts);
        Intent next = shadowOf(group).getNextStartedActivity();
        if (next != null) {
            // titlebarName wins over title when both extras are present.
            String title = next.hasExtra("titlebarName") ? next.getStringExtra("titlebarName") : next.getStringExtra("title");
            // Strips everything up to the last dot, so ".other_activity.LoginActivity" becomes
            // "LoginActivity".
            return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + (title != null ? " " + title : "");
        }
        if (ShadowDialog.getLatestDialog() != dialog) {
            // Closed before the next entry is tapped, so an open dialog does not sit over the
            // grid.
            ShadowDialog.getLatestDialog().dismiss();
            return ShadowDialog.getLatestDialog().getClass().getSimpleName();
        }
        return ShadowToast.shownToastCount() > toasts ? "toast " + ShadowToast.getTextOfLatestToast() : "nothing";
    }
}
