package com.zenratix.customgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The app's own reports: a tab tap after a login reaches the report service (the stub backend)
 * with the user's phone, the province of the identity check and the device id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRealSleepSystemClock.class)
public class KKAddSdkTest {
    private ActivityController<ActivityGroup> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void tabTapAfterLoginIsReportedWithThePhoneAndProvince() throws Exception {
        StartSupport.server();
        StartSupport.pauseFrames();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        User user = StartSupport.loginUser("13800000008", "吴十");
        // What the identity check stores of the person's registered area (MainActivity).
        SPUtil.setMMValue("auth_event_province", "浙江省");

        controller = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup();
        RecyclerView bottom = controller.get().findViewById(R.id.group_view);
        assertTrue(StartSupport.waitFor(() -> bottom.isShown() && bottom.getChildCount() == 5));
        bottom.getChildAt(3).performClick();
        assertTrue("the tap is reported", StartSupport.waitFor(() -> report("home_bottom_tab3", user) != null));

        JsonObject report = report("home_bottom_tab3", user);
        assertNotNull(report);
        assertEquals(OtherTools.getOaid(), report.get("deviceId").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), report.get("appName").getAsString());
        JSONObject extend = new JSONObject(report.get("extendInfo").getAsString());
        assertEquals("浙江省", extend.getString("province"));
    }

    /** The event report the stub kept for this user's phone, or null. */
    private static JsonObject report(String eventName, User user) {
        for (JsonObject r : StartSupport.server().state().reports("event")) {
            if (eventName.equals(r.get("eventName").getAsString()) && user.getTelphone().equals(r.get("unTel").getAsString())) {
                return r;
            }
        }
        return null;
    }
}
