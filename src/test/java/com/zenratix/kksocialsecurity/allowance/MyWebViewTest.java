package com.zenratix.kksocialsecurity.allowance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;

import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.custom.Dialog_ReadNews;
import com.zenratix.kksocialsecurity.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import stubserver.State;

/**
 * The news page's reading ring: a full ring after at least ten seconds of reading earns the read
 * score from the server, once; the ring filling again sooner pays nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWebViewTest {

    private User user;

    @Before
    public void setUp() {
        StartSupport.pauseFrames();
        user = StartSupport.loginUser("13900000021", "读新闻");
    }

    private static void scroll(MyWebView page) {
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 800, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void fullRingAfterTenSecondsOfReading_paysOnce_andAQuickRefillPaysNothing() throws Exception {
        State.Points points = StartSupport.server().state().points(user.getId());
        int before = points.total;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebView.class)
                .putExtra("title", "新闻").putExtra("url", StartSupport.server().getUrl() + "/h5/news/1");
        MyWebView page = Robolectric.buildActivity(MyWebView.class, intent).setup().get();

        // The page's read and pause times are wall-clock times: read at about the ring's pace
        // (a full ring is 18 s of ticks), scrolling now and then.
        long end = System.currentTimeMillis() + 30000;
        while (!(ShadowDialog.getLatestDialog() instanceof Dialog_ReadNews) && System.currentTimeMillis() < end) {
            scroll(page);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(80);
        }
        assertTrue("a full ring pays the read score", ShadowDialog.getLatestDialog() instanceof Dialog_ReadNews);
        assertEquals(1, (int) points.newsReads.get(LocalDate.now()));
        assertEquals(before + 10, points.total);

        // Reading on, the ring fills again within seconds: under ten seconds since the reward,
        // nothing is asked of the server.
        for (int s = 0; s < 20; s++) {
            scroll(page);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, (int) points.newsReads.get(LocalDate.now()));
        assertEquals(before + 10, points.total);
        // Closed here: the dialog's own timed close would otherwise land in a later test's looper.
        ShadowDialog.getLatestDialog().dismiss();
    }
}
