// Stand-in for the silent-liveness face engine's EngineWrapper (native face model, not to be
// had). detect() answers as the engine does when it finds no live face in the picture: score 0.
package com.zenratix.silentliveface;

import android.content.res.AssetManager;

public class EngineWrapper {
    public EngineWrapper() {
    }

    public EngineWrapper(float pruningThreshold, float smallThreshold, int minSize) {
    }

    public boolean init(AssetManager assetManager) {
        return true;
    }

    /** Liveness score of the face in the picture at path; 0 = no face found. */
    public float detect(String path) {
        return 0f;
    }

    /** Releases the loaded models; the stand-in loads none. */
    public void destroy() {
    }
}
