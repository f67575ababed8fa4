package com.zenratix.kksocialsecurity.network.recognition.model

/**
 * Box of the recognised target in the screenshot, in image pixels: top-left (x1, y1) and
 * bottom-right (x2, y2).
 */
data class Coordinate(
    val x1: Int,
    val y1: Int,
    val x2: Int,
    val y2: Int
)
