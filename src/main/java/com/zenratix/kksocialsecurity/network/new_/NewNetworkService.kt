package com.zenratix.kksocialsecurity.network.new_

import com.zenratix.kksocialsecurity.network.new_.model.RecognizeRequest
import com.zenratix.kksocialsecurity.network.new_.model.RecognizeResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 新网络层服务接口
 */
interface NewNetworkService {
    
    /**
     * 识别屏幕截图中元素的位置和坐标信息
     * @param request 请求体
     * @return 识别结果
     */
    @POST("api/screenshot-recognition/recognize")
    fun recognizeScreenshot(@Body request: RecognizeRequest): Call<RecognizeResponse>
    
}
