/*
 * Wraps the screenshot recognition endpoint in a callback style API. getService picks the base
 * URL, recognizeScreenshot builds the Call, and enqueueRequest runs it asynchronously. The outcome
 * is reported through onSuccess or onError, and the callbacks run wherever Retrofit's callback
 * executor delivers them.
 */
package com.zenratix.kksocialsecurity.network.recognition

import com.zenratix.kksocialsecurity.network.recognition.config.NewNetworkConfig
import com.zenratix.kksocialsecurity.network.recognition.model.RecognizeRequest
import com.zenratix.kksocialsecurity.network.recognition.model.RecognizeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 识别网络请求管理类
 * 提供便捷的API调用方法
 */
class NewNetworkManager {
    companion object {
        
        /**
         * 获取服务实例
         */
        private fun getService(baseUrl: String = ""): NewNetworkService {
            // An empty string selects the config default. Any other value is passed through
            // unchanged.
            return if (baseUrl.isNotEmpty()) {
                NewNetworkConfig.createService(NewNetworkService::class.java, baseUrl)
            } else {
                NewNetworkConfig.createService(NewNetworkService::class.java)
            }
        }
        
        /**
         * 通用的网络请求方法
         */
        private fun <T> enqueueRequest(
            call: Call<T>,
            onSuccess: (T) -> Unit,
            onError: (String) -> Unit
        ) {
            // enqueue returns at once, so callers must not expect a result when this method
            // returns.
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // onSuccess is called after the try, so an exception thrown by the caller's
                    // handler is not reported through onError.
                    var successBody: T? = null
                    try {
                        if (response.isSuccessful) {
                            // A 2xx reply with no body, such as 204 No Content, for which Retrofit
                            // yields null, goes to onError instead of onSuccess.
                            response.body()?.let { body ->
                                successBody = body
                            } ?: run {
                                val errorMsg = "[网络请求] 错误: ${"响应数据为空"}"
                                println(errorMsg)
                                onError("响应数据为空")
                            }
                        } else {
                            // This covers non-2xx codes. For example, a 404 with reason phrase Not
                            // Found yields "网络请求失败: 404 Not Found".
                            val errorMsg = "网络请求失败: ${response.code()} ${response.message()}"
                            println("[网络请求] 错误: $errorMsg")
                            onError(errorMsg)
                        }
                    } catch (e: Exception) {
                        // e.message can be null, in which case the text ends in "null".
                        val errorMsg = "处理响应数据时出错: ${e.message}"
                        println("[网络请求] 异常: $errorMsg")
                        e.printStackTrace()
                        onError(errorMsg)
                    }
                    successBody?.let { onSuccess(it) }
                }

                // Retrofit routes transport errors, such as the 30-second timeouts, and Gson parse
                // failures of the body here, not to onResponse.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    val errorMsg = "网络请求失败: ${t.message}"
                    println("[网络请求] 失败: $errorMsg")
                    t.printStackTrace()
                    onError(errorMsg)
                }
            })
        }

        /**
         * baseUrl defaults to empty, which means the config's default base URL.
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
         * 图片识别接口（使用新的 base url）
         * POST /api/screenshot-recognition/recognize
         * @param request 请求参数
         * @param onSuccess 成功回调
         * @param onError 错误回调
         */
        fun recognizeScreenshotWithNewBaseUrl(
            request: RecognizeRequest,
            onSuccess: (RecognizeResponse) -> Unit,
            onError: (String) -> Unit
        ) {
            // The fixed base URL ends in '/', and the endpoint path has no leading slash, so the
            // path is appended after the base URL's own path segments.
            recognizeScreenshot(request, onSuccess, onError, "https://h5.example/20200228/")
        }
    }
}
