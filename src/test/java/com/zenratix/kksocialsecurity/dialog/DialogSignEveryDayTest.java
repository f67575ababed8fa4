/*
 * Drives the daily sign-in against the server's shared State. A logged-in user opening the fifth
 * home tab gets DialogSignEveryDay, whose week row and reward text follow the server's sign days,
 * and whose button records today and pays the score. The gold centre then reads the same state and
 * must neither re-sign nor pay again, and a second home screen must not offer the dialog again.
 * The second test follows the success dialog's video button to the tripled dialog and checks the
 * total.
 */
package com.zenratix.kksocialsecurity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.other_activity.Gold_MissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowRealSleepSystemClock.class)
public class DialogSignEveryDayTest {

    @Before
    public void setUp() {
        // ACTIVITY_RECOGNITION is granted before any screen is built, so the app finds it already
        // held.
        StartSupport.pauseFrames();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    @After
    public void tearDown() {
        // The first test pins today; clearing it keeps that date from carrying into later tests
        // that share the server's state.
        StartSupport.server().state().today = null;
    }

    /**
     * Scans every dialog shown since the last reset, not only the latest, because other dialogs
     * may open after the sign-in one; null when none is a DialogSignEveryDay that is still
     * showing.
     */
    private static DialogSignEveryDay shownSignDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DialogSignEveryDay && d.isShowing()) {
                return (DialogSignEveryDay) d;
            }
        }
        return null;
    }

    /**
     * Signed yesterday: the dialog the mine tab brings up shows day one signed and signs day two;
     * the gold centre then shows today signed and does not sign it again, and the mine tab does not
     * offer it again. Monday, missed on a Thursday, is drawn as not signed.
     */
    @Test
    public void signedDay_showsSignedInTheDialogAndTheGoldCentre_signsOnce() {
        State state = StartSupport.server().state();
        User user = StartSupport.loginUser("13800000804", "签到用户");
        // Today becomes this week's Thursday, so yesterday is Wednesday and Monday, three days
        // back, was never signed.
        state.today = LocalDate.now().with(DayOfWeek.THURSDAY);
        LocalDate today = state.today();
        // With only yesterday signed, the dialog is expected to show one signed cell (x------) and
        // offer the next day at +20.
        state.points(user.getId()).signDays.add(today.minusDays(1));

        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup().get();
        StartSupport.settle();
        ((TabLayout) group.findViewById(R.id.group_tab)).getTabAt(4).select();
        assertTrue("no sign-in dialog", StartSupport.waitFor(() -> shownSignDialog() != null));
        DialogSignEveryDay dialog = shownSignDialog();
        RecyclerView days = dialog.findViewById(R.id.every_day_view);
        assertTrue(StartSupport.waitFor(() -> days.getChildCount() == 7));
        StringBuilder marks = new StringBuilder();
        // One mark per cell, x when its sign_success view is visible and - otherwise, so all seven
        // days compare as one string.
        for (int day = 0; day < 7; day++) {
            View cell = days.getLayoutManager().findViewByPosition(day);
            marks.append(cell.findViewById(R.id.sign_success).getVisibility() == View.VISIBLE ? 'x' : '-');
        }
        assertEquals("x------", marks.toString());
        assertEquals("签到+20", ((TextView) dialog.findViewById(R.id.sign_text)).getText().toString());
        StartSupport.picture(dialog.getWindow().getDecorView(), "sign-dialog");

        dialog.findViewById(R.id.sign_button_re).performClick();
        assertTrue("the day was not signed", StartSupport.waitFor(() -> state.points(user.getId()).signDays.contains(today)));
        StartSupport.settle();
        // The user begins with no points here, so 20 means exactly one sign-in paid at the +20
        // shown.
        assertEquals(20, state.points(user.getId()).total);

        Gold_MissionActivity centre = Robolectric.buildActivity(Gold_MissionActivity.class).setup().get();
        RecyclerView week = centre.findViewById(R.id.sign_view);
        // Monday maps to position 0, so Thursday gives 4 - 1 = 3.
        int todayIndex = today.getDayOfWeek().getValue() - 1;
        assertTrue("today not shown signed", StartSupport.waitFor(() -> {
            View cell = week.getLayoutManager().findViewByPosition(todayIndex);
            return cell != null && "已打卡".equals(((TextView) cell.findViewById(R.id.currunt_sign_text)).getText().toString());
        }));
        StartSupport.settle();
        // Checked after the gold centre has loaded and settled; a second payment would show as 40.
        assertEquals("signed twice", 20, state.points(user.getId()).total);
        View monday = week.getLayoutManager().findViewByPosition(0).findViewById(R.id.currunt_sign_image_01);
        // Monday lies before the signed Wednesday and was not signed, so its image must come from
        // the unsigned drawable.
        assertEquals(R.drawable.gold_unsign, shadowOf(monday.getBackground()).getCreatedFromResId());
StartSupport.picture(centre.getWindow().getDecorView(), "gold-centre-week");

        // Signed today: the mine tab does not offer the sign-in again.
        ShadowDialog.reset();
        // ShadowDialog.reset just before empties the shown list, so shownSignDialog can only find
        // a dialog this second home screen opens.
        ActivityGroup again = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup().get();
        StartSupport.settle();
        ((TabLayout) again.findViewById(R.id.group_tab)).getTabAt(4).select();
        StartSupport.settle();
        assertNull("offered again the same day", shownSignDialog());
    }

    /** Signing in from the mine tab and tapping ×3 plays the reward video and pays the day's score three times over. */
    @Test
    public void timesThree_paysTheDayScoreThreeTimesOver() {
        State state = StartSupport.server().state();
        User user = StartSupport.loginUser("13800000806", "翻倍用户");
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup().get();
        StartSupport.settle();
        ((TabLayout) group.findViewById(R.id.group_tab)).getTabAt(4).select();
        assertTrue("no sign-in dialog", StartSupport.waitFor(() -> shownSignDialog() != null));
        shownSignDialog().findViewById(R.id.sign_button_re).performClick();
        // The success dialog replaces the sign-in dialog as the latest one once the server has
        // answered the sign-in.
        assertTrue("no sign success", StartSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogSignEveryDaySuccess));
        ShadowDialog.getLatestDialog().findViewById(R.id.success_video).performClick();
        assertTrue("no tripled dialog", StartSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogSignEveryDaySuccessDouble));
        Dialog tripled = ShadowDialog.getLatestDialog();
        StartSupport.settle();
        StartSupport.picture(tripled.getWindow().getDecorView(), "sign-times-three");
        assertEquals("+30金币", ((TextView) tripled.findViewById(R.id.double_text)).getText().toString());
        // A fresh user with no prior sign day earns 10 for signing and 30 from the tripled video,
        // 40 in all.
        assertEquals(10 + 30, state.points(user.getId()).total);
    }
}
