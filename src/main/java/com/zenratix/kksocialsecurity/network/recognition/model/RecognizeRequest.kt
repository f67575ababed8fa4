/*
 * Data for one recognition request: image, keyword and image dimensions.
 */
package com.zenratix.kksocialsecurity.network.recognition.model

data class RecognizeRequest(
    val image: String,
    val keyword: String,
    val imageWidth: Int,
    val imageHeight: Int
)
