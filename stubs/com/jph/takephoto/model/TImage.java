// Small replacement for TakePhoto's TImage: a picked/taken picture (its file path, and the path of
// its compressed copy when one was made; none is made here).
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
