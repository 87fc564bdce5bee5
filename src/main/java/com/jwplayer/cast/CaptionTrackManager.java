/*
 * Builds the caption menu for a cast session. Each MediaTrack is converted with
 * CaptionTrackConverter and an "Off" entry is put first. A selection is then picked, and the list
 * and index are handed to the MediaProvider and the CastPlayerBridge.
 */
package com.jwplayer.cast;

import android.util.SparseLongArray;

import com.google.android.gms.cast.MediaTrack;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.core.providers.MediaProvider;

import java.util.ArrayList;
import java.util.List;

public final class CaptionTrackManager {

    /**
     * Maps a menu position to the id of the MediaTrack shown there; position 0, the Off entry, has
     * no mapping.
     */
    public SparseLongArray captionIdMap;
    public final CastPlayerBridge listener;
    public int selectedIndex;
    public final CaptionTrackConverter trackConverter;
    public final MediaProvider captionsView;

    public CaptionTrackManager(CastPlayerBridge listener, CaptionTrackConverter trackConverter, MediaProvider captionsView) {
        this.selectedIndex = -1;
        this.listener = listener;
        this.trackConverter = trackConverter;
        this.captionsView = captionsView;
    }

    public final void loadCaptions(JWPlayer player, List<MediaTrack> list, long[] activeTrackIds) {
        List captionsList = player.getCaptionsList();
        if (captionsList == null) {
            captionsList = new ArrayList();
        }
        // With no tracks given, the player's own captions are converted instead, so only
        // CAPTIONS-kind VTT files appear.
        if (list.isEmpty()) {
            list = this.trackConverter.toMediaTracks(captionsList);
        }
        this.captionIdMap = new SparseLongArray(captionsList.size());
        Caption off = new Caption.Builder().file("off").kind(CaptionType.CAPTIONS).label("Off").isDefault(false).build();
        ArrayList captions = new ArrayList();
        captions.add(off);
        int selected = 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MediaTrack mediaTrack = (MediaTrack) list.get(i);
            Caption caption = this.trackConverter.toCaption(captionsList, mediaTrack);
            if (caption != null) {
                int position = captions.size();
                // If several active ids match, the last matching track wins: with menu [Off, A, B]
                // and B's id active, selected becomes 2.
                if (activeTrackIds != null) {
                    for (int j = 0; j < activeTrackIds.length; j++) {
                        if (activeTrackIds[j] == mediaTrack.getId()) {
                            selected = position;
                        }
                    }
                }
                this.captionIdMap.append(position, mediaTrack.getId());
                captions.add(caption);
            }
        }
        int currentCaptions = player.getCurrentCaptions();
        // The player's current caption index overrides that choice only when it is above 0 and
        // inside captionsList. indexOf compares with equals, and a miss (-1) falls back to 0, the
        // Off entry.
        Caption current = (currentCaptions <= 0 || currentCaptions >= captionsList.size()) ? null : (Caption) captionsList.get(currentCaptions);
        if (current != null) {
            selected = Math.max(0, captions.indexOf(current));
        }
        this.captionsView.setCaptionsList(captions, selected);
        this.listener.setCurrentItem(selected);
    }
}
