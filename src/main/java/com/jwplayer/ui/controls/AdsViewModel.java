/*
 * View model for the ad overlay controls. It listens to ad, controls and fullscreen events and
 * turns them into LiveData values that the ad view observes: countdown and pod text, skip button
 * state, seek bar, play state and visibility. initialize first reads default strings from
 * AdStrings and any VAST customizations from the player config, then registers every listener.
 * removeListeners undoes those registrations and must run before release, because release nulls
 * the dispatchers and the timer it uses. User actions such as play, pause and skip go back to the
 * player as script strings through the ads config's JavaScript bridge, while AdBreakTimer drives
 * auto-hiding: ad play restarts it, and pause, ad view clicks and VAST break ends cancel its
 * pending hide runnable.
 */
package com.jwplayer.ui.controls;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.ads.AdClickHandler;
import com.jwplayer.ads.AdsConfig;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPauseReason;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdPlayReason;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdBreakEndListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdBreakStartListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdImpressionListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdMetaListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdPauseListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdPlayListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdTimeListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnControlsListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnFullscreenListener;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.ui.AdBreakTimer;
import com.longtailvideo.jwplayer.ads.NullAdsSource;
import com.longtailvideo.jwplayer.ads.localization.AdStrings;
import com.longtailvideo.jwplayer.bridge.ViewHolder;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdEventType;
import com.longtailvideo.jwplayer.event.type.ControlsEventType;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.media.pip.PipIconHandler;

import java.util.Locale;

public final class AdsViewModel extends BaseControls implements AdvertisingEvents$OnAdBreakEndListener,
        AdvertisingEvents$OnAdBreakStartListener, AdvertisingEvents$OnAdImpressionListener,
        AdvertisingEvents$OnAdMetaListener, AdvertisingEvents$OnAdPauseListener, AdvertisingEvents$OnAdPlayListener,
        AdvertisingEvents$OnAdTimeListener, VideoPlayerEvents$OnControlsListener,
        VideoPlayerEvents$OnFullscreenListener, AdBreakTimer.VisibilityListener {
    /**
     * Default texts copied from AdStrings in initialize; each one is the fallback used when the
     * matching customized text is empty.
     */
    public String adPodMessageFormat;
    public String defaultAdMessage;
    public String loadingMessage;
    public String defaultAdPodMessage;
    public String defaultSkipMessage;
    public String defaultSkipText;
    /**
     * True between an ad play event and the next ad pause event; isAdPlaying reads it.
     */
    public boolean adPlaying;
    /**
     * Customized texts from AdvertisingWithVastCustomizations. They stay null when the config is
     * not of that type, which sends every text branch below to its default and makes
     * onAdImpression use adPodMessageFormat.
     */
    public String skipMessage;
    public String skipText;
    public String adMessage;
    public String adPodMessage;
    /**
     * Set in initialize; together with the UI config flag it decides whether the ad control layer
     * may be shown at all.
     */
    public boolean hasVastCustomizations;
    public boolean pipIconEnabled;
    public PipIconHandler pipIconHandler;
    public String adTag;
    public String creativeType;
    /**
     * Skip offset in seconds from the customizations, or -1 when none is configured; onAdTime
     * hides the skip button for a negative offset.
     */
    public int configuredSkipOffset = -1;
    public ViewHolder viewHolder;
    public AdBreakTimer adBreakTimer;
    public MutableLiveData fullscreen;
    public MutableLiveData clickthroughUrl;
    public MutableLiveData podMessage;
    public MutableLiveData adMessageText;
    public MutableLiveData combinedAdMessage;
    public MutableLiveData adDuration;
    public MutableLiveData adPosition;
    public MutableLiveData skipButtonVisible;
    public MutableLiveData pipIconVisible;
    public MutableLiveData playButtonStatus;
    /**
     * Seconds into the ad after which skipping is allowed. It starts at 0, is set from the config
     * in initialize and is replaced by each ad meta event.
     */
    public MutableLiveData skipOffset;
    public MutableLiveData skipMessageText;
    public MutableLiveData skipButtonLabel;
    public MutableLiveData loadingMessageText;
    public MutableLiveData visibleUi;
    public MutableLiveData skipButtonAdEnabled;
    public MutableLiveData remainingTimeMessage;
    /**
     * Seek bar values are whole milliseconds, written by onAdTime.
     */
    public MutableLiveData seekBarPosition;
    public MutableLiveData seekBarDuration;
    public AdStrings adStrings;
    public AdEventDispatcher adEventDispatcher;
    public EventDispatcher eventDispatcher;
    public ControlsEventDispatcher controlsEventDispatcher;
    public AdsConfig adsConfig;
    public AdClickHandler adClickHandler;
    public NullAdsSource nullAdsSource;

    public AdsViewModel(AdStrings adStrings, ControlsEventDispatcher controlsEventDispatcher,
            AdEventDispatcher adEventDispatcher, EventDispatcher eventDispatcher,
            ControlsEventDispatcher controlsEventDispatcher2, AdsConfig adsConfig, AdClickHandler adClickHandler,
            ViewHolder viewHolder, AdBreakTimer adBreakTimer, NullAdsSource nullAdsSource) {
        // The first controls dispatcher goes to BaseControls; the second is kept for this class's
        // own CONTROLS listener registration.
        super(controlsEventDispatcher);
        this.viewHolder = viewHolder;
        this.adBreakTimer = adBreakTimer;
        this.fullscreen = new MutableLiveData();
        this.clickthroughUrl = new MutableLiveData("");
        // The pod text starts as the localized pod message and is replaced on each ad impression.
        this.podMessage = new MutableLiveData(adStrings.getAdPodMessage());
        this.adMessageText = new MutableLiveData("");
        this.combinedAdMessage = new MutableLiveData("");
        Double zero = Double.valueOf(0.0d);
        this.adDuration = new MutableLiveData(zero);
        this.adPosition = new MutableLiveData(zero);
        Boolean falseValue = Boolean.FALSE;
        this.skipButtonVisible = new MutableLiveData(falseValue);
        this.pipIconVisible = new MutableLiveData(falseValue);
        this.playButtonStatus = new MutableLiveData(falseValue);
        this.skipOffset = new MutableLiveData(Integer.valueOf(0));
        this.skipMessageText = new MutableLiveData("");
        this.skipButtonLabel = new MutableLiveData("");
        this.loadingMessageText = new MutableLiveData("");
        this.visibleUi = new MutableLiveData(Boolean.TRUE);
        this.skipButtonAdEnabled = new MutableLiveData(falseValue);
        this.remainingTimeMessage = new MutableLiveData("");
        this.seekBarPosition = new MutableLiveData(zero);
        this.seekBarDuration = new MutableLiveData(zero);
        this.adStrings = adStrings;
        this.adEventDispatcher = adEventDispatcher;
        this.eventDispatcher = eventDispatcher;
        this.controlsEventDispatcher = controlsEventDispatcher2;
        this.adsConfig = adsConfig;
        this.adClickHandler = adClickHandler;
        this.nullAdsSource = nullAdsSource;
    }

    @Override
    public final void release() {
        // After this the dispatchers and timer are null, so removeListeners, onAdViewClicked and
        // the event handlers that use the timer would throw; call removeListeners first.
        super.release();
        this.adEventDispatcher = null;
        this.controlsEventDispatcher = null;
        this.eventDispatcher = null;
        this.adBreakTimer = null;
    }

    public final LiveData isFullscreen() {
        return this.fullscreen;
    }

    public final LiveData getClickthroughUrl() {
        return this.clickthroughUrl;
    }

    public final LiveData getCombinedAdMessage() {
        return this.combinedAdMessage;
    }

    public final LiveData isSkipButtonVisible() {
        return this.skipButtonVisible;
    }

    public final LiveData isPipIconVisible() {
        return this.pipIconVisible;
    }

    public final LiveData getPlayButtonStatus() {
        return this.playButtonStatus;
    }

    public final LiveData getSkipButtonLabel() {
        return this.skipButtonLabel;
    }

    public final LiveData getLoadingMessage() {
        return this.loadingMessageText;
    }

    public final LiveData isVisibleUI() {
        return this.visibleUi;
    }

    public final LiveData getSkipButtonAdEnabled() {
        return this.skipButtonAdEnabled;
    }

    public final LiveData getSeekBarPosition() {
        return this.seekBarPosition;
    }

    public final LiveData getSeekBarDuration() {
        return this.seekBarDuration;
    }

    public final void onFullscreenClicked(boolean fullscreenActive) {
        // The argument is the current state, so the view is asked for the opposite one; the ad is
        // then resumed, because pauseAd(false) unpauses it.
        this.viewHolder.setFullscreen(!fullscreenActive);
        this.adsConfig.javascriptBridge.evaluate("playerInstance.pauseAd(false);", true, true);
    }

    public final void onPlayClicked() {
        // The reason is lowercased with Locale.US so that locale rules such as the Turkish dotless
        // i cannot change it; the script resumes the ad and reports the interaction reason.
        this.adsConfig.javascriptBridge.evaluate("playerInstance.pauseAd(false, {'reason':'" + AdPlayReason.INTERACTION.toString().toLowerCase(Locale.US) + "'});", true, true);
    }

    public final void onPausedClicked() {
        // Works like onPlayClicked but pauses the ad, passing the pause interaction reason.
        this.adsConfig.javascriptBridge.evaluate("playerInstance.pauseAd(true, {'reason':'" + AdPauseReason.INTERACTION.toString().toLowerCase(Locale.US) + "'});", true, true);
    }

    public final void onSkipClicked() {
        this.adsConfig.javascriptBridge.evaluate("playerInstance.skipAd();", true, true);
    }

    public final void onAdViewClicked() {
        // Cancelling the pending hide keeps the controls on screen while the click is handled; the
        // timer is not restarted here.
        AdBreakTimer adBreakTimer = this.adBreakTimer;
        Runnable hideRunnable = adBreakTimer.hideRunnable;
        if (hideRunnable != null) {
            adBreakTimer.handler.removeCallbacks(hideRunnable);
        }
        this.adClickHandler.handleClick();
    }

    public final void onPipClicked() {
        this.pipIconHandler.onClickedPipIcon();
    }

    public final boolean isAdPlaying() {
        return this.adPlaying;
    }

    @Override
    public final void onAdImpression(AdImpressionEvent adImpressionEvent) {
        String str;
        this.clickthroughUrl.setValue(adImpressionEvent.getClickThroughUrl());
        this.adTag = adImpressionEvent.getTag();
        this.creativeType = adImpressionEvent.getCreativeType();
        MutableLiveData mutableLiveData = this.podMessage;
        String podTemplate = this.adPodMessage;
        int podcount = adImpressionEvent.getPodcount();
        int sequence = adImpressionEvent.getSequence();
        // Pod text is built only for breaks with more than one ad, and a custom template wins over
        // the AdStrings format. Example: the template "Ad __AD_POD_CURRENT__ of __AD_POD_LENGTH__"
        // with sequence 2 and podcount 3 gives "Ad 2 of 3"; a single-ad break gives an empty
        // string.
        if (podcount > 1) {
            if (podTemplate == null || podTemplate.equals("")) {
                // adPodMessageFormat takes the sequence first and the pod count second.
                str = String.format(this.adPodMessageFormat, new Object[]{Integer.valueOf(sequence), Integer.valueOf(podcount)});
            } else {
                str = podTemplate.replace("__AD_POD_CURRENT__", Integer.toString(sequence)).replace("__AD_POD_LENGTH__", Integer.toString(podcount));
            }
        } else {
            str = "";
        }
        mutableLiveData.setValue(str);
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // Goes through the override below, so the layer only shows when ads controls are allowed.
        setUiLayerVisibility(Boolean.TRUE);
        this.pipIconVisible.setValue(Boolean.valueOf(this.pipIconEnabled));
        this.skipButtonVisible.setValue(Boolean.FALSE);
        // The skip button stays hidden until onAdTime recomputes it from the skip offset.
        this.loadingMessageText.setValue(this.loadingMessage);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Hides the layer and resets the seek bar so the next break starts from zero.
        setUiLayerVisibility(Boolean.FALSE);
        this.pipIconVisible.setValue(Boolean.valueOf(this.pipIconEnabled));
        this.seekBarPosition.setValue(Double.valueOf(0.0d));
        this.adBreakTimer.restart();
        // For VAST breaks the pending hide runnable is cancelled right after the restart, which
        // leaves the controls up; other clients keep the restarted timer.
        if (adBreakEndEvent.getClient() == AdClient.VAST) {
            AdBreakTimer adBreakTimer = this.adBreakTimer;
            Runnable hideRunnable = adBreakTimer.hideRunnable;
            if (hideRunnable != null) {
                adBreakTimer.handler.removeCallbacks(hideRunnable);
            }
        } else {
            this.adBreakTimer.restart();
        }
    }

    @Override
    public final void onAdPause(AdPauseEvent adPauseEvent) {
        // Paused ads keep their controls: the pending auto-hide is cancelled, and only a later ad
        // play restarts the timer.
        this.adPlaying = false;
        this.playButtonStatus.setValue(Boolean.FALSE);
        AdBreakTimer adBreakTimer = this.adBreakTimer;
        Runnable hideRunnable = adBreakTimer.hideRunnable;
        if (hideRunnable != null) {
            adBreakTimer.handler.removeCallbacks(hideRunnable);
        }
    }

    @Override
    public final void onAdPlay(AdPlayEvent adPlayEvent) {
        // Each play restarts the auto-hide countdown.
        this.adPlaying = true;
        this.playButtonStatus.setValue(Boolean.TRUE);
        this.adBreakTimer.restart();
    }

    @Override
    public final void onAdMeta(AdMetaEvent adMetaEvent) {
        // The custom texts are applied again on each ad meta event. For example, the skip message
        // "Skip in xx" becomes "Skip in %1$d", which onAdTime later formats with the seconds left.
        int offset = adMetaEvent.getSkipOffset();
        if (TextUtils.isEmpty(this.adMessage)) {
            this.adMessageText.setValue(this.defaultAdMessage);
        } else {
            this.adMessageText.setValue(this.adMessage.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        }
        if (TextUtils.isEmpty(this.skipMessage)) {
            this.skipMessageText.setValue(this.defaultSkipMessage);
        } else {
            this.skipMessageText.setValue(this.skipMessage.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        }
        if (TextUtils.isEmpty(this.skipText)) {
            this.skipButtonLabel.setValue(this.defaultSkipText);
        } else {
            this.skipButtonLabel.setValue(this.skipText.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        }
        // The event's offset replaces the configured one, so onAdTime always works from the latest
        // value.
        this.skipOffset.setValue(Integer.valueOf(offset));
    }

    @Override
    public final void onAdTime(AdTimeEvent adTimeEvent) {
        // formatAdMessage runs twice: with the pod prefix for the combined text, and without it
        // for the remaining-time text.
        this.combinedAdMessage.setValue(formatAdMessage(true, adTimeEvent.getPosition(), adTimeEvent.getDuration()));
        this.remainingTimeMessage.setValue(formatAdMessage(false, adTimeEvent.getPosition(), adTimeEvent.getDuration()));
        Double positionMs = adTimeEvent.getPosition() * 1000.0d;
        Double durationMs = adTimeEvent.getDuration() * 1000.0d;
        // Seconds become whole milliseconds; for example, position 2.7 s gives 2700. abs keeps
        // both values non-negative.
        int position = Math.abs(positionMs.intValue());
        this.seekBarDuration.setValue(Double.valueOf((double) Math.abs(durationMs.intValue())));
        this.seekBarPosition.setValue(Double.valueOf((double) position));
        // Example with skip offset 5 and duration 30: the button is visible because 0 <= 5 < 30.
        // At position 2.7 the floor is 2, so 3 seconds remain and the label is the skip message
        // formatted with 3. From position 5.0 on the difference is 0 or less, so the button is
        // enabled and shows the default skip text.
        int intValue = (Integer) this.skipOffset.getValue();
        int floor = (int) Math.floor(adTimeEvent.getPosition());
        // A negative offset, or one at or past the duration, hides the button.
        this.skipButtonVisible.setValue(Boolean.valueOf(((double) intValue) < adTimeEvent.getDuration() && intValue >= 0));
        int secondsUntilSkip = intValue - floor;
        boolean skippable = false;
        if (secondsUntilSkip <= 0) {
            skippable = true;
        }
        this.skipButtonAdEnabled.setValue(Boolean.valueOf(skippable));
        if (skippable) {
            this.skipButtonLabel.setValue(this.defaultSkipText);
        } else {
            // skipMessageText is used as a format pattern; a text without a placeholder is shown
            // unchanged, because String.format ignores the extra argument.
            this.skipButtonLabel.setValue(String.format((String) this.skipMessageText.getValue(), new Object[]{Integer.valueOf(secondsUntilSkip)}));
        }
    }

    /**
     * Returns the rounded seconds left, formatted into the ad text, and as a side effect records
     * position and duration in adPosition and adDuration. Example: duration 30 and position 12.4
     * give round(17.6) = 18.
     */
    public final String formatAdMessage(boolean withPodMessage, double position, double duration) {
        int round = (int) Math.round(duration - position);
        this.adPosition.setValue(Double.valueOf(position));
        this.adDuration.setValue(Double.valueOf(duration));
        if (withPodMessage) {
            // The pod text and the ad text are joined, and the result is used as one format
            // pattern, so both share the single remaining-seconds argument.
            return String.format((String) this.podMessage.getValue() + (String) this.adMessageText.getValue(), new Object[]{Integer.valueOf(round)});
        }
        return String.format((String) this.adMessageText.getValue(), new Object[]{Integer.valueOf(round)});
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        this.fullscreen.setValue(Boolean.valueOf(fullscreenEvent.getFullscreen()));
    }

    public final boolean isAdsControlsDisplayed() {
        // Needs both the UI config flag and VAST customizations; with a plain advertising config
        // the ads controls never show.
        if (this.viewHolder.playerModel.playerConfig.getUiConfig().isAdsControlsDisplayed() && this.hasVastCustomizations) {
            return true;
        }
        return false;
    }

    @Override
    public final void setUiLayerVisibility(Boolean bool) {
        // A request to show is turned into a hide when ads controls are not displayed; a hide
        // request always passes through.
        super.setUiLayerVisibility(bool.booleanValue() && isAdsControlsDisplayed());
    }

    @Override
    public final void hideUi() {
        // Only visibleUi changes here; the layer visibility set through setUiLayerVisibility is
        // kept separately.
        this.visibleUi.setValue(Boolean.FALSE);
    }

    @Override
    public final void showUi() {
        this.visibleUi.setValue(Boolean.TRUE);
    }

    @Override
    public final void initialize(PlayerConfig playerConfig) {
        // The AdStrings defaults are read first, because every customized text below falls back to
        // them.
        super.initialize(playerConfig);
        this.adPodMessageFormat = this.adStrings.getAdPodMessageFormat();
        this.defaultAdMessage = this.adStrings.getAdMessage();
        this.loadingMessage = this.adStrings.getLoadingMessage();
        this.defaultAdPodMessage = this.adStrings.getAdPodMessage();
        this.defaultSkipMessage = this.adStrings.getSkipMessage();
        this.defaultSkipText = this.adStrings.getSkipText();
        // Custom messages may use "xx" or "%d" as the number placeholder; both become "%1$d"
        boolean empty = TextUtils.isEmpty("");
        // Seeds the ad text with the default, so it is set even when the config has no VAST
        // customizations.
        this.adMessageText.setValue(empty ? this.defaultAdMessage : "".replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        this.hasVastCustomizations = playerConfig.getAdvertisingConfig() instanceof AdvertisingWithVastCustomizations;
        if (this.hasVastCustomizations) {
            AdvertisingWithVastCustomizations advertisingWithVastCustomizations = (AdvertisingWithVastCustomizations) playerConfig.getAdvertisingConfig();
            this.adMessage = advertisingWithVastCustomizations.getAdMessage();
            if (TextUtils.isEmpty(this.adMessage)) {
                this.adMessageText.setValue(this.defaultAdMessage);
            } else {
                this.adMessageText.setValue(this.adMessage.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            }
            this.skipMessage = advertisingWithVastCustomizations.getSkipMessage();
            if (TextUtils.isEmpty(this.skipMessage)) {
                this.skipMessageText.setValue(this.defaultSkipMessage);
            } else {
                this.skipMessageText.setValue(this.skipMessage.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            }
            this.skipText = advertisingWithVastCustomizations.getSkipText();
            String skipTextValue = advertisingWithVastCustomizations.getSkipText();
            if (TextUtils.isEmpty(skipTextValue)) {
                this.skipButtonLabel.setValue(this.defaultSkipText);
            } else {
                this.skipButtonLabel.setValue(skipTextValue.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            }
            this.adPodMessage = advertisingWithVastCustomizations.getAdPodMessage();
            // A missing offset becomes -1, which onAdTime reads as no skip button.
            Integer skipOffset = advertisingWithVastCustomizations.getSkipOffset();
            if (skipOffset == null) {
                skipOffset = -1;
            }
            this.configuredSkipOffset = skipOffset.intValue();
            this.skipOffset.setValue(Integer.valueOf(this.configuredSkipOffset));
            // Resets the stored ad position to zero.
            this.adPosition.setValue(Double.valueOf(0.0d));
        }
        // Registration comes after every text is set, so an event that arrives at once already
        // sees them; removeListeners undoes each of these registrations.
        this.adEventDispatcher.addListener(AdEventType.AD_IMPRESSION, this);
        this.adEventDispatcher.addListener(AdEventType.AD_BREAK_START, this);
        this.adEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
        this.adEventDispatcher.addListener(AdEventType.AD_PLAY, this);
        this.adEventDispatcher.addListener(AdEventType.AD_PAUSE, this);
        this.adEventDispatcher.addListener(AdEventType.AD_TIME, this);
        this.adEventDispatcher.addListener(AdEventType.AD_META, this);
        this.controlsEventDispatcher.addListener(ControlsEventType.CONTROLS, this);
        this.eventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
        this.adBreakTimer.listeners.add(this);
    }

    @Override
    public final void removeListeners() {
        // Mirrors the registrations made in initialize; it needs the dispatchers and timer, so it
        // must run before release.
        super.removeListeners();
        this.adEventDispatcher.removeListener(AdEventType.AD_IMPRESSION, this);
        this.adEventDispatcher.removeListener(AdEventType.AD_BREAK_START, this);
        this.adEventDispatcher.removeListener(AdEventType.AD_BREAK_END, this);
        this.adEventDispatcher.removeListener(AdEventType.AD_PLAY, this);
        this.adEventDispatcher.removeListener(AdEventType.AD_PAUSE, this);
        this.adEventDispatcher.removeListener(AdEventType.AD_TIME, this);
        this.adEventDispatcher.removeListener(AdEventType.AD_META, this);
        this.controlsEventDispatcher.removeListener(ControlsEventType.CONTROLS, this);
        this.eventDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
        this.adBreakTimer.listeners.remove(this);
    }
}
