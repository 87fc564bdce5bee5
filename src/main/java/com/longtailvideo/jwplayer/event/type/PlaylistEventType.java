/*
 * Enumerates the playlist, playlistItem and playlistComplete events with their VideoPlayerEvents
 * listener interfaces, returned through getName and getListenerClass.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum PlaylistEventType implements EventType2 {
    PLAYLIST("playlist", VideoPlayerEvents.OnPlaylistListener.class),
    PLAYLIST_ITEM("playlistItem", VideoPlayerEvents.OnPlaylistItemListener.class),
    /**
     * A trailing comma before the semicolon is allowed in an enum constant list and adds no
     * constant.
     */
    PLAYLIST_COMPLETE("playlistComplete", VideoPlayerEvents.OnPlaylistCompleteListener.class),;

    public String name;
    public Class listenerClass;

    private PlaylistEventType(String eventName, Class listenerClass) {
        name = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Class getListenerClass() {
        return listenerClass;
    }
}
