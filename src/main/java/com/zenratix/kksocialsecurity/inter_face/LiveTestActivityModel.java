/*
 * Turns one camera preview frame into a saved image and reports its path back.
 */
package com.zenratix.kksocialsecurity.inter_face;

import android.hardware.Camera;

public interface LiveTestActivityModel {
    void dealFaceInfo(byte[] dFrame, float[] info, int orientation, Camera.Size previewSize, LiveTestActivityPath liveTestActivityPath);
}
