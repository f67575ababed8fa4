// Small replacement for TakePhoto's TakePhoto: picks a picture from the gallery or takes one with
// the camera (through the system's Intents) and reports the file path to its TakeResultListener.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    void onPickFromGallery();

    void onPickFromCapture(Uri outPutUri);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
