/*
 * Companion-only entry point: both public methods get a service from getService, build a Retrofit
 * Call and pass it to enqueueRequest, which reports the asynchronous result through onSuccess with
 * the parsed body or onError with a message. No state is kept between requests; getService calls
 * NewNetworkConfig.createService on every request.
 */
package com.zenratix.kksocialsecurity.network.new_

import com.zenratix.kksocialsecurity.network.new_.config.NewNetworkConfig
import com.zenratix.kksocialsecurity.network.new_.model.RecognizeRequest
import com.zenratix.kksocialsecurity.network.new_.model.RecognizeResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 新网络层管理器
 */
class NewNetworkManager {

    companion object {

        /**
         * 获取新的网络服务实例
         */
        private fun getService(baseUrl: String = ""): NewNetworkService {
            // Only the empty string falls back to the one-argument overload; any other string,
            // even spaces, is passed on as the base URL.
            return if (baseUrl.isNotEmpty()) {
                NewNetworkConfig.createService(NewNetworkService::class.java, baseUrl)
            } else {
                NewNetworkConfig.createService(NewNetworkService::class.java)
            }
        }

        /**
         * 统一处理网络请求的响应
         */
        private fun <T> enqueueRequest(
            call: Call<T>,
            onSuccess: (T) -> Unit,
            onError: (String) -> Unit
        ) {
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // onSuccess is called after the try, so an exception thrown by the caller's
                    // onSuccess is not reported through onError.
                    var successBody: T? = null
                    try {
                        // isSuccessful covers codes 200 to 299, so a 204 reply with no body is
                        // sent to onError through the empty-data branch rather than to onSuccess.
                        if (response.isSuccessful) {
                            response.body()?.let {
                                successBody = it
                            } ?: run {
                                val error = "响应数据为空"
                                println("[网络请求] 错误: $error")
                                onError(error)
                            }
                        } else {
                            val errorMsg = "网络请求失败: ${response.code()} ${response.message()}"
                            println("[网络请求] 错误: $errorMsg")
                            onError(errorMsg)
                        }
                    } catch (e: Exception) {
                        val errorMsg = "处理响应数据时出错: ${e.message}"
                        println("[网络请求] 异常: $errorMsg")
                        e.printStackTrace()
                        onError(errorMsg)
                    }
                    successBody?.let { onSuccess(it) }
                }

                // Retrofit calls this for I/O failures, cancellation and body conversion errors; a
                // Throwable with no message gives the text null in errorMsg.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    val errorMsg = "网络请求失败: ${t.message}"
                    println("[网络请求] 失败: $errorMsg")
                    t.printStackTrace()
                    onError(errorMsg)
                }
            })
        }

        /**
         * 识别屏幕截图中元素的位置和坐标信息
         * @param request 请求体
         * @param onSuccess 成功回调
         * @param onError 错误回调
         * @param baseUrl 可选的基础URL，默认为空字符串（使用默认配置的baseUrl）
         */
        fun recognizeScreenshot(
            request: RecognizeRequest,
            onSuccess: (RecognizeResponse) -> Unit,
            onError: (String) -> Unit,
            baseUrl: String = ""
        ) {
            val call = getService(baseUrl).recognizeScreenshot(request)
            enqueueRequest(call, onSuccess, onError)
        }

        /**
         * 使用固定的识别服务地址识别屏幕截图
         */
        fun recognizeScreenshotWithNewBaseUrl(
            request: RecognizeRequest,
            onSuccess: (RecognizeResponse) -> Unit,
            onError: (String) -> Unit
        ) {
            // Same as recognizeScreenshot, but with a hard-coded base URL, so the configured
            // default is never used.
            val call = getService("http://recognize-host.example:9091").recognizeScreenshot(request)
            enqueueRequest(call, onSuccess, onError)
        }
    }
}
