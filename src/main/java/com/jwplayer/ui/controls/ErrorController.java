/*
 * Holds the message and code of the current setup or playback error as LiveData and shows the
 * error layer when one arrives. Listening to the setup, playback and playlist dispatchers starts
 * in attach and stops in detach. release then drops the dispatcher references, so detach has to
 * come first. An empty message with code -1 means no error; this pair is set on attach and again
 * whenever a new playlist item loads, which also hides the layer.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnErrorListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistItemListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnSetupErrorListener;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

public final class ErrorController extends BaseControls implements VideoPlayerEvents$OnSetupErrorListener,
        VideoPlayerEvents$OnErrorListener, VideoPlayerEvents$OnPlaylistItemListener {
    /**
     * Integer error code, or -1 while no error is shown.
     */
    public MutableLiveData errorCode;
    public SetupEventDispatcher setupEvents;
    public MutableLiveData errorMessage;
    public com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher videoPlayerEvents;
    public com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher playerEventsBus;

    public ErrorController(SetupEventDispatcher setupDispatcher, ControlsEventDispatcher controlsEventDispatcher, com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher videoPlayerDispatcher, com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher player) {
        super(controlsEventDispatcher);
        this.videoPlayerEvents = videoPlayerDispatcher;
        this.playerEventsBus = player;
        this.setupEvents = setupDispatcher;
        this.errorMessage = new MutableLiveData();
        this.errorCode = new MutableLiveData();
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.setupEvents.addListener(SetupEventType.SETUP_ERROR, this);
        this.videoPlayerEvents.addListener(PlaybackEventType.ERROR, this);
        this.playerEventsBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // Resets to the no-error pair on every attach, so observers see a defined value before any
        // error event.
        this.errorMessage.setValue("");
        this.errorCode.setValue(-1);
    }

    public final LiveData getErrorMessage() {
        return this.errorMessage;
    }

    public final LiveData getErrorCode() {
        return this.errorCode;
    }

    @Override
    public final void detach() {
        super.detach();
        this.setupEvents.removeListener(SetupEventType.SETUP_ERROR, this);
        this.videoPlayerEvents.removeListener(PlaybackEventType.ERROR, this);
        this.playerEventsBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public final void release() {
        super.release();
        // detach dereferences these fields, so it must run before release.
        this.videoPlayerEvents = null;
        this.playerEventsBus = null;
        this.setupEvents = null;
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        // Setup errors report their number through getCode, while playback errors use
        // getErrorCode; both land in the same LiveData. The message is set before the code, so a
        // code observer can read the matching message.
        this.errorMessage.setValue(setupErrorEvent.getMessage());
        this.errorCode.setValue(Integer.valueOf(setupErrorEvent.getCode()));
        setUiLayerVisibility(true);
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        this.errorMessage.setValue(errorEvent.getMessage());
        this.errorCode.setValue(Integer.valueOf(errorEvent.getErrorCode()));
        setUiLayerVisibility(true);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Moving to a new item clears any shown error: the layer is hidden and the pair goes back
        // to an empty message and -1.
        setUiLayerVisibility(false);
        this.errorMessage.setValue("");
        this.errorCode.setValue(-1);
    }
}
