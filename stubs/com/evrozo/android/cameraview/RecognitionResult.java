// Stand-in for the OCR SDK's RecognitionResult: an engine's answer for one frame. The engines
// reach its InfoCollection as getInfo()/getCardInfo()/getResultInfo() and set the card picture as
// setImage()/setBitmap()/setCardImage(): each trio is one value.
package com.evrozo.android.cameraview;

import android.graphics.Bitmap;

import com.evrozo.engine.InfoCollection;

public class RecognitionResult {
    private final InfoCollection info = new InfoCollection();
    private Bitmap image;
    private Bitmap headImage;
    private Bitmap fieldImage;

    public InfoCollection getInfo() {
        return info;
    }

    public InfoCollection getCardInfo() {
        return info;
    }

    public InfoCollection getResultInfo() {
        return info;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setBitmap(Bitmap bitmap) {
        this.image = bitmap;
    }

    public Bitmap getCardImage() {
        return image;
    }

    public void setCardImage(Bitmap cardImage) {
        this.image = cardImage;
    }

    public Bitmap getHeadImage() {
        return headImage;
    }

    public void setHeadImage(Bitmap headImage) {
        this.headImage = headImage;
    }

    public void setFieldImage(Bitmap fieldImage) {
        this.fieldImage = fieldImage;
    }
}
