/*
 * Opens the logged-out settings screen against a local backend and finds the first row of its
 * third list. It checks that this row is the update-check row, clicks it and waits for the toast
 * that reports the installed version as the newest. It then records the whole window and takes the
 * activity down through pause, stop and destroy.
 */
package com.zenratix.kksocialsecurity.other_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings without login: 检查更新 asks the server for the newest version and answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRealSleepSystemClock.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalDataUnLoginActivityTest {

    @Test
    public void checkForUpdateAnswersThatThisIsTheNewestVersion() throws Exception {
        // These calls come before buildActivity because setup() runs onCreate through onResume
        // straight away.
        StartSupport.server();
        StartSupport.pauseFrames();
        ActivityController<PersonalDataUnLoginActivity> controller =
                Robolectric.buildActivity(PersonalDataUnLoginActivity.class).setup();
        StartSupport.settle();
        RecyclerView list = controller.get().findViewById(R.id.unlogin_third_listview);
        // getChildAt(0) is the first child that has been laid out, which is the first row only
        // while the list sits at its top.
        View check = list.getChildAt(0);
        assertTrue(((TextView) check.findViewById(R.id.item_title_txt)).getText().toString().contains("检查更新"));

        check.performClick();
        // The answer does not arrive during performClick, so the test waits on the toast count
        // rather than checking straight after the click; a false result from waitFor fails the
        // assertion.
        assertTrue(StartSupport.waitFor(() -> ShadowToast.shownToastCount() > 0));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        StartSupport.picture(controller.get().getWindow().getDecorView(), "settings-unlogin");
        controller.pause().stop().destroy();
    }
}
