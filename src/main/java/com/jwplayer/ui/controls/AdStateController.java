/*
 * Tracks whether an ad break or main content is playing and whether subtitles should show, and
 * publishes each as LiveData for views to observe. The constructor subscribes to the playlist, ad
 * and playback dispatchers at once, and release unsubscribes all of them. Ad break start and end
 * flip the ad and content flags in opposite directions. The subtitle flag is forced off during a
 * break and restored from subtitleViewVisible afterwards. A new playlist item clears the ad flag,
 * and BEFORE_PLAY and PLAY bracket the start of content.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdBreakEndListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdBreakStartListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnBeforePlayListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlayListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistItemListener;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

public final class AdStateController extends BaseControls implements
        AdvertisingEvents$OnAdBreakEndListener, AdvertisingEvents$OnAdBreakStartListener,
        AdvertisingEvents$OnBeforePlayListener,
        VideoPlayerEvents$OnPlaylistItemListener, VideoPlayerEvents$OnPlayListener {
    public final com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher playEvents;
    public final com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher playerEvents;
    /**
     * Last visibility requested through setSubtitleViewVisibility, kept apart from
     * subtitleVisibleData so an ad break can hide subtitles without losing the requested value.
     */
    public boolean subtitleViewVisible = true;
    public MutableLiveData subtitleVisibleData;
    public MutableLiveData contentPlayingData;
    public MutableLiveData adPlayingData;
    public EventDispatcher adEvents;
    public final com.longtailvideo.jwplayer.core.bridge.DisplayState javaScriptBridge;

    public final void dispatchDisplayClick() {
        // Builds the script playerInstance.trigger('displayClick', {}); from two nested
        // String.format calls and runs it through the display state's script executor.
        this.javaScriptBridge.scriptExecutor.execute(
                String.format("playerInstance.%s", String.format("trigger('%s', %s);", "displayClick", "{}")),
                true, true);
    }

    public AdStateController(ControlsEventDispatcher uiBus, com.longtailvideo.jwplayer.core.bridge.DisplayState displayState, com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher playlistDispatcher, EventDispatcher eventDispatcher, com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher playEvents) {
        super(uiBus);
        this.javaScriptBridge = displayState;
        this.playerEvents = playlistDispatcher;
        this.adEvents = eventDispatcher;
        this.playEvents = playEvents;
        this.subtitleVisibleData = new MutableLiveData();
        this.subtitleVisibleData.setValue(true);
        // This class never shows the layer again; only its LiveData values change.
        this.setUiLayerVisibility(false);
        // Content starts as not playing and turns true on PLAY, on a new playlist item or at the
        // end of an ad break.
        this.contentPlayingData = new MutableLiveData(false);
        this.adPlayingData = new MutableLiveData();
        this.adPlayingData.setValue(false);
        playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        eventDispatcher.addListener(AdEventType.AD_BREAK_START, this);
        eventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
        eventDispatcher.addListener(AdEventType.BEFORE_PLAY, this);
        playEvents.addListener(PlaybackEventType.PLAY, this);
    }

    public final void setSubtitleViewVisibility(boolean visible) {
        // The field is written first so that onAdBreakEnd restores this choice; the LiveData is
        // also updated at once, even while an ad break is in progress.
        this.subtitleViewVisible = visible;
        this.subtitleVisibleData.setValue(Boolean.valueOf(visible));
    }

    public final LiveData isSubtitleViewVisible() {
        return this.subtitleVisibleData;
    }

    public final LiveData isAdPlaying() {
        return this.adPlayingData;
    }

    @Override
    public final void release() {
        super.release();
        // Removes each of the five registrations made in the constructor, then drops the ad
        // dispatcher reference.
        this.playerEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.removeListener(AdEventType.AD_BREAK_END, this);
        this.adEvents.removeListener(AdEventType.BEFORE_PLAY, this);
        this.playEvents.removeListener(PlaybackEventType.PLAY, this);
        this.adEvents = null;
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // During an ad break subtitles are hidden and content counts as not playing. onAdBreakEnd
        // restores all three values, with subtitles following the last set visibility.
        this.subtitleVisibleData.setValue(false);
        this.adPlayingData.setValue(true);
        this.contentPlayingData.setValue(false);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Subtitles return to the last requested visibility, not always to true: if
        // setSubtitleViewVisibility(false) ran before the break, they stay hidden.
        this.subtitleVisibleData.setValue(Boolean.valueOf(this.subtitleViewVisible));
        this.adPlayingData.setValue(false);
        this.contentPlayingData.setValue(true);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new item means any ad break is over, so content counts as playing even before PLAY
        // arrives.
        this.adPlayingData.setValue(false);
        this.contentPlayingData.setValue(true);
    }

    @Override
    public final void onBeforePlay(BeforePlayEvent beforePlayEvent) {
        // Example: BEFORE_PLAY sets content to false; if an ad break starts next, it stays false
        // until AD_BREAK_END sets it true, otherwise PLAY sets it true.
        this.contentPlayingData.setValue(false);
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        this.contentPlayingData.setValue(true);
    }
}
