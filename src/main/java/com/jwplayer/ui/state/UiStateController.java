/*
 * Maps setup, playback, playlist and ad events onto one UiState value held in LiveData, which
 * starts as UNSET. Each listener overwrites the value with the state its event implies, so the
 * latest event wins and no transition is checked against the previous state. The inAdBreak flag is
 * set when an ad break starts and cleared when it ends, on a new playlist item and on reset. An ad
 * break end also forces the state to PLAYING.
 */
package com.jwplayer.ui.state;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.core.config.events.PlayerConfigCallbacks.PlayerConfigListener;
import com.jwplayer.player.events.internal.PlayerConfigEvent;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdBreakEndListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdBreakStartListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnBufferListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnErrorListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnIdleListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPauseListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlayListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaylistCompleteListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaylistItemListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnSetupErrorListener;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

public final class UiStateController implements
        PlayerConfigListener,
        OnAdBreakEndListener,
        OnAdBreakStartListener,
        OnBufferListener,
        OnErrorListener,
        OnIdleListener,
        OnPauseListener,
        OnPlayListener,
        OnPlaylistCompleteListener,
        OnPlaylistItemListener,
        OnSetupErrorListener {

    /**
     * Raw LiveData holding UiState values; observers receive each setValue, which LiveData only
     * accepts on the main thread.
     */
    public MutableLiveData uiState;
    /**
     * True only between an ad break start and the next ad break end, playlist item or reset.
     */
    public boolean inAdBreak;

    public UiStateController(@NonNull SetupEventDispatcher setupEvents,
                             @NonNull VideoPlayerEventDispatcher playerEvents,
                             @NonNull PlaylistEventDispatcher playlistEvents,
                             @NonNull AdEventDispatcher adEvents) {
        uiState = new MutableLiveData();
        // Stays UNSET until the first event this class listens to arrives.
        uiState.setValue(UiState.UNSET);

        // Setup events
        setupEvents.addListener(SetupEventType.SETUP_ERROR, this);
        setupEvents.addListener(SetupEventType.SETUP, this);
        // Playback events
        playerEvents.addListener(PlaybackEventType.ERROR, this);
        playerEvents.addListener(PlaybackEventType.PLAY, this);
        playerEvents.addListener(PlaybackEventType.PAUSE, this);
        playerEvents.addListener(PlaybackEventType.IDLE, this);
        playerEvents.addListener(PlaybackEventType.BUFFER, this);

        // Playlist events
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);

        // Ad events
        adEvents.addListener(AdEventType.AD_BREAK_START, this);
        adEvents.addListener(AdEventType.AD_BREAK_END, this);
    }


    @Override
    public void onSetupError(@NonNull SetupErrorEvent setupErrorEvent) {
        uiState.setValue(UiState.ERROR);
    }

    @Override
    public void onAdBreakStart(@NonNull AdBreakStartEvent adBreakStartEvent) {
        // Starting a break only sets the flag; uiState keeps whatever the playback events set
        // during the break.
        inAdBreak = true;
    }

    @Override
    public void onAdBreakEnd(@NonNull AdBreakEndEvent adBreakEndEvent) {
        inAdBreak = false;
        // Ending a break sets PLAYING directly instead of waiting for a play event.
        uiState.setValue(UiState.PLAYING);
    }

    @Override
    public void onPlaylistItem(@NonNull PlaylistItemEvent playlistItemEvent) {
        // Clears the flag so that a break left open by the previous item does not carry over.
        inAdBreak = false;
    }

    @Override
    public void onPlay(@NonNull PlayEvent playEvent) {
        uiState.setValue(UiState.PLAYING);
    }

    @Override
    public void onPause(@NonNull PauseEvent pauseEvent) {
        uiState.setValue(UiState.PAUSED);
    }

    @Override
    public void onPlayerReset(@NonNull PlayerConfigEvent setEvent) {
        // A reset returns the state to IDLE rather than UNSET.
        uiState.setValue(UiState.IDLE);
        inAdBreak = false;
    }

    @Override
    public void onIdle(@NonNull IdleEvent idleEvent) {
        uiState.setValue(UiState.IDLE);
    }

    @Override
    public void onError(@NonNull ErrorEvent errorEvent) {
        // Playback errors and setup errors both end in the same ERROR state.
        uiState.setValue(UiState.ERROR);
    }

    @Override
    public void onPlaylistComplete(@NonNull PlaylistCompleteEvent playlistCompleteEvent) {
        // COMPLETE is set only when the whole playlist ends, not after each item.
        uiState.setValue(UiState.COMPLETE);
    }

    @Override
    public void onBuffer(@NonNull BufferEvent buffer) {
        // Any buffer event shows LOADING, even in the middle of playback.
        uiState.setValue(UiState.LOADING);
    }

}
