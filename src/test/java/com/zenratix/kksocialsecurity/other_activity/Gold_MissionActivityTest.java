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
import com.zenratix.kksocialsecurity.web.InvitationFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Gold_MissionActivityTest {

    private static final String INVITE = "邀请好友得金币";

    private static String title(RecyclerView rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.mission_title)).getText().toString();
    }

    /** Taps a row's button and tells whether the invitation page opened. */
    private static boolean tapOpensInvite(Gold_MissionActivity centre, RecyclerView rows, int row) {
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
        assertTrue("tasks not listed", StartSupport.waitFor(() -> rows.getChildCount() == 3));
        assertEquals(INVITE, title(rows, 2));

        assertTrue(tapOpensInvite(centre, rows, 2));
        assertTrue("the task paid nothing", StartSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_ShowGold));
        ShadowDialog.getLatestDialog().dismiss();
        StartSupport.settle();
        StartSupport.picture(centre.getWindow().getDecorView(), "gold-centre-task-done");
        assertEquals(INVITE, title(rows, 0));
        for (int row = 0; row < 3; row++) {
            String shown = title(rows, row);
            assertEquals(shown + " opens another task", INVITE.equals(shown), tapOpensInvite(centre, rows, row));
        }
        // Coming back cancels the timed task a row started.
        controller.pause().stop().restart().resume();
    }
}
