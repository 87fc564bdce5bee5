/*
 * Makes the host activity's volume keys control the music stream while playback runs and hands
 * them back to the system default on pause or completion. The constructor subscribes this object
 * to a before-play event from the ad dispatcher and to complete and pause events from the video
 * dispatcher, so listening starts as soon as it is constructed. Each handler acts only when the
 * stored context is an Activity.
 */
package com.longtailvideo.jwplayer.bridge;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;

/**
 * Switches the activity's volume control stream to the music stream before playback and back to
 * the default stream when playback pauses or completes.
 */
public final class AudioStreamController implements AdvertisingEvents.OnBeforePlayListener,
        VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnPauseListener {
    /**
     * Public and mutable; every handler re-checks its type, so a reassigned context takes effect
     * on the next event.
     */
    public Context context;

    public AudioStreamController(Context context, VideoPlayerEventDispatcher eventDispatcher, AdEventDispatcher adEventDispatcher) {
        this.context = context;

        // The before-play signal comes from the ad dispatcher, not the video dispatcher.
        adEventDispatcher.addListener(AdEventType.BEFORE_PLAY, this);
        eventDispatcher.addListener(PlaybackEventType.COMPLETE, this);
        eventDispatcher.addListener(PlaybackEventType.PAUSE, this);
    }

    @Override
    public final void onBeforePlay(BeforePlayEvent event) {
        // An application or service context fails this check, and the event is then ignored.
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public final void onPause(PauseEvent event) {
        // Pause and completion both restore the default stream, which lets the system choose what
        // the volume keys adjust.
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        }
    }

    @Override
    public final void onComplete(CompleteEvent event) {
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        }
    }
}
