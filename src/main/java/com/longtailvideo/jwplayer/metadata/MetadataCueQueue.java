/*
 * Holds metadata cues and releases them as dispatch events, gated by how far the media has
 * buffered and by a ready flag. Each buffer change turns the buffered percentage into seconds and
 * emits the cues whose start lies in the newly covered range, or from the playback position when
 * the buffer shrinks. Until flushPendingCues runs, emitCue parks cues in pendingCues instead of
 * dispatching them. A player-config event or an error resets the cue state, and the config event
 * also supplies the player placed on each event.
 */
package com.longtailvideo.jwplayer.metadata;

import com.jwplayer.player.events.internal.PlayerConfigEvent;
import com.jwplayer.player.events.internal.PlayerConfigListener;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.MetadataCueParsedEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnBufferChangeListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnErrorListener;
import com.jwplayer.pub.api.media.meta.MetadataCue;
import com.longtailvideo.jwplayer.events.dispatch.BufferEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.MetadataEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.event.type.BufferEventType;
import com.longtailvideo.jwplayer.event.type.MetaEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MetadataCueQueue implements PlayerConfigListener, VideoPlayerEvents$OnBufferChangeListener, VideoPlayerEvents$OnErrorListener {
    public final BufferEventDispatcher playerSource;
    public final MetadataEventDispatcher analyticsDispatcher;
    /**
     * Cues waiting for the buffer; emitted cues are not removed, so a later range can emit one
     * again.
     */
    public List cues;
    /**
     * -1 means no buffer update has been seen yet, so the first update with a buffered time of
     * zero or more counts as growth.
     */
    public double lastBufferedTime = -1;
    public final MetadataEventDispatcher metadataDispatcher;
    public List pendingCues;
    /**
     * Set only by flushPendingCues and cleared by reset.
     */
    public boolean ready = false;

    public JWPlayer player;
    public final SetupEventDispatcher setupSource;
    public final VideoPlayerEventDispatcher errorSource;

    public MetadataCueQueue(
            MetadataEventDispatcher metadataEventDispatcher,
            MetadataEventDispatcher analyticsEventDispatcher,
            BufferEventDispatcher bufferEventDispatcher,
            SetupEventDispatcher setupEventDispatcher,
            VideoPlayerEventDispatcher videoPlayerEventDispatcher) {
        this.metadataDispatcher = metadataEventDispatcher;
        this.analyticsDispatcher = analyticsEventDispatcher;
        this.playerSource = bufferEventDispatcher;
        this.setupSource = setupEventDispatcher;
        this.errorSource = videoPlayerEventDispatcher;
        // reset is the only place the lists are created, so it must run before any event can
        // arrive.
        reset();
        bufferEventDispatcher.addListener(BufferEventType.BUFFER_CHANGE, this);
        setupEventDispatcher.addListener(SetupEventType.SETUP, this);
        videoPlayerEventDispatcher.addListener(PlaybackEventType.ERROR, this);
    }

    public final void reset() {
        this.cues = new ArrayList();
        this.pendingCues = new ArrayList();
        this.ready = false;
        this.lastBufferedTime = -1;
    }

    public final void emitCue(MetadataCue metadataCue) {
        if (!this.ready) {
            this.pendingCues.add(metadataCue);
            return;
        }
        // The same event object goes to both dispatchers; player stays null until the first config
        // event.
        MetadataCueParsedEvent event = new MetadataCueParsedEvent(this.player, metadataCue);
        this.metadataDispatcher.dispatch(MetaEventType.METADATA_CUE_PARSED, event);
        this.analyticsDispatcher.dispatch(MetaEventType.METADATA_CUE_PARSED, event);
    }

    @Override
    public final void onBufferChange(BufferChangeEvent bufferChangeEvent) {
        double bufferPercent = bufferChangeEvent.getBufferPercent();
        double position = bufferChangeEvent.getPosition();
        double duration = bufferChangeEvent.getDuration();
        // Example: 40% of a 150 s duration gives 60 s buffered; with 45 s before, cues starting
        // after 45 s and up to 60 s are emitted.
        double bufferedTime = (bufferPercent / 100.0d) * duration;
        double previous = this.lastBufferedTime;
        boolean grew = bufferedTime > previous;
        boolean shrank = bufferedTime < previous;
        if (grew) {
            emitCuesBetween(this.lastBufferedTime, bufferedTime);
        } else if (shrank) {
            // When the buffer shrinks, such as after a seek, cues from the playback position up to
            // the new end are emitted again; an unchanged value emits nothing.
            emitCuesBetween(position, bufferedTime);
        }
        // Updated only after emitting, because emitCuesBetween compares its lower bound with the
        // previous value.
        this.lastBufferedTime = bufferedTime;
    }

    private void emitCuesBetween(double from, double to) {
        for (int i = 0; i < this.cues.size(); i++) {
            MetadataCue metadataCue = (MetadataCue) this.cues.get(i);
            // The upper bound is inclusive; the lower bound is inclusive unless it is the previous
            // buffered end, whose cues the last range already covered.
            double start = metadataCue.getStart();
            if ((from < start || (from == start && from != this.lastBufferedTime)) && start <= to) {
                emitCue(metadataCue);
            }
        }
    }

    public final void flushPendingCues() {
        // Setting ready before the loop makes emitCue dispatch rather than append to pendingCues,
        // so the list is not changed while it is iterated.
        this.ready = true;
        Iterator it = this.pendingCues.iterator();
        while (it.hasNext()) {
            emitCue((MetadataCue) it.next());
        }
        this.pendingCues.clear();
    }

    @Override
    public final void onPlayerConfig(PlayerConfigEvent playerConfigEvent) {
        reset();
        this.player = playerConfigEvent.getPlayer();
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        reset();
    }
}
