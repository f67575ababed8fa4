/*
 * Keeps at most one MediaPlayer in a static field, guarded by the class lock. play releases the
 * previous player before creating the next, and a finished sound releases itself.
 */
package com.zenratix.kksocialsecurity.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one short sound at a time; a new one stops the last.
 */
public class SoundPlayer {
    private static MediaPlayer sPlayer;

    public static synchronized void play(Context context, int rawRes) {
        release();
        sPlayer = MediaPlayer.create(context, rawRes);
        if (sPlayer == null) {
            return;
        }
        sPlayer.setOnCompletionListener(mp -> {
            synchronized (SoundPlayer.class) {
                // Only the player that is still current releases, so a stale callback cannot free
                // a newer sound.
                if (sPlayer == mp) {
                    release();
                }
            }
        });
        sPlayer.start();
    }

    public static synchronized void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
