/*
 * Recognition result; coordinate and centerPoint are nullable, so check them before use.
 */
package com.zenratix.kksocialsecurity.network.recognition.model

data class RecognizeResponse(
    val success: Boolean,
    val message: String,
    val coordinate: Coordinate?,
    val centerPoint: CenterPoint?
)
