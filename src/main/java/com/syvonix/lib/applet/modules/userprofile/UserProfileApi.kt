/*
 * Serves the getUserProfile applet API: it asks for scope.userInfo, then hands the request to the
 * configured IUserProfileHandler and relays that handler's result to the caller's ICallback.
 * Before the handler runs, it may also register a broadcast receiver. That happens only if the
 * WeChat plugin class loads and the context is an Activity, and the receiver answers the stored
 * callback from a WeChat result intent. The callback and apiName fields are shared by the handler
 * path and the receiver: they are set before the handler is called and cleared after one broadcast
 * is handled. onDestroy unregisters the receiver.
 */
package com.syvonix.lib.applet.modules.userprofile

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiUnimplemented
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import org.json.JSONException
import org.json.JSONObject

class UserProfileApi(
    context: Context,
    private val finAppContext: FinAppContext
) : BaseApi(context) {

    companion object {
        private const val API_GET_USER_PROFILE = "getUserProfile"
    }

    /**
     * Created at most once per instance by registerReceiver; once it is non-null, later requests
     * skip registration.
     */
    private var receiver: BroadcastReceiver? = null
    /**
     * The pending request for the broadcast path. Each granted request overwrites these, so only
     * the latest callback can be answered by a broadcast.
     */
    private var callback: ICallback? = null
    private var apiName: String? = null

    override fun apis(): Array<String> {
        return arrayOf(
            API_GET_USER_PROFILE
        )
    }

    /**
     * Any event other than getUserProfile is ignored, and its callback is never called.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_GET_USER_PROFILE -> {
                requestUserInfoScope(event, param, callback)
            }
        }
    }

    override fun onDestroy() {
        // This only unregisters when the context is an Activity, which is the same object
        // registerReceiver used.
        receiver?.let {
            (context as? Activity)?.unregisterReceiver(it)
        }
        super.onDestroy()
    }

    private fun requestUserInfoScope(event: String, param: JSONObject, callback: ICallback) {
        // A null appId is passed to the scope manager as an empty string.
        val scopeManager = AppletScopeManager(this.context, finAppContext.appId ?: "")
        val scopeRequest = ScopeRequest()
        scopeRequest.addScope("scope.userInfo")
        scopeRequest.setAlwaysRequest(true)
        scopeManager.requestScope(scopeRequest) {
            // authResultCallback gets the result whether access was granted or denied, before the
            // denial branch returns.
            scopeManager.authResultCallback("scope.userInfo", it)
            if (!it) {
                authDeny(callback, event)
                return@requestScope
            }

            val finAppConfig = finAppContext.finAppConfig
            // getInstance is given the configured handler class; a null handler ends the call with
            // apiUnimplemented.
            val userProfileHandler = IUserProfileHandler.getInstance(finAppConfig.getUserProfileHandlerClass)
            if (userProfileHandler == null) {
                apiUnimplemented(callback, event)
                return@requestScope
            }

            // The receiver and the pending fields are set up before the handler starts, so a
            // WeChat broadcast that arrives while the handler works finds callback and apiName
            // already in place.
            registerReceiver()
            apiName = event
            this.callback = callback
            userProfileHandler.getUserProfileWithAppletInfo(
                context, finAppContext.finAppInfo,
                object : IUserProfileHandler.UserProfileCallback {
                    override fun onSuccess(obj: JSONObject?) {
                        // A null profile object is treated as a failure, not an empty success.
                        if (obj != null) {
                            callback.onSuccess(obj)
                        } else {
                            callback.onFail(apiFail(event))
                        }
                    }

                    override fun onError(error: String?) {
                        // Null or empty error text gives the generic apiFail(event); any other
                        // text is passed through to apiFail.
                        if (error.isNullOrEmpty()) {
                            callback.onFail(apiFail(event))
                        } else {
                            callback.onFail(apiFail(event, error))
                        }
                    }
                })
        }
    }

    private fun registerReceiver() {
        if (receiver != null) {
            return
        }

        // Only listen for results when the WeChat plugin is on the classpath
        try {
            Class.forName("com.syvonix.mop.wechat.apis.WeChatPlugin")
        } catch (e: Exception) {
            return
        }

        receiver = object : BroadcastReceiver() {
            override fun onReceive(mContext: Context, intent: Intent) {
                // With no pending request the broadcast is ignored. The fields are cleared after
                // handling, so each request is answered by at most one broadcast.
                val responseCallback = callback ?: return
                val apiName = this@UserProfileApi.apiName ?: return
                val applicationContext = context.applicationContext
                // Inside the applet process the host FinAppHomeActivity is brought forward
                // directly; otherwise the API manager is asked to do it by appId. A missing
                // activity or appId drops the broadcast without answering the callback.
                if (FinAppClient.isFinAppProcess(applicationContext)) {
                    val activity = context as? FinAppHomeActivity ?: return
                    activity.moveTaskToFront()
                } else {
                    val appId = finAppContext.appId ?: return
                    FinAppClient.appletApiManager.moveTaskToFront(appId)
                }
                handleWeChatResult(apiName, responseCallback, intent)
                callback = null
                this@UserProfileApi.apiName = null
            }
        }
        // If the context is not an Activity, nothing is registered.
        val activity = context as? Activity ?: return
        val intentFilter = IntentFilter("com.syvonix.mop.wechat")
        // RECEIVER_NOT_EXPORTED exists from API 33 and stops other apps delivering this action;
        // older versions ask the sender for this app's own signature permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(receiver, intentFilter, activity.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
    }

    private fun handleWeChatResult(apiName: String, callback: ICallback, intent: Intent) {
        // A missing extra falls back to type -1 or errCode -2, and both lead to failure. For
        // example, errCode 0 with type 5 fails, while errCode 0 with type 19 goes on to read
        // extraData.
        val wechatType = intent.getIntExtra("type", -1)
        val errCode = intent.getIntExtra("errCode", -2)
        if (errCode == 0) {
            when (wechatType) {
                19 -> {
                    val data = intent.getStringExtra("extraData")
                    if (data.isNullOrEmpty()) {
                        callback.onFail(apiFail(apiName))
                    } else {
                        // A payload containing ":fail" is still parsed and passed to onFail;
                        // malformed text is reported as a generic failure.
                        try {
                            if (data.contains(":fail")) {
                                callback.onFail(JSONObject(data))
                            } else {
                                callback.onSuccess(JSONObject(data))
                            }
                        } catch (e: JSONException) {
                            callback.onFail(apiFail(apiName))
                        }
                    }
                }
                else -> {
                    callback.onFail(apiFail(apiName))
                }
            }
        } else {
            callback.onFail(apiFail(apiName))
        }
    }

}
