/*
 * Lists player states whose text form is the lowercase name.
 */
package com.longtailvideo.jwplayer.bridge;

import java.util.Locale;

public enum PlaybackState {
    PLAYING,
    PAUSED,
    LOADING,
    BUFFERING,
    READY,
    COMPLETE;

    @Override
    public final String toString() {
        // Locale.US keeps the lowercasing independent of the device locale.
        return super.toString().toLowerCase(Locale.US);
    }
}
