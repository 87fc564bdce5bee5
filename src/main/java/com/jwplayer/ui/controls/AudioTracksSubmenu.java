/*
 * Backs the audio-track submenu of the settings menu. It listens for track-list, track-change and
 * playlist-item events and mirrors them into LiveData for the track list, the selected track and
 * whether the menu icon shows. attach registers the three listeners and hides the icon, and detach
 * removes them. release drops the dispatchers and the track source, so it must come after detach.
 * A user pick goes through onItemSelected, which maps the track to its position in the current
 * list and forwards that index to the track source.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.controllers.AudioTracksSource;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnAudioTrackChangedListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnAudioTracksListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistItemListener;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.ui.MenuHost;
import com.longtailvideo.jwplayer.events.dispatch.AudioEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.bridge.event.type.AudioEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.List;

public final class AudioTracksSubmenu extends SelectableItemViewModel
        implements VideoPlayerEvents$OnAudioTrackChangedListener, VideoPlayerEvents$OnAudioTracksListener,
        VideoPlayerEvents$OnPlaylistItemListener {
    public AudioTracksSource trackSelector;
    public AudioEventDispatcher playerEvents;
    public PlaylistEventDispatcher playlistEvents;
    /**
     * Icon visibility. It is set to false on attach and on each new playlist item, and becomes
     * true only when the list holds more than one track.
     */
    public MutableLiveData menuIconVisible = new MutableLiveData();

    public AudioTracksSubmenu(
            AudioEventDispatcher audioEventDispatcher,
            PlaylistEventDispatcher playlistEventDispatcher,
            ControlsEventDispatcher controlsEventDispatcher,
            MenuHost menuHost,
            AudioTracksSource trackSelector) {
        super(controlsEventDispatcher, UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, menuHost);
        playerEvents = audioEventDispatcher;
        playlistEvents = playlistEventDispatcher;
        this.trackSelector = trackSelector;
    }

    @Override
    public final void attach(PlayerConfig config) {
        super.attach(config);
        playerEvents.addListener(AudioEventType.AUDIO_TRACKS, this);
        playerEvents.addListener(AudioEventType.AUDIO_TRACK_CHANGED, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);

        menuIconVisible.setValue(false);
    }

    /**
     * Calls super.onItemsChanged first, then looks the track up in the current list. When the list
     * is null or lacks the track, no index is sent. For example, with the list [en, fr, de],
     * picking fr sends index 1.
     */
    public final void onItemSelected(AudioTrack audioTrack) {
        super.onItemsChanged(audioTrack);

        Integer selectedIndex = null;
        List<AudioTrack> audioTracks = itemList.getValue();
        if (audioTracks != null && audioTracks.contains(audioTrack)) {
            selectedIndex = audioTracks.indexOf(audioTrack);
        }

        if (selectedIndex != null) {
            trackSelector.setCurrentTrack(selectedIndex);
        }
    }

    @Override
    public final LiveData isMenuIconVisible() {
        return menuIconVisible;
    }

    @Override
    public final void detach() {
        super.detach();
        playerEvents.removeListener(AudioEventType.AUDIO_TRACK_CHANGED, this);
        playerEvents.removeListener(AudioEventType.AUDIO_TRACKS, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public final void release() {
        super.release();

        playlistEvents = null;
        playerEvents = null;
        trackSelector = null;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new playlist item clears the previous item's tracks, so the menu offers nothing until
        // a fresh AUDIO_TRACKS event arrives.
        itemList.setValue(null);
        selectedItem.setValue(null);

        menuIconVisible.setValue(false);
    }

    @Override
    public final void onAudioTracks(AudioTracksEvent audioTracksEvent) {
        itemList.setValue(audioTracksEvent.getAudioTracks());
        // An empty list leaves nothing to select, so the selection is cleared rather than indexed.
        if (!audioTracksEvent.getAudioTracks().isEmpty()) {
            selectedItem.setValue(audioTracksEvent.getAudioTracks().get(audioTracksEvent.getCurrentTrackIndex()));
        } else {
            selectedItem.setValue(null);
        }

        menuIconVisible.setValue(hasMultipleTracks());
    }

    @Override
    public final void onAudioTrackChanged(AudioTrackChangedEvent audioTrackChangedEvent) {
        int index = audioTrackChangedEvent.getCurrentTrack();
        AudioTrack currentAudioTrack = null;
        List<AudioTrack> audioTrackList = itemList.getValue();
        // The bounds check drops indexes outside the list, including any change that arrives after
        // onPlaylistItem cleared it. The selection then becomes null and the icon hides.
        if (audioTrackList != null && index < audioTrackList.size() && index >= 0) {
            currentAudioTrack = audioTrackList.get(index);
        }

        menuIconVisible.setValue(currentAudioTrack != null && hasMultipleTracks());
        selectedItem.setValue(currentAudioTrack);
    }

    /**
     * True only for two or more tracks, since a single track gives nothing to switch to.
     */
    private boolean hasMultipleTracks() {
        return itemList.getValue() != null && itemList.getValue().size() > 1;
    }
}
