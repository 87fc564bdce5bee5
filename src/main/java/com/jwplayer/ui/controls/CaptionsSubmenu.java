/*
 * Backs the captions submenu. From each caption list it keeps only entries of kind CAPTIONS, and
 * exposes those and the current one as LiveData, with selectionState doubling as menu-icon
 * visibility. Caption-list, caption-change and playlist-item events arrive through listeners added
 * in attach. detach removes those listeners and also clears the list and selection. A user pick
 * becomes an index into the filtered list and is passed to the captions source; release then drops
 * the dispatchers and the source.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;

import com.jwplayer.controllers.CaptionsSource;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnCaptionsChangedListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnCaptionsListListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistItemListener;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.ui.MenuHost;
import com.longtailvideo.jwplayer.events.dispatch.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.type.CaptionsEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.ArrayList;
import java.util.List;

public final class CaptionsSubmenu extends SelectableItemViewModel
        implements VideoPlayerEvents$OnCaptionsChangedListener, VideoPlayerEvents$OnCaptionsListListener,
        VideoPlayerEvents$OnPlaylistItemListener {
    public CaptionsEventDispatcher captionEvents;

    public PlaylistEventDispatcher playlistEvents;

    public CaptionsSource captionSelector;

    public CaptionsSubmenu(
            CaptionsEventDispatcher captionsEventDispatcher,
            PlaylistEventDispatcher playlistEventDispatcher,
            ControlsEventDispatcher controlsEventDispatcher,
            MenuHost menuHost,
            CaptionsSource captionSelector) {
        super(controlsEventDispatcher, UiGroup.SETTINGS_CAPTIONS_SUBMENU, menuHost);

        this.captionEvents = captionsEventDispatcher;
        this.playlistEvents = playlistEventDispatcher;
        this.captionSelector = captionSelector;
    }

    @Override
    public final void attach(PlayerConfig config) {
        super.attach(config);

        // Subscribe for caption events
        captionEvents.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        captionEvents.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // The icon starts hidden until a caption list with more than one entry arrives.
        selectionState.setValue(false);
    }

    /**
     * The index is looked up in the filtered list, so it is a position in that list. A caption not
     * found gives indexOf -1, which Math.max turns into 0. A null caption or null list sends
     * nothing. For example, with the list [off, en, fr], picking fr sends 2.
     */
    public final void onItemSelected(Caption caption) {
        super.onItemsChanged(caption);

        List<Caption> captionList = itemList.getValue();
        if (caption != null && captionList != null) {
            int index = captionList.indexOf(caption);
            captionSelector.setCurrentCaption(Math.max(0, index));
        }
    }

    @Override
    public final LiveData isMenuIconVisible() {
        return selectionState;
    }

    @Override
    public final void detach() {
        super.detach();

        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        captionEvents.removeListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        captionEvents.removeListener(CaptionsEventType.CAPTIONS_LIST, this);

        // Clearing here means a later attach starts with an empty menu until new events come.
        itemList.setValue(null);
        selectedItem.setValue(null);
    }

    @Override
    public final void release() {
        super.release();
        playlistEvents = null;
        captionEvents = null;
        captionSelector = null;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        itemList.setValue(null);
        selectedItem.setValue(null);
        selectionState.setValue(false);
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent captionsListEvent) {
        // Other kinds are skipped, so all sizes and indexes below refer to this filtered list. For
        // example, four entries with one of another kind leave three, and the icon shows because 3
        // > 1.
        List<Caption> newCaptionList = new ArrayList<Caption>();

        List<Caption> captionList = captionsListEvent.getCaptions();
        for (Caption caption : captionList) {
            if (caption.getKind() == CaptionType.CAPTIONS) {
                newCaptionList.add(caption);
            }
        }

        itemList.setValue(newCaptionList);
        selectionState.setValue(newCaptionList.size() > 1);

        // The event's index is applied to the filtered list, and out-of-range values clear the
        // selection.
        int index = captionsListEvent.getCurrentCaptionIndex();

        if (newCaptionList.size() > 0 && index >= 0 && index < newCaptionList.size()) {
            Caption currentCaption = newCaptionList.get(index);
            selectedItem.setValue(currentCaption);
        } else {
            selectedItem.setValue(null);
        }
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
        int index = captionsChangedEvent.getCurrentTrack();

        // Unlike onCaptionsList, an out-of-range index here leaves the previous selection
        // unchanged.
        if (itemList.getValue() != null && index >= 0 && index < itemList.getValue().size()) {
            Caption currentCaption = itemList.getValue().get(index);
            selectedItem.setValue(currentCaption);
        }
    }
}
