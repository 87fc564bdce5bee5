/*
 * On each playlist item, this clears the cached images and fetches the item's THUMBNAILS track
 * over Volley as WebVTT text. WebVttParser turns that text into cues, and each distinct image URL
 * is then downloaded once and cached by URL. getThumbnail finds the first cue that covers a time
 * and whose image has arrived, then crops the cue's sprite region. Both callbacks compare their
 * captured track URL with the current webVttUrl, so responses that belong to an earlier playlist
 * item are dropped.
 */
package com.jwplayer.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.jwplayer.setup.VolleyLifecycleQueue;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistItemListener;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ThumbnailLoader implements VideoPlayerEvents$OnPlaylistItemListener {
   /**
    * Downloaded images keyed by image URL. The map is cleared on each playlist item, so cues whose
    * image has not yet arrived match nothing in getThumbnail.
    */
   public HashMap thumbnailBitmaps;
   public final Context context;
   public List cues;
   public final PlaylistEventDispatcher eventDispatcher;
   public final VolleyLifecycleQueue volleyQueueProvider;
   /**
    * The track URL for the current playlist item, or null if it has none. Asynchronous responses
    * are checked against it.
    */
   public String webVttUrl;
   public final WebVttParser thumbnailCallback;

   public ThumbnailLoader(Context context, PlaylistEventDispatcher dispatcher, VolleyLifecycleQueue volleyQueueProvider, WebVttParser parser) {
      this.thumbnailBitmaps = new HashMap();
      this.cues = new ArrayList();
      this.context = context;
      this.eventDispatcher = dispatcher;
      this.volleyQueueProvider = volleyQueueProvider;
      this.thumbnailCallback = parser;
      dispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
   }

   /**
    * Cues are checked in list order, and both bounds are inclusive. For example, with a cue from 0
    * to 5 whose region is 160,90,160,90, the time 5 matches and returns a new 160x90 crop. A cue
    * with no region returns the cached bitmap itself.
    */
   public final Bitmap getThumbnail(double time) {
      Iterator cueIterator = this.cues.iterator();
      ThumbnailCue cue;
      do {
         if (!cueIterator.hasNext()) {
            return null;
         }
         cue = (ThumbnailCue)cueIterator.next();
      } while(time < cue.start || time > cue.end || !this.thumbnailBitmaps.containsKey(cue.url));
      Bitmap bitmap = (Bitmap)this.thumbnailBitmaps.get(cue.url);
      SpriteRegion spriteRegion = cue.region;
      return spriteRegion != null ? Bitmap.createBitmap(bitmap, spriteRegion.x, spriteRegion.y, spriteRegion.width, spriteRegion.height) : bitmap;
   }

   public final void loadThumbnails(String webVttData) {
      String webVttUrl = this.webVttUrl;
      List list = new ArrayList();
      // The parser fills a new list that replaces the old one as a whole, rather than adding to
      // the previous cues.
      WebVttParser.parseCues(webVttData, webVttUrl, list);
      this.cues = list;
      List imageUrls = new ArrayList();
      Iterator cues = this.cues.iterator();
      while(cues.hasNext()) {
         ThumbnailCue cue = (ThumbnailCue)cues.next();
         // Many cues often share one sprite sheet, so each URL is requested only once.
         if (!imageUrls.contains(cue.url)) {
            imageUrls.add(cue.url);
         }
      }
      Iterator urls = imageUrls.iterator();

      while(urls.hasNext()) {
         String imageUrl = (String)urls.next();
         RequestQueue requestQueue = VolleyLifecycleQueue.getRequestQueue(this.context);
         // The maximum width and height of 0 tell Volley not to scale the image. A decoded image
         // is cached only if the track has not changed since the request was made.
         ImageRequest imageRequest = new ImageRequest(imageUrl, response -> {
            if (Objects.equals(webVttUrl, this.webVttUrl)) {
               this.onImageLoaded(imageUrl, response);
            }
         }, 0, 0, ImageView.ScaleType.CENTER, null, error -> this.onImageError(imageUrl, error));
         requestQueue.add(imageRequest);
      }
   }

   public final void onVolleyError(VolleyError error) {
      Log.e("JWPlayer", "Error loading webVttData for: " + this.webVttUrl);
   }

   @Override
   public final void onPlaylistItem(PlaylistItemEvent event) {
      List list = event.getPlaylistItem().getTracks();
      this.thumbnailBitmaps.clear();
      // Reset before the scan, so an item without a thumbnails track leaves this null.
      this.webVttUrl = null;
      Iterator captions = list.iterator();

      while (captions.hasNext()) {
         Caption caption = (Caption)captions.next();
         if (caption.getKind() == CaptionType.THUMBNAILS) {
            this.webVttUrl = caption.getFile();
            RequestQueue queue = VolleyLifecycleQueue.getRequestQueue(this.context);
            String requestUrl = this.webVttUrl;
            // Method 0 is a Volley GET. If an item has several thumbnails tracks, each one is
            // requested, but only the last keeps webVttUrl, so only its response passes the check.
            StringRequest request = new StringRequest(0, requestUrl, response -> {
               if (Objects.equals(requestUrl, this.webVttUrl)) {
                  this.loadThumbnails(response);
               }
            }, this::onVolleyError);
            queue.add(request);
         }
      }

   }

   public final void onImageLoaded(String url, Bitmap response) {
      this.thumbnailBitmaps.put(url, response);
   }

   public final void onImageError(String url, VolleyError error) {
      Log.e("JWPlayer", "Error requesting image for thumbnails from url: " + url);
   }
}
