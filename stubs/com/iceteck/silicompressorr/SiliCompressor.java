// Stand-in for SiliCompressor (video compression). There is no video transcoder here: the video is
// handed back as it is, i.e. compressVideo answers the path of the source file.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.net.URISyntaxException;

public class SiliCompressor {
    private static SiliCompressor instance;

    public static SiliCompressor with(Context context) {
        if (instance == null) {
            instance = new SiliCompressor();
        }
        return instance;
    }

    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        if (videoFilePath == null || !new File(videoFilePath).exists()) {
            throw new URISyntaxException(String.valueOf(videoFilePath), "no such video");
        }
        return videoFilePath;
    }
}
