/*
 * Shows screenshot recognition from the caller's side: each method builds one RecognizeRequest and
 * hands it to NewNetworkManager.recognizeScreenshot with lambdas that print the outcome. The call
 * is enqueued, so each method returns before either lambda runs; onSuccess gets any parsed body,
 * and onError gets a message for transport, HTTP or empty-body failures.
 */
package com.zenratix.kksocialsecurity.network.new_

import com.zenratix.kksocialsecurity.network.new_.model.RecognizeRequest

/**
 * 新网络层使用示例
 * 
 * 此文件展示如何使用新的网络层进行截图识别请求
 */
class NewNetworkExample {
    
    /**
     * 示例：使用新网络层进行截图识别
     */
    fun exampleRecognizeScreenshot() {
        // The arguments are positional, so their order must match the RecognizeRequest
        // constructor.
        val request = RecognizeRequest(
            "base64编码的图片数据",
            "需要识别的按钮",
            1080,
            1920
        )
        
        NewNetworkManager.recognizeScreenshot(
            request = request,
            onSuccess = { response ->
                if (response.success) {
                    println("识别成功: ${response.message}")
                    // If coordinate or centerPoint is null, each ?. yields null and the template
                    // prints the text null instead of throwing.
                    println("坐标: ${response.coordinate?.x1}, ${response.coordinate?.y1}, " +
                            "${response.coordinate?.x2}, ${response.coordinate?.y2}")
                    println("中心点: ${response.centerPoint?.x}, ${response.centerPoint?.y}")
                } else {
                    println("识别失败: ${response.message}")
                }
            },
            onError = { error ->
                println("网络请求失败: $error")
            }
        )
    }
    
    /**
     * 示例：使用新网络层进行截图识别（使用自定义baseUrl）
     */
    fun exampleRecognizeScreenshotWithCustomBaseUrl() {
        val request = RecognizeRequest(
            "base64编码的图片数据",
            "需要识别的按钮",
            1080,
            1920
        )
        
        // A non-empty baseUrl makes getService use the createService overload that takes a URL
        // instead of the configured default.
        NewNetworkManager.recognizeScreenshot(
            request = request,
            onSuccess = { response ->
                if (response.success) {
                    println("识别成功: ${response.message}")
                    println("坐标: ${response.coordinate?.x1}, ${response.coordinate?.y1}, " +
                            "${response.coordinate?.x2}, ${response.coordinate?.y2}")
                    println("中心点: ${response.centerPoint?.x}, ${response.centerPoint?.y}")
                } else {
                    println("识别失败: ${response.message}")
                }
            },
            onError = { error ->
                println("网络请求失败: $error")
            },
            baseUrl = "http://custom-host.com:8080"
        )
    }
}
