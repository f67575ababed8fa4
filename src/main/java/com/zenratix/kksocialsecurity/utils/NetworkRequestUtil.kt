/*
 * Forwards recognition requests to NewNetworkManager.recognizeScreenshot through two overloads.
 * One takes the SAM interfaces below and is static for Java callers through @JvmStatic; the other
 * takes Kotlin function types. Both pass the request on unchanged, and the callbacks receive
 * either the response or an error string from the manager.
 */
package com.zenratix.kksocialsecurity.utils

import com.zenratix.kksocialsecurity.network.recognition.NewNetworkManager
import com.zenratix.kksocialsecurity.network.recognition.model.RecognizeRequest
import com.zenratix.kksocialsecurity.network.recognition.model.RecognizeResponse

import kotlin.jvm.JvmStatic

object NetworkRequestUtil {

    private const val TAG = "NetworkRequestUtil"

    fun interface SuccessCallback {
        fun onSuccess(response: RecognizeResponse)
    }

    fun interface ErrorCallback {
        fun onError(error: String)
    }

    /**
     * 发送识别请求的便捷方法
     */
    @JvmStatic
    fun sendRecognizeRequest(
        request: RecognizeRequest,
        successCallback: SuccessCallback,
        errorCallback: ErrorCallback
    ) {
        // Wraps each interface in a lambda because recognizeScreenshot takes function types.
        NewNetworkManager.recognizeScreenshot(request,
            { response ->
                successCallback.onSuccess(response)
            },
            { errorMessage ->
                errorCallback.onError(errorMessage)
            }
        )
    }

    /**
     * 发送识别请求的便捷方法（使用函数类型）
     */
    fun sendRecognizeRequest(
        request: RecognizeRequest,
        onSuccess: (RecognizeResponse) -> Unit,
        onError: (String) -> Unit
    ) {
        NewNetworkManager.recognizeScreenshot(request, onSuccess, onError)
    }
}
