package com.zenratix.kksocialsecurity;

import com.zenratix.silentliveface.EngineWrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Test shadow of the face engine's stand-in (which finds no face): an engine that finds a live face
 * (score 0.9) in every JPEG picture and none (0) in anything else, for the checks that pass.
 */
@Implements(EngineWrapper.class)
public class ShadowLiveFace {

    @Implementation
    protected float detect(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return in.read() == 0xFF && in.read() == 0xD8 ? 0.9f : 0f;
        } catch (IOException e) {
            return 0f;
        }
    }
}
