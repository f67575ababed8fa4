package com.zenratix.kksocialsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TestWebViewTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Test
    public void opensTheTestPageShippedInAssets() throws Exception {
        TestWebView activity = Robolectric.buildActivity(TestWebView.class).setup().get();

        WebView webView = activity.findViewById(R.id.test_webview);
        assertEquals("file:///android_asset/html/test.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("html/test.html")) {
            assertTrue(page.read() != -1);
        }
    }
}
