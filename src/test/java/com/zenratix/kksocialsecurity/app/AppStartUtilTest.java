package com.zenratix.kksocialsecurity.app;

import static org.junit.Assert.assertTrue;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.api.AbsApi;
import com.syvonix.mop.plugins.apis.webrtc.WebRTCPlugin;
import com.zenratix.kksocialsecurity.fantai.CustomApi;
import com.zenratix.kksocialsecurity.fantai.WxPayApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Starting the SDKs hands the mini-program host the app's own APIs and the WebRTC plug-in, so a
 * mini-program's call by name reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartUtilTest {

    @Test
    public void initExtraSdkRegistersTheAppApisAndTheWebRtcPlugin() {
        AppStartUtil.initExtraSdk();

        Map<String, AbsApi> apis = FinAppClient.INSTANCE.getExtensionApiManager().getRegisteredApis();
        assertTrue(apis.get("NormalKKLogin") instanceof CustomApi);
        assertTrue(apis.get("requestPayment") instanceof WxPayApi);
        for (String name : new String[]{"mediaDevices", "rtcPeerConnection", "mediaStream", "mediaRecorder"}) {
            assertTrue(name, apis.get(name) instanceof WebRTCPlugin);
        }
    }
}
