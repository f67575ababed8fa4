package com.zenratix.kksocialsecurity.network.new_.model

/**
 * 图片识别响应实体类
 */
data class RecognizeResponse(
    val success: Boolean,           // 是否成功
    val message: String,            // 消息
    val coordinate: Coordinate?,    // 坐标信息
    val centerPoint: CenterPoint?   // 中心点坐标
)
