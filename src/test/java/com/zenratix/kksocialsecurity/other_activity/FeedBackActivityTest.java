/*
 * Runs the feedback flow end to end under Robolectric against the stub backend. The home group is
 * opened, the mine page's grid is searched for the feedback entry, and the intent that entry
 * starts is used to build the feedback screen. A small red JPEG in the cache directory is handed
 * back as the answer to the screen's image-pick request, the form is submitted, and the test polls
 * the server state until the feedback is stored and the screen finishes. It then decodes the
 * stored bytes to check that a picture of the picked size arrived.
 */
package com.zenratix.kksocialsecurity.other_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/**
 * Feedback from the mine tab: words and a picked photo are submitted, and the server keeps the
 * feedback with the photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowRealSleepSystemClock.class, qualifiers = "w360dp-h720dp-xhdpi")
public class FeedBackActivityTest {

    /**
     * Held as a field so tearDown can take the home group through pause, stop and destroy, even
     * when an assertion fails partway through the test.
     */
    private ActivityController<ActivityGroup> controller;

    @Before
    public void setUp() {
        // Called before any activity is built, so the server can answer the screens' requests; the
        // test later reads the server's state through the same call.
        StartSupport.server();
        StartSupport.pauseFrames();
        // Granted up front so the app's permission checks pass without any request dialog getting
        // in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // The controller is still null if the test failed before the home group was built, and
        // this guard keeps a NullPointerException from hiding that failure.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void feedbackWithAPhotoIsSubmitted_theServerKeepsThePhoto() throws Exception {
        // The id of the logged-in user is used at the end to find the feedback the server kept for
        // that user.
        User user = StartSupport.loginUser("13800000014", "郑十");
        controller = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup();
        StartSupport.settle();
        // Through the health tab, beside which the mine page is built.
        EventManager.setPagerItem(3);
        StartSupport.settle();
        EventManager.setPagerItem(4);
        StartSupport.settle();
        RecyclerView bottom = controller.get().findViewById(R.id.mine_new_bottom_recycler);
        View item = null;
        // getChildCount counts only attached rows, so the entry must be on screen; the fixed
        // w360dp-h720dp qualifier gives it room. If several rows carry the label, the last one
        // wins.
        for (int i = 0; i < bottom.getChildCount(); i++) {
            TextView title = bottom.getChildAt(i).findViewById(R.id.gridview_item_txt);
            if ("意见反馈".contentEquals(title.getText())) {
                item = bottom.getChildAt(i);
            }
        }
        assertNotNull("no 意见反馈 on the mine page", item);
        item.performClick();
        // The click only records the start request, so the feedback screen is built from that same
        // intent and gets whatever extras the mine page put on it.
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), opened.getComponent().getClassName());

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, opened).setup().get();
        ((EditText) feedback.findViewById(R.id.feed_back)).setText("照片里的页面打不开");
        // Tapping the first image slot has to start an ACTION_PICK request, which the test then
        // answers itself.
        feedback.findViewById(R.id.up_image_01).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(feedback.getCacheDir(), "picked.jpg");
        // The 48 by 32 size is checked again on the server's copy, so a change here has to be made
        // in the last two assertions as well.
        Bitmap picked = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file Uri is delivered as the result data of the recorded pick request, the way a
        // gallery app would return it.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        StartSupport.settle();
        StartSupport.picture(feedback.getWindow().getDecorView(), "feedback-with-photo");

        feedback.findViewById(R.id.submit_feed_back).performClick();
        // The list is fetched once, and the wait below polls this same reference.
        List<Map<String, Object>> kept = StartSupport.server().state().userById(user.getId()).feedback;
        // Both conditions are needed: the entry has to reach the server, and the screen has to
        // finish after its success toast.
        assertTrue("nothing submitted", StartSupport.waitFor(() -> !kept.isEmpty() && feedback.isFinishing()));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // The photos entry holds one byte array per uploaded image. Decoding it back to 48 by 32
        // shows that a real picture of the picked size was uploaded.
        List<?> photos = (List<?>) kept.get(0).get("photos");
        assertEquals(1, photos.size());
        byte[] stored = (byte[]) photos.get(0);
        Bitmap received = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertNotNull("the stored photo is no picture", received);
        assertEquals(48, received.getWidth());
        assertEquals(32, received.getHeight());
    }
}
