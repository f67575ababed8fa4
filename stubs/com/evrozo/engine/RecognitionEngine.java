// Stand-in for the OCR SDK's RecognitionEngine: one engine per document type, with a pass for a
// preview frame (scan mode) and one for a taken picture (take mode). The engines in
// com.evrozo.engine.ocr name that pair differently (decodeScan/decodeTake, recognize/
// recognizeInTakeMode, recognizeFinderMode/recognizeTakeMode, decodePreview/decodeTakePicture,
// recognizeAligned/recognize), so every name is here, each answering "nothing recognised" (null)
// unless the engine overrides it; the camera screen calls each engine by its own pair.
package com.evrozo.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evrozo.android.cameraview.FinderView;
import com.evrozo.android.cameraview.RecognitionResult;
import com.idcard.TRECAPI;

public interface RecognitionEngine {
    default RecognitionResult decodeScan(Bitmap bitmap, Rect rect, FinderView finderView, Context context, TRECAPI trecapi, EngineConfig config) {
        return null;
    }

    default RecognitionResult decodeTake(Bitmap bitmap, Rect rect, FinderView finderView, Context context, TRECAPI trecapi, EngineConfig config) {
        return null;
    }

    default RecognitionResult recognize(Bitmap bitmap, Rect rect, FinderView finderView, Context context, TRECAPI trecapi, EngineConfig config) {
        return null;
    }

    default RecognitionResult recognizeInTakeMode(Bitmap bitmap, Rect rect, FinderView finderView, Context context, TRECAPI trecapi, EngineConfig config) {
        return null;
    }

    default RecognitionResult recognizeFinderMode(Bitmap bitmap, Rect rect, FinderView finderView, Context context, TRECAPI trecapi, EngineConfig config) {
        return null;
    }

    default RecognitionResult recognizeTakeMode(Bitmap bitmap, Rect rect, FinderView finderView, Context context, TRECAPI trecapi, EngineConfig config) {
        return null;
    }

    default RecognitionResult decodePreview(Bitmap bitmap, Rect rect, FinderView finderView, Context context, TRECAPI trecapi, EngineConfig config) {
        return null;
    }

    default RecognitionResult decodeTakePicture(Bitmap bitmap, Rect rect, FinderView finderView, Context context, TRECAPI trecapi, EngineConfig config) {
        return null;
    }

    default RecognitionResult recognizeAligned(Bitmap bitmap, Rect rect, FinderView finderView, Context context, TRECAPI trecapi, EngineConfig config) {
        return null;
    }
}
