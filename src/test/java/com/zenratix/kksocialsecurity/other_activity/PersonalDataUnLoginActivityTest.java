package com.zenratix.kksocialsecurity.other_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import java.io.File;
import java.io.FileOutputStream;

/**
 * Settings without login: 检查更新 asks the server for the newest version and answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRealSleepSystemClock.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalDataUnLoginActivityTest {

    @Test
    public void checkForUpdateAnswersThatThisIsTheNewestVersion() throws Exception {
        StartSupport.server();
        StartSupport.pauseFrames();
        ActivityController<PersonalDataUnLoginActivity> controller =
                Robolectric.buildActivity(PersonalDataUnLoginActivity.class).setup();
        StartSupport.settle();
        RecyclerView list = controller.get().findViewById(R.id.unlogin_third_listview);
        // The first row as the list binds it (with its click listener), tapped as a finger would.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        View check = row.itemView;
        assertTrue(((TextView) check.findViewById(R.id.item_title_txt)).getText().toString().contains("检查更新"));

        check.performClick();
        assertTrue(StartSupport.waitFor(() -> ShadowToast.shownToastCount() > 0));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        View root = controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/settings-unlogin.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        controller.pause().stop().destroy();
    }
}
