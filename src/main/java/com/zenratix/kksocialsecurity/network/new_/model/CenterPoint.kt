package com.zenratix.kksocialsecurity.network.new_.model

/**
 * Centre of the recognised target in the screenshot, in image pixels.
 */
data class CenterPoint(
    val x: Int,
    val y: Int
)
