/*
 * Keeps one analytics listener attached to whichever playback provider is currently active, and
 * moves it when the source reports a new provider.
 */
package com.longtailvideo.jwplayer.metadata;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.jwplayer.analytics.ActiveProviderSource;
import com.longtailvideo.jwplayer.core.provider.PlaybackProvider;

public final class AnalyticsBinder implements ActiveProviderSource.ProviderListener {
    public AnalyticsListener analyticsListener;
    public PlaybackProvider player;
    public ActiveProviderSource source;

    public AnalyticsBinder(ActiveProviderSource source) {
        this.source = source;
        source.addProviderListener(this);
    }

    @Override
    public final void onProviderChanged(PlaybackProvider newPlayer) {
        PlaybackProvider previous = this.player;
        if (previous != null) {
            // Detaching from the old provider first stops it from reporting to the listener after
            // the switch.
            previous.getAnalyticsRelay().setAnalyticsListener((AnalyticsListener) null);
        }
        this.player = newPlayer;
        // The listener's value at switch time is attached, and newPlayer must not be null because
        // it is dereferenced here.
        newPlayer.getAnalyticsRelay().setAnalyticsListener(this.analyticsListener);
    }
}
