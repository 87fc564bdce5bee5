/*
 * Turns timed metadata tags from HLS playlists into playback-position messages and metadata cues.
 * Each timeline change with an HLS manifest records the playlist start in milliseconds, fixes a
 * base offset on the first manifest of a playlist item, and hands the tags to the parser, whose
 * callback drops events already seen and schedules the rest. Scheduling sends a repeating player
 * message at each event's position and, for program-date-time and date-range tags, also puts a cue
 * in the shared cue queue. handleMessage ignores a repeat of the last delivered event until a seek
 * clears it.
 */
package com.longtailvideo.jwplayer.metadata;

import android.os.Handler;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.DateRangeEvent;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ProgramDateTimeEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistItemListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnSeekedListener;
import com.jwplayer.pub.api.media.meta.DateRangeMetadataCue;
import com.jwplayer.pub.api.media.meta.MetadataCue;
import com.jwplayer.pub.api.media.meta.ProgramDateTimeMetadataCue;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekTimeEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.listeners.MetadataStateListener;
import com.longtailvideo.jwplayer.metadata.internal.parser.HlsTagParser;
import com.longtailvideo.jwplayer.player.PlayerCore;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class TimedMetadataScheduler implements PlayerMessage.Target, JWPlayer.PlayerInitializationListener, VideoPlayerEvents$OnPlaylistItemListener, VideoPlayerEvents$OnSeekedListener, MetadataStateListener {
    public final long initialOffset = -1;
    /**
     * -1 until the first HLS manifest of the current playlist item arrives; onPlaylistItem resets
     * it.
     */
    public long baseOffset = -1;
    /**
     * Every event already scheduled, used by onTagsParsed to skip tags repeated in later
     * manifests; nothing here clears it.
     */
    public List cueList;
    public final MetadataCueQueue cueStore;
    public InPlaylistTimedMetadataEvent lastMetadataEvent;
    public MetadataListenerRegistry listenerRegistry;
    public PlayerCore playerInstance;
    /**
     * Start of the latest playlist in milliseconds, overwritten on every HLS timeline change and
     * subtracted from absolute dates to get positions.
     */
    public long programDateOffsetMs;
    /**
     * Messages sent so far, kept so they can be cancelled together.
     */
    public List scheduledMessages;
    public final HlsTagParser timedMetadataSource;
    public JWPlayer player;

    public TimedMetadataScheduler(
            PlaylistEventDispatcher playlistEvents,
            SeekTimeEventDispatcher seekEvents,
            MetadataCueQueue cueStore,
            MetadataListenerRegistry listenerRegistry,
            HlsTagParser timedMetadataSource
    ) {
        super();
        this.cueStore = cueStore;
        this.cueList = new ArrayList();
        this.scheduledMessages = new ArrayList();
        seekEvents.addListener(SeekEventType.SEEKED, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.listenerRegistry = listenerRegistry;
        this.timedMetadataSource = timedMetadataSource;
    }

    public final void cancelScheduledMessages() {
        List list;
        Iterator it;
        list = this.scheduledMessages;
        it = list.iterator();
        while (it.hasNext()) {
            ((PlayerMessage) it.next()).cancel();
        }
        this.scheduledMessages.clear();
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // Only reason 0 cancels pending messages; other reasons leave earlier messages scheduled
        // alongside new ones.
        if (reason == 0) {
            cancelScheduledMessages();
        }
        if (manifest instanceof HlsManifest) {
            HlsMediaPlaylist hlsMediaPlaylist = ((HlsManifest) manifest).mediaPlaylist;
            // Microseconds become milliseconds by integer division, so sub-millisecond parts are
            // dropped.
            long startMs = hlsMediaPlaylist.startTimeUs / 1000;
            this.programDateOffsetMs = startMs;
            long base = this.baseOffset;
            if (base == -1) {
                this.baseOffset = startMs;
                base = startMs;
            }
            // The offset passed to the parser is whole seconds since the base: a base of 1,000,000
            // ms and a start of 1,006,500 ms give 6 s, truncated. player is null until
            // onPlayerInitialized runs.
            timedMetadataSource.parseTags(hlsMediaPlaylist.tags, this.player, (startMs - base) / 1000,
                    parsed -> onTagsParsed((List) parsed));
        }
    }

    private void onTagsParsed(List list) {
        // removeAll depends on the events' equals and alters the parser's list; the copy is what
        // gets recorded and scheduled.
        list.removeAll(this.cueList);
        ArrayList newEvents = new ArrayList<>(list);
        this.cueList.addAll(newEvents);
        scheduleCues(newEvents);
    }

    private void scheduleCues(List list) {
        PlayerMessage.Sender sender;
        long positionMs;
        Iterator it;
        // With no playerInstance nothing is scheduled, yet the events are already recorded in
        // cueList, so they will not be scheduled later either.
        if (this.playerInstance != null) {
            it = list.iterator();
            while (it.hasNext()) {
                InPlaylistTimedMetadataEvent inPlaylistTimedMetadataEvent = (InPlaylistTimedMetadataEvent) it.next();
                boolean isProgramDateTime = inPlaylistTimedMetadataEvent.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.PROGRAM_DATE_TIME;
                boolean isDateRange = inPlaylistTimedMetadataEvent.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.DATE_RANGE;
                if (isProgramDateTime) {
                    ProgramDateTimeEvent programDateTimeEvent = (ProgramDateTimeEvent) inPlaylistTimedMetadataEvent;
                    // The position is the tag's absolute time minus the latest playlist start: a
                    // date of 1,000,012,000 ms against a start of 1,000,000,000 ms gives 12,000
                    // ms.
                    positionMs = programDateTimeEvent.getProgramDateTime().getTime() - this.programDateOffsetMs;
                    MetadataCueQueue metadataCueQueue = this.cueStore;
                    MetadataCue metadataCue = new ProgramDateTimeMetadataCue(programDateTimeEvent.getRawTag(), programDateTimeEvent.getStart(), programDateTimeEvent.getEnd(), programDateTimeEvent.getProgramDateTime());
                    // Cues within the first second are emitted at once; later ones wait for the buffer.
                    if (metadataCue.getStart() < 1.0) {
                        metadataCueQueue.emitCue(metadataCue);
                    } else {
                        // Adding straight to cues bypasses emitCue, so the cue waits for a buffer
                        // change that covers its start.
                        metadataCueQueue.cues.add(metadataCue);
                    }
                } else if (isDateRange) {
                    DateRangeEvent dateRangeEvent = (DateRangeEvent) inPlaylistTimedMetadataEvent;
                    // A start date, when present, is placed against the latest playlist start like
                    // a program date time; the raw start in seconds is the fallback.
                    Date startDate = dateRangeEvent.getStartDate();
                    // Without a start date, the start in seconds is multiplied before the cast,
                    // so 2.9 s becomes 2900 ms.
                    positionMs = startDate != null ? startDate.getTime() - this.programDateOffsetMs : (long) (dateRangeEvent.getStart() * 1000L);
                    MetadataCueQueue metadataCueQueue = this.cueStore;
                    MetadataCue metadataCue = new DateRangeMetadataCue(dateRangeEvent.getRawTag(), dateRangeEvent.getStart(), dateRangeEvent.getEnd(), dateRangeEvent.getAttributes(), dateRangeEvent.getId(), dateRangeEvent.getStartDate(), dateRangeEvent.getDuration());
                    if (metadataCue.getStart() < 1.0) {
                        metadataCueQueue.emitCue(metadataCue);
                    } else {
                        metadataCueQueue.cues.add(metadataCue);
                    }
                } else {
                    // Start in seconds is multiplied before the cast, so 2.9 s becomes 2900 ms.
                    positionMs = (long) (inPlaylistTimedMetadataEvent.getStart() * 1000L);
                }
                sender = this.playerInstance.exoPlayer.createMessage(this);
                PlayerMessage.Sender position = sender.setPosition(positionMs);
                // Keeping the message after delivery makes the player deliver it again whenever
                // playback reaches that position once more, for example after seeking back.
                PlayerMessage.Sender deleteAfterDelivery = position.setDeleteAfterDelivery(false);
                // The handler is built on the calling thread's looper, so handleMessage runs on
                // that thread.
                PlayerMessage.Sender handler = deleteAfterDelivery.setHandler(new Handler());
                PlayerMessage.Sender payload = handler.setPayload(inPlaylistTimedMetadataEvent);
                PlayerMessage send = payload.send();
                this.scheduledMessages.add(send);
            }
        }
    }

    @Override
    public final void handleMessage(int messageType, Object payload) {
        // Because messages repeat, a payload equal to the last delivered one is skipped; only a
        // different event is recorded and reaches the listener check.
        if ((payload instanceof InPlaylistTimedMetadataEvent) && !payload.equals(this.lastMetadataEvent)) {
            this.lastMetadataEvent = (InPlaylistTimedMetadataEvent) payload;
            Iterator it = this.listenerRegistry.listeners.iterator();
            // A registered listener cannot be notified; it fails with an exception.
            if (!it.hasNext()) {
                return;
            } else {
                throw null;
            }
        }
    }

    @Override
    public final void onSeeked(SeekedEvent seekedEvent) {
        // Clearing the last event lets the same event be handled again after a seek.
        this.lastMetadataEvent = null;
    }

    @Override
    public final void onPlayerInitialized(JWPlayer jwPlayer) {
        this.player = jwPlayer;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // The next HLS manifest then sets a new base, so offsets restart from the new item's first
        // playlist.
        this.baseOffset = -1;
    }
}
