/*
 * Tests the gold task centre against the stub server. The first test lists the three tasks,
 * completes the invitation task by tapping its button, and checks that the done task moves to the
 * top. It also checks that each row's button still opens the page for the title that row shows.
 * The second test fixes the server's date on a Thursday with a gap in the week's sign days. It
 * makes up the missed Wednesday through the make-up dialog and checks the points, the stored day,
 * the day's icon and that the make-up is not offered again.
 */
package com.zenratix.kksocialsecurity.other_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.custom.Dialog_ShowGold;
import com.zenratix.kksocialsecurity.custom.Dialog_sign_success;
import com.zenratix.kksocialsecurity.custom.GoldSignBuQDialog;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.web.InvitationFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Gold_MissionActivityTest {

    /**
     * Title of the invitation task, used to find its row before and after it moves.
     */
    private static final String INVITE = "邀请好友得金币";

    /**
     * Reads only attached children, so a row index matches a list position only while all rows are
     * laid out; the fixed screen qualifier gives them room.
     */
    private static String title(RecyclerView rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.mission_title)).getText().toString();
    }

    /** Taps a row's button and tells whether the invitation page opened. */
    private static boolean tapOpensInvite(Gold_MissionActivity centre, RecyclerView rows, int row) {
        // Settles, then consumes the next started intent. It returns false when nothing started or
        // when a different screen started.
        rows.getChildAt(row).findViewById(R.id.mission_button).performClick();
        StartSupport.settle();
        Intent next = shadowOf(centre).getNextStartedActivity();
        return next != null && InvitationFriendActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /**
     * The centre shows three of the tasks; the invitation done moves up (done tasks first), and
     * every row still opens the task it shows.
     */
    @Test
    public void doneTaskMovesUp_everyRowOpensItsOwnTask() {
        StartSupport.pauseFrames();
        StartSupport.loginUser("13800000901", "任务用户");
        ActivityController<Gold_MissionActivity> controller = Robolectric.buildActivity(Gold_MissionActivity.class).setup();
        Gold_MissionActivity centre = controller.get();
        RecyclerView rows = centre.findViewById(R.id.mission_view);
        // Three rows, with the invitation task third before it is done.
        assertTrue("tasks not listed", StartSupport.waitFor(() -> rows.getChildCount() == 3));
        assertEquals(INVITE, title(rows, 2));

        // This first tap opens the invitation page and also completes the task on the server.
        assertTrue(tapOpensInvite(centre, rows, 2));
        // The page's own sign-in answers with a dialog too, before or after the task's.
        assertTrue("the task paid nothing", StartSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_ShowGold)));
        // Every shown dialog is dismissed so that the settle after it can redraw the reordered
        // list.
        ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        StartSupport.settle();
        StartSupport.picture(centre.getWindow().getDecorView(), "gold-centre-task-done");
        assertEquals(INVITE, title(rows, 0));
        // Each row must open the invitation page if and only if its title is the invitation title.
        // This catches buttons still bound to the rows' old positions after the reorder.
        for (int row = 0; row < 3; row++) {
            String shown = title(rows, row);
            assertEquals(shown + " opens another task", INVITE.equals(shown), tapOpensInvite(centre, rows, row));
        }
        // Coming back cancels the timed task a row started.
        controller.pause().stop().restart().resume();
    }

    /**
     * Thursday with Tuesday signed and Wednesday missed: tapping Wednesday offers the make-up, whose
     * reward video signs it for its day score (the second of a run); then it is offered no more.
     */
    @Test
    public void makeUp_signsYesterdayOnce() {
        StartSupport.pauseFrames();
        State state = StartSupport.server().state();
        User user = StartSupport.loginUser("13800000902", "补签用户");
        // Today is pinned to Thursday of the current week. Today and Tuesday (today minus 2) are
        // marked signed, which leaves Wednesday (today minus 1) missed.
        state.today = LocalDate.now().with(DayOfWeek.THURSDAY);
        // The finally block clears the pinned date even when an assertion fails, so it does not
        // carry into other tests.
        try {
            State.Points points = state.points(user.getId());
            points.signDays.add(state.today());
            points.signDays.add(state.today().minusDays(2));
            Gold_MissionActivity centre = Robolectric.buildActivity(Gold_MissionActivity.class).setup().get();
            RecyclerView week = centre.findViewById(R.id.sign_view);
            // Position 2 of the week strip is Wednesday, with Monday at position 0.
            assertTrue("week not shown", StartSupport.waitFor(() -> week.getLayoutManager().findViewByPosition(2) != null));
            StartSupport.settle();
            week.getLayoutManager().findViewByPosition(2).performClick();
            // Tapping the missed day has to bring up the make-up dialog.
            assertTrue("no make-up offered", ShadowDialog.getLatestDialog() instanceof GoldSignBuQDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.gold_sign_buqian).performClick();
            assertTrue("not made up", StartSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_sign_success));
            // The sign days were added without points, so the whole total of 20 comes from the
            // make-up.
            assertEquals(20, points.total);
            assertTrue(points.signDays.contains(state.today().minusDays(1)));
            ShadowDialog.getLatestDialog().dismiss();
            StartSupport.settle();
            View wednesday = week.getLayoutManager().findViewByPosition(2);
            // The made-up day's icon is drawn from the signed-in drawable.
            assertEquals(R.drawable.gold_sign_success, shadowOf(wednesday.findViewById(R.id.currunt_sign_image_01).getBackground()).getCreatedFromResId());
            StartSupport.picture(centre.getWindow().getDecorView(), "gold-centre-made-up");
            wednesday.performClick();
            // A second tap shows the signed dialog instead of a new make-up offer.
            assertTrue("offered again", ShadowDialog.getLatestDialog() instanceof Dialog_sign_success);
        } finally {
            state.today = null;
        }
    }
}
