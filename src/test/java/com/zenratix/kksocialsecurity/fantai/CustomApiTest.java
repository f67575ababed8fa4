/*
 * Registers fresh CustomApi and WxPayApi instances with the host's extension-API manager before
 * each test and unregisters them afterwards, so invoke by name reaches exactly these instances.
 * Recorder keeps which callback fired and with what JSON. The tests cover NormalKKLogin with and
 * without a stored user, an unregistered name, and requestPayment without WeChat.
 */
package com.zenratix.kksocialsecurity.fantai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.syvonix.lib.applet.client.ExtensionApiManager;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's own mini-program APIs, called by name through the host's extension-API registry as a
 * mini-program would call them.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomApiTest {

    /**
     * The manager comes from FinAppClient.INSTANCE and is the same object in every test, hence the
     * explicit register and unregister around each one.
     */
    private final ExtensionApiManager apis = FinAppClient.INSTANCE.getExtensionApiManager();
    private CustomApi customApi;
    private WxPayApi wxPayApi;

    @Before
    public void register() {
        Application app = RuntimeEnvironment.getApplication();
        customApi = new CustomApi(app);
        wxPayApi = new WxPayApi(app);
        apis.registerApi(customApi);
        apis.registerApi(wxPayApi);
    }

    @After
    public void unregister() {
        apis.unregisterApi(customApi);
        apis.unregisterApi(wxPayApi);
        // Clears any user a test stored, so the no-user case does not depend on test order.
        SPUtil.setUserInfo(null);
    }

    @Test
    public void normalKKLoginAnswersTheStoredUser() throws Exception {
        User user = new User();
        user.setId(59354);
        user.setTelphone("encTel");
        user.setPhoto("http://img.example/p.png");
        user.setCus_name("encName");
        SPUtil.setUserInfo(user);

        Recorder callback = new Recorder();
        // The reply maps the stored User onto JSON: id, telphone and cus_name under those keys,
        // and the photo under photoData.
        apis.invoke("NormalKKLogin", new JSONObject(), callback);

        assertEquals("success", callback.outcome);
        assertEquals(59354, callback.result.getInt("id"));
        assertEquals("encTel", callback.result.getString("telphone"));
        assertEquals("http://img.example/p.png", callback.result.getString("photoData"));
        assertEquals("encName", callback.result.getString("cus_name"));
    }

    @Test
    public void normalKKLoginWithNoStoredUserFails() {
        Recorder callback = new Recorder();
        apis.invoke("NormalKKLogin", new JSONObject(), callback);
        assertEquals("fail", callback.outcome);
    }

    @Test
    public void unknownApiNameFails() {
        Recorder callback = new Recorder();
        apis.invoke("noSuchApi", new JSONObject(), callback);
        assertEquals("fail", callback.outcome);
        // An unregistered name fails and carries no JSON, whichever onFail the manager calls.
        assertNull(callback.result);
    }

    @Test
    public void requestPaymentWithoutWeChatFails() {
        Recorder callback = new Recorder();
        apis.invoke("requestPayment", new JSONObject(), callback);
        assertEquals("fail", callback.outcome);
    }

    /**
     * Keeps only the last outcome; result stays null when the no-argument onFail is the one
     * called.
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
