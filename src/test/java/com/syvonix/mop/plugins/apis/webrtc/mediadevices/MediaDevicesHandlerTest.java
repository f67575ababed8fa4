/*
 * Drives MediaDevicesHandler's getUserMedia against a Robolectric FinAppHomeActivity, with a
 * Proxy-made PeerController that logs each call and returns null. The first test leaves both
 * permissions ungranted, checks the request order and that nothing answers before the permission
 * result, then denies both. The second test pre-grants the microphone for an audio-only call and
 * expects the client to be reached without a permission request. Recorder keeps only the latest
 * outcome and body.
 */
package com.syvonix.mop.plugins.apis.webrtc.mediadevices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.mop.plugins.apis.webrtc.client.PeerController;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The plug-in's getUserMedia. The WebRTC client itself can't be made on the JVM (its
 * PeerConnectionFactory needs the native library), so the handler gets a client that records
 * its calls and makes no stream.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaDevicesHandlerTest {

    /**
     * A fresh list for each test, since JUnit builds a new instance for each test method.
     */
    private final List<String> clientCalls = new ArrayList<>();
    private final PeerController client = (PeerController) Proxy.newProxyInstance(
            PeerController.class.getClassLoader(), new Class<?>[]{PeerController.class},
            (proxy, method, args) -> {
                // Entries read as the method name plus Arrays.toString of the arguments, for
                // example createMediaStream[true, false].
                clientCalls.add(method.getName() + Arrays.toString(args));
                // Returning null for every call means createMediaStream yields no stream; a
                // PeerController method with a primitive return type would throw when unboxing
                // instead.
                return null;
            });

    @Test
    public void getUserMediaAsksForCameraAndMicrophone_denialFails() throws Exception {
        // setup() takes the activity through create, start and resume, so it can request
        // permissions and receive the result.
        FinAppHomeActivity activity = Robolectric.buildActivity(FinAppHomeActivity.class).setup().get();
        Recorder callback = new Recorder();

        new MediaDevicesHandler(activity, client).handle(new JSONObject(
                "{\"method\":\"getUserMedia\",\"params\":{\"audio\":true,\"video\":true}}"), callback);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                request.requestedPermissions);
        assertNull("no answer before the user's", callback.outcome);

        // Passing back the same request code is what routes the denial to the handler's pending
        // call.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals("fail", callback.outcome);
        assertTrue("no stream without permission", clientCalls.isEmpty());
    }

    @Test
    public void grantedMicrophoneGoesStraightToTheStream() throws Exception {
        FinAppHomeActivity activity = Robolectric.buildActivity(FinAppHomeActivity.class).setup().get();
        // Granting only RECORD_AUDIO matches the audio-only request, so no permission request is
        // expected.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Recorder callback = new Recorder();

        new MediaDevicesHandler(activity, client).handle(new JSONObject(
                "{\"method\":\"getUserMedia\",\"params\":{\"audio\":true}}"), callback);

        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(List.of("createMediaStream[true, false]"), clientCalls);
        // The recording client makes no stream, so the call fails with the handler's message.
        assertEquals("fail", callback.outcome);
        assertEquals("getUserMedia fail, mediaStream is null", callback.result.getString("errMsg"));
    }

    /**
     * onFail() with no body changes only outcome, keeping any earlier result.
     */
    static class Recorder implements ICallback {
        String outcome;
        JSONObject result;

        @Override
        public void onSuccess(JSONObject result) {
            outcome = "success";
            this.result = result;
        }

        @Override
        public void onFail(JSONObject result) {
            outcome = "fail";
            this.result = result;
        }

        @Override
        public void onFail() {
            outcome = "fail";
        }
    }
}
