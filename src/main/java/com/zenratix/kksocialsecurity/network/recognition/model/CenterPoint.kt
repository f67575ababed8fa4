package com.zenratix.kksocialsecurity.network.recognition.model

/**
 * Centre of the recognised target in the screenshot, in image pixels.
 */
data class CenterPoint(
    val x: Int,
    val y: Int
)
