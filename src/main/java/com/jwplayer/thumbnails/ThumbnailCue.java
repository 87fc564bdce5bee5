/*
 * One thumbnail cue: its start and end times in seconds, its image URL, and a sprite region that
 * is null when the whole image is used.
 */
package com.jwplayer.thumbnails;

public final class ThumbnailCue {
   public double end;
   public SpriteRegion region;
   public double start;
   public String url;

   public ThumbnailCue(double start, double end, SpriteRegion region, String url) {
      this.region = region;
      this.start = start;
      this.end = end;
      this.url = url;
   }
}
