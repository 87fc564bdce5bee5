/*
 * Tracks which chapter cue covers the current playback position and exposes it to the UI through
 * LiveData. On each playlist item it cancels pending requests and drops the old cues. It then
 * loads every chapters track, either over the network with a Volley request tagged with this
 * object or directly from a cached file or app asset, and hands the text to VttParser. Time and
 * seek events then look up the cue that covers the new position. The fields cues, currentCue,
 * chapterText and hasChapters are shared state that clearCurrentCue keeps consistent, and a player
 * reset empties all of them.
 */
package com.jwplayer.ui.chapters;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.jwplayer.core.config.events.PlayerConfigCallbacks.PlayerConfigListener;
import com.jwplayer.player.events.internal.PlayerConfigEvent;
import com.jwplayer.network.url.UrlResolver;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaylistItemListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnSeekListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnTimeListener;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.ui.time.CaptionResolver;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekTimeEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChapterTrack implements
        PlayerConfigListener,
        OnPlaylistItemListener,
        OnSeekListener,
        OnTimeListener {

    public final UrlResolver urlResolver;
    public final CaptionResolver captionResolver;

    public RequestQueue requestQueue;
    public VttParser vttParser;
    public PlaylistEventDispatcher playlistEvents;
    public SeekTimeEventDispatcher playerEvents;
    public SetupEventDispatcher setupEvents;
    /**
     * The cue last matched by updateCurrentCue, or null when no cue covers the position; while the
     * position stays inside it, the cue list is not scanned again.
     */
    public VttCue currentCue;

    /**
     * hasChapters can be true before any cue matches, because clearCurrentCue derives it from
     * whether the cue list is non-empty.
     */
    public MutableLiveData<Boolean> hasChapters = new MutableLiveData<>(false);
    public MutableLiveData<String> chapterText = new MutableLiveData<>("");
    public MutableLiveData<List<VttCue>> cues = new MutableLiveData<>(Collections.EMPTY_LIST);

    public ChapterTrack(@NonNull RequestQueue requestQueue,
                 @NonNull PlaylistEventDispatcher playlistEvents,
                 @NonNull SeekTimeEventDispatcher playerEvents,
                 @NonNull SetupEventDispatcher setupEvents,
                 @NonNull VttParser vttParser,
                 @NonNull UrlResolver urlResolver,
                 @NonNull CaptionResolver captionResolver

    ) {
        this.requestQueue = requestQueue;
        this.playlistEvents = playlistEvents;
        this.playerEvents = playerEvents;
        this.setupEvents = setupEvents;
        this.vttParser = vttParser;
        this. urlResolver = urlResolver;
        this. captionResolver = captionResolver;

        // Registers this object for playlist item, time, seek and setup events, so these callbacks
        // drive every state change.
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playerEvents.addListener(SeekEventType.TIME, this);
        this.playerEvents.addListener(SeekEventType.SEEK, this);
        this.setupEvents.addListener(SetupEventType.SETUP, this);

        // Swaps the shared immutable empty list for a fresh one; clearCurrentCue then sets
        // chapterText to empty and hasChapters to false.
        this.cues.setValue(new ArrayList<>());
        clearCurrentCue();
    }

    @Override
    public void onPlaylistItem(@NonNull PlaylistItemEvent playlistItemEvent) {
        // Cancels requests still pending for the previous item, matched by the tag set in
        // loadCues, so a late response cannot overwrite the new item's cues.
        requestQueue.cancelAll(this);
        cues.setValue(new ArrayList<>());
        clearCurrentCue();

        // Every chapters track that has a file is loaded; if an item has several, the last to
        // finish wins, because each parse replaces the list rather than appending to it.
        for (Caption caption : playlistItemEvent.getPlaylistItem().getTracks()) {
            if  (caption.getKind() == CaptionType.CHAPTERS && caption.getFile() != null) {
                String captionFile = caption.getFile();
                if(CaptionResolver.getSource(captionFile) == CaptionResolver.CaptionSource.EXTERNAL) {
                    // External files are resolved to a URL and fetched asynchronously, so cues
                    // stay empty until the response arrives.
                    loadCues(urlResolver.resolveUrl(captionFile));
                } else {
                    // Local chapter files come either from the cache or from the app assets
                    String captions = CaptionResolver.getSource(captionFile) == CaptionResolver.CaptionSource.CACHE ? CaptionResolver.readCachedFile(captionFile.replace("file://","")) :
                            captionResolver.readAsset(captionFile.replace("asset:///", ""));
                    // Local text is parsed at once, so its cues are set before this method
                    // returns.
                    parseChapters(captions);
                }
            }
        }
    }

    /**
     * The success callback parses the response body; on failure the error is logged and the track
     * is left with an empty cue list and no current cue.
     */
    private void loadCues(String url) {
        StringRequest chapterRequest = new StringRequest(
                Request.Method.GET,
                url,
                this::parseChapters,
                error -> {
                    Log.e("JWPlayer", "Error loading chapter data: " + error.getLocalizedMessage());
                    cues.setValue(new ArrayList<>());
                    clearCurrentCue();
                }
        );

        // This tag is what lets onPlaylistItem cancel the request by passing this object to
        // cancelAll.
        chapterRequest.setTag(this);
        requestQueue.add(chapterRequest);
    }

    /**
     * The text is turned into UTF-8 bytes for VttParser and replaces the whole cue list;
     * currentCue is not changed here, so the next time or seek event selects from the new list.
     */
    private void parseChapters(@NonNull String chapterFileText) {
        List<VttCue> cuesList = vttParser.parse(chapterFileText.getBytes(StandardCharsets.UTF_8));
        cues.setValue(cuesList);
    }

    @Override
    public void onTime(@NonNull TimeEvent timeEvent) {
        updateCurrentCue(timeEvent.getPosition());
    }

    /**
     * Rescans only when cues exist and the position has left the current cue, or no cue is set.
     * The first cue in list order whose range contains the position wins, with both ends
     * inclusive: with cues 0–60 and 60–120, position 60 matches the first.
     */
    private void updateCurrentCue(double position) {
        List<VttCue> cuesList = cues.getValue();

        boolean cuesExist = cuesList != null && !cuesList.isEmpty();
        boolean currentCueButShouldBeEmpty = currentCue == null ||
                position > currentCue.getEndTime() || position < currentCue.getStartTime();

        // With no cues the method returns without changing any state.
        if (cuesExist && currentCueButShouldBeEmpty) {
            for (VttCue cue : cuesList) {
                if (position >= cue.getStartTime() && position <= cue.getEndTime()) {
                    currentCue = cue;
                    chapterText.setValue(cue.getText());
                    hasChapters.setValue(true);
                    return;
                }
            }
            // No cue covers the position, for example in a gap between chapters, so the text is
            // blanked while hasChapters stays true for a non-empty list.
            clearCurrentCue();
        }
    }

    /**
     * Must run after cues has been set, since hasChapters is computed from the cue list as it is
     * at that moment.
     */
    private void clearCurrentCue() {
        currentCue = null;
        chapterText.setValue("");
        List<VttCue> cuesList = cues.getValue();
        hasChapters.setValue(cuesList != null && !cuesList.isEmpty());
    }

    @Override
    public void onSeek(@NonNull SeekEvent seekEvent) {
        // The event's offset is matched as the position, so the chapter text changes on a seek
        // without waiting for a time event.
        updateCurrentCue(seekEvent.getOffset());
    }

    @Override
    public void onPlayerReset(@NonNull PlayerConfigEvent setEvent) {
        // Cues are emptied before clearCurrentCue runs, so hasChapters comes out false.
        cues.setValue(new ArrayList<>());
        clearCurrentCue();
    }
}
