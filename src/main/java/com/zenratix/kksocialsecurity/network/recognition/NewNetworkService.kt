package com.zenratix.kksocialsecurity.network.recognition

import com.zenratix.kksocialsecurity.network.recognition.model.RecognizeRequest
import com.zenratix.kksocialsecurity.network.recognition.model.RecognizeResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 识别网络请求服务接口定义
 * 包含所有识别相关的接口方法
 */
interface NewNetworkService {
    
    /**
     * 图片识别接口
     * POST /api/screenshot-recognition/recognize
     */
    @POST("api/screenshot-recognition/recognize")
    fun recognizeScreenshot(@Body request: RecognizeRequest): Call<RecognizeResponse>
    
}
