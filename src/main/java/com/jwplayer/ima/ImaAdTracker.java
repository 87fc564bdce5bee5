/*
 * Turns IMA DAI ad events into the player's ad callbacks and its play, pause and progress reports,
 * building event JSON under the IMA_DAI client name. ImaDaiManager calls trackAdEvent for each
 * event that passes its duplicate filter. Two flags carry state between calls: whether the ad is
 * playing, and whether a click-through is waiting for its resume.
 */
package com.jwplayer.ima;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdProgressInfo;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.ads.AdEventTracker;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.longtailvideo.jwplayer.adapter.PlayerAdapter;

import java.util.Locale;
import java.util.Map;

public final class ImaAdTracker extends AdEventTracker {
    public final String adPositionKey = "adposition";
    /**
     * Gates AD_PROGRESS reports. PAUSED clears it and RESUMED sets it, and ImaDaiManager's
     * lifecycle handlers also set it directly.
     */
    public boolean adPlaying = true;
    /**
     * Set by CLICKED and cleared only by the next RESUMED, so both the pause and the resume that
     * follow a click are reported as click-through.
     */
    public boolean clickThroughPending = false;

    public ImaAdTracker(PlayerAdapter playerAdapter) {
        super(playerAdapter);
        tag = "";
    }

    public final void trackAdEvent(AdEvent event, VideoProgressUpdate progress, StreamManager manager, Map adPositionData) {

        AdEventType type = event.getType();
        Ad ad = event.getAd();

        // Stored before the switch because getAdPositionName reads the content duration from it
        // while the event JSON is built.
        this.progressUpdate = progress;
        switch (type) {
            case SKIPPED:
                this.bridge.onAdSkipped(this.buildEventJson(ad, null));
                break;
            case CLICKED:
                this.clickThroughPending = true;
                this.bridge.onAdClick(this.buildEventJson(ad, null));
                break;
            case COMPLETED:
                this.bridge.onAdComplete(this.buildEventJson(ad, null));
                break;
            case STARTED:
                this.reportAd(ad);
                this.reportPlay(ad, PlayReason.EXTERNAL);
                break;
            case AD_BREAK_STARTED:
                this.bridge.onAdBreakStart(this.buildEventJson(ad, adPositionData));
                break;
            case AD_BREAK_ENDED:
                this.bridge.onAdBreakEnd(this.buildEventJson(ad, adPositionData));
                break;
            case AD_PROGRESS:
                if (this.adPlaying) {
                    AdProgressInfo progressInfo = manager.getAdProgressInfo();
                    this.reportProgress(progressInfo.getCurrentTime(), progressInfo.getDuration());
                }
                break;
            case PAUSED:
                PauseReason pauseReason;
                if (this.clickThroughPending) {
                    pauseReason = PauseReason.CLICK_THROUGH;
                } else {
                    pauseReason = PauseReason.EXTERNAL;
                }
                this.adPlaying = false;
                this.reportPause(ad, pauseReason);
                break;
            case RESUMED:
                this.adPlaying = true;
                PlayReason playReason = PlayReason.EXTERNAL;
                if (this.clickThroughPending) {
                    playReason = PlayReason.CLICK_THROUGH;
                    this.clickThroughPending = false;
                }

                this.reportPlay(ad, playReason);
                break;
            default:
                break;
        }

    }

    @Override
    public final String buildEventJson(Ad ad, Map adPositionData) {
        this.clientName = "IMA_DAI";
        return super.buildEventJson(ad, adPositionData);
    }

    /**
     * With a content duration of 120: offset 0 gives pre; offset 30 with max duration 15 ends at
     * 45, before 120, so mid; offset 110 ends at 125, so post; offset -1 is always post.
     */
    @Override
    public final String getAdPositionName(AdPodInfo podInfo) {
        double timeOffset;
        if ((timeOffset = podInfo.getTimeOffset()) == 0.0D) {
            return AdPosition.PRE.toString().toLowerCase(Locale.US);
        } else if (!(timeOffset + podInfo.getMaxDuration() >= this.progressUpdate.getDuration()) && timeOffset != -1.0D) {
            return AdPosition.MID.toString().toLowerCase(Locale.US);
        } else {
            return AdPosition.POST.toString().toLowerCase(Locale.US);
        }
    }
}
