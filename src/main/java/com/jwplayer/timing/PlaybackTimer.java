/*
 * Uses Android's CountDownTimer only for its periodic ticks. Each tick converts the source's
 * values to seconds and passes them to AdEventTracker.reportProgress.
 */
package com.jwplayer.timing;

import android.os.CountDownTimer;

import com.jwplayer.ads.AdEventTracker;
import com.longtailvideo.jwplayer.player.ProgressSource;

// Reports the player's position and duration, in seconds, to the ad tracker every 100 ms.
public final class PlaybackTimer extends CountDownTimer {
    public final ProgressSource player;
    public final AdEventTracker adTracker;

    public PlaybackTimer(final ProgressSource player, final AdEventTracker adTracker) {
        // A Long.MAX_VALUE countdown effectively never finishes, so ticks continue until the timer
        // is cancelled.
        super(Long.MAX_VALUE, 100);
        this.player = player;
        this.adTracker = adTracker;
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // Dividing by 1000d keeps fractions; for example, 2500 becomes 2.5.
        final double currentPosition = player.getPosition() / 1000d;
        final double duration = player.getDuration() / 1000d;

        adTracker.reportProgress(currentPosition, duration);
    }

    @Override
    public final void onFinish() {
    }
}
