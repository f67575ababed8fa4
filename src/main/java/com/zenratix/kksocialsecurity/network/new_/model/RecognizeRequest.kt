package com.zenratix.kksocialsecurity.network.new_.model

/**
 * 图片识别请求实体类
 */
data class RecognizeRequest(
    val image: String,          // 图片的base64编码（不含data:image前缀）
    val keyword: String,        // 识别关键词
    val imageWidth: Int,        // 图片宽度（整数）
    val imageHeight: Int        // 图片高度（整数）
)
