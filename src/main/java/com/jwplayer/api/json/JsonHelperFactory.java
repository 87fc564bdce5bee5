/*
 * Builds a PlaylistItemJsonHelper on each call, giving it a fresh serializer for every nested part
 * of a playlist item.
 */
package com.jwplayer.api.json;

public abstract class JsonHelperFactory {

    public static PlaylistItemJsonHelper providePlaylistItemJsonHelperInstance() {
        return new PlaylistItemJsonHelper(new ImaDaiSettingsSerializer(),
                new MediaSourceSerializer(),
                new CaptionSerializer(),
                new ExternalMetadataSerializer(),
                new AdBreakJson());
    }

}
