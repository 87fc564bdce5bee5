// Stand-in for the JW Player SDK: one entry of a playlist, its title and the media file it plays.
package com.jwplayer.pub.api.media.playlists;

public class PlaylistItem {
  private final String title;
  private final String file;

  public PlaylistItem(String title, String file) {
    this.title = title;
    this.file = file;
  }

  public String getTitle() {
    return title;
  }
}
