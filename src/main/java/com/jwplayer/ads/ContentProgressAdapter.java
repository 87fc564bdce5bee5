package com.jwplayer.ads;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.analytics.ActiveProviderSource;
import com.longtailvideo.jwplayer.bridge.providers.ProgressReportingProvider;

/**
 * Provides the progress of the active content provider to the Ads SDK.
 */

public final class ContentProgressAdapter implements ContentProgressProvider {

    public final ActiveProviderSource playerSource;

    public ContentProgressAdapter(ActiveProviderSource playerSource) {
        this.playerSource = playerSource;
    }

    /**
     * Return the current progress of the content video.
     *
     * @return a VideoProgressUpdate with the current position and the duration of the video. If there
     * is no active provider or its duration is not positive, return the special value
     * {@link VideoProgressUpdate#VIDEO_TIME_NOT_READY VIDEO_TIME_NOT_READY}.
     */
    @Override
    public final VideoProgressUpdate getContentProgress() {
        // The active provider must also be a ProgressReportingProvider, or this cast throws. A
        // null provider casts without error.
        ProgressReportingProvider playerProvider =
                (ProgressReportingProvider) playerSource.getActiveProvider();
        // A duration of zero or less, as before media has loaded, is reported as not ready rather
        // than as progress.
        if (playerProvider != null && playerProvider.getDuration() > 0) {
            return new VideoProgressUpdate(playerProvider.getPosition(), playerProvider.getDuration());
        }
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }
}
