// Small replacement for TakePhoto's TResult: the outcome of a pick/take (the picture).
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
