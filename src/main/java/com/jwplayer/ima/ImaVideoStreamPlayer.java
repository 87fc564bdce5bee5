/*
 * Connects the JW Player playback stack to the IMA VideoStreamPlayer interface used for streams
 * with inserted ads. The constructor subscribes to provider creation, playlist item and play
 * events. Later, onPlayerCreated supplies the ExoPlayer wrapper and onProviderCreated supplies the
 * playback controller. loadUrl completes a pending stream request once, and pause, resume and seek
 * are passed to the event hub. Content progress is reported only between a play event and the next
 * playlist item. ID3 and emsg metadata from the player is passed to every registered IMA callback
 * as user text.
 */
package com.jwplayer.ima;

import android.net.Uri;

import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.jwplayer.core.EventHub;
import com.jwplayer.analytics.ActiveProviderSource;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlayListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistItemListener;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.core.providers.MediaProvider;
import com.longtailvideo.jwplayer.listeners.PlayerCreationListener;
import com.longtailvideo.jwplayer.player.ExoPlayerWrapper;
import com.longtailvideo.jwplayer.player.PlaybackController;
import com.longtailvideo.jwplayer.util.media.StreamTypes;

import java.util.List;

public final class ImaVideoStreamPlayer implements Player.Listener, VideoStreamPlayer, ActiveProviderSource.ProviderListener, VideoPlayerEvents$OnPlayListener, VideoPlayerEvents$OnPlaylistItemListener, PlayerCreationListener {
   /**
    * Registered IMA callbacks. addCallback and removeCallback change this caller-supplied list in
    * place, and onMetadata notifies every entry in it.
    */
   public final List callbacks;

   public final ActiveProviderSource eventBus;

   public final EventHub eventHub;

   public PlaybackController playback;

   public final ImaDaiManager.Logger2 logger;

   public ExoPlayerWrapper playerState;

   /**
    * Set to true by a play event and back to false by a new playlist item. While it is false,
    * getContentProgress reports that the time is not ready.
    */
   public boolean contentPlaying = false;
   /**
    * Set in loadUrl from the stream type inferred from the URL. Only the value 2 changes how
    * getContentProgress computes the position.
    */
   public int progressMode = 3;
   /**
    * A one-shot callback. loadUrl completes it and then clears it, so later loadUrl calls do
    * nothing until the field is assigned again.
    */
   public ImaDaiManager.AdRequestCallback seekListener;
   /**
    * A reused object that Timeline.getPeriod fills in, so a progress query does not create a new
    * one.
    */
   public Timeline.Period period = new Timeline.Period();

   /**
    * Registration happens here, so events start arriving as soon as the object is built.
    */
   public ImaVideoStreamPlayer(List callbacks, ImaDaiManager.Logger2 logger, ActiveProviderSource eventBus, EventDispatcher dispatcher, EventDispatcher playbackDispatcher, EventHub eventHub) {
      this.logger = logger;
      this.callbacks = callbacks;
      this.eventBus = eventBus;
      this.eventHub = eventHub;
      eventBus.addListener(this);
      dispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
      playbackDispatcher.addListener(PlaybackEventType.PLAY, this);
   }

   @Override
   public final void loadUrl(String streamUrl, List subtitles) {
      // Without a pending callback the URL is ignored. The progress mode is worked out first
      // because the LoadedStream it builds carries that mode.
      if (this.seekListener != null) {
         this.progressMode = StreamTypes.toProgressMode(StreamTypes.inferStreamType(Uri.parse(streamUrl)));
         this.seekListener.onRequestFinished(new LoadedStream(streamUrl, true, this.progressMode));
         this.seekListener = null;
      }
   }

   @Override
   public final void addCallback(VideoStreamPlayerCallback callback) {
      this.callbacks.add(callback);
   }

   @Override
   public final void removeCallback(VideoStreamPlayerCallback callback) {
      this.callbacks.remove(callback);
   }

   @Override
   public final void pause() {
      this.eventHub.pause();
   }

   @Override
   public final void resume() {
      this.eventHub.resume();
      // The playback controller exists only after onProviderCreated. Until then, resume only
      // notifies the event hub.
      if (this.playback != null) {
         this.playback.play();
      }
   }

   @Override
   public final void seek(long time) {
      // The IMA time is passed to the event hub as a double with its value unchanged.
      this.eventHub.seek((double)time);
      ImaDaiManager.Logger2 logger = this.logger;
      if (logger != null) {
         logger.log("seek");
      }
   }

   @Override
   public final VideoProgressUpdate getContentProgress() {
      if (this.playerState != null && this.contentPlaying) {
         long position = this.playerState.getCurrentPosition();
         // In mode 2 the position is made relative to the current period. For example, a window
         // position of 90000 ms in a period whose window offset is 30000 ms is reported as 60000.
         // An empty timeline leaves the raw position.
         if (this.progressMode == 2) {
            // Report the position relative to the start of the current period
            position = this.playerState.getCurrentPosition();
            Timeline timeline = this.playerState.getCurrentTimeline();
            if (!timeline.isEmpty()) {
               position -= timeline.getPeriod(this.playerState.getCurrentPeriodIndex(), this.period).getPositionInWindowMs();
            }
         }
         // The duration comes from the player as it is and is not adjusted to the period.
         return new VideoProgressUpdate(position, this.playerState.getDuration());
      } else {
         return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
      }
   }

   @Override
   public final void onMetadata(Metadata metadata) {
      // Each ID3 TXXX text frame and each emsg event message goes to every callback as user text.
      // All other entry types are ignored.
      for (int i = 0; i < metadata.length(); i++) {
         Metadata.Entry entry = metadata.get(i);
         if (entry instanceof TextInformationFrame) {
            TextInformationFrame textFrame = (TextInformationFrame)entry;
            if ("TXXX".equals(textFrame.id)) {
               List callbacks = this.callbacks;
               int listenerCount = callbacks.size();
               for (int callbackIndex = 0; callbackIndex < listenerCount; callbackIndex++) ((VideoStreamPlayerCallback)callbacks.get(callbackIndex)).onUserTextReceived(textFrame.value);
            }
         } else if (entry instanceof EventMessage) {
            EventMessage eventMessage = (EventMessage)entry;
            // The message bytes are decoded with the platform default charset.
            String messageData = new String(eventMessage.messageData);
            List callbacks = this.callbacks;
            int listenerCount = callbacks.size();
            for (int callbackIndex = 0; callbackIndex < listenerCount; callbackIndex++) ((VideoStreamPlayerCallback)callbacks.get(callbackIndex)).onUserTextReceived(messageData);
         }
      }
   }

   @Override
   public final int getVolume() {
      // A fixed value; the player's real volume is not read.
      return 100;
   }

   @Override
   public final void onPlayerCreated(ExoPlayerWrapper state) {
      // Listening to the player is what sends its metadata to onMetadata. The wrapper is also kept
      // for progress queries.
      state.addListener(this);
      this.playerState = state;
   }

   @Override
   public final void onPlaylistItem(PlaylistItemEvent event) {
      this.contentPlaying = false;
   }

   @Override
   public final void onPlay(PlayEvent event) {
      this.contentPlaying = true;
   }

   @Override
   public final void onProviderCreated(MediaProvider provider) {
      this.playback = provider.getPlayback();
      this.playback.addListener(this);
   }

   @Override
   public final void onAdBreakStarted() {
      // The ad break and ad period notifications only write to the optional logger and change no
      // playback state.
      ImaDaiManager.Logger2 logger = this.logger;
      if (logger != null) {
         logger.log("Ad Break Started\n");
      }
   }

   @Override
   public final void onAdBreakEnded() {
      ImaDaiManager.Logger2 logger = this.logger;
      if (logger != null) {
         logger.log("Ad Break Ended\n");
      }
   }

   @Override
   public final void onAdPeriodStarted() {
      ImaDaiManager.Logger2 logger = this.logger;
      if (logger != null) {
         logger.log("Ad Period Started\n");
      }
   }

   @Override
   public final void onAdPeriodEnded() {
      ImaDaiManager.Logger2 logger = this.logger;
      if (logger != null) {
         logger.log("Ad Period Ended\n");
      }
   }
}
