/*
 * Delivers playback events to their listener interfaces behind the ad-break filter of
 * AdAwareEventHandler: PLAY, PAUSE, BUFFER, IDLE, COMPLETE, FIRST_FRAME, ERROR, WARNING and
 * PLAYBACK_RATE_CHANGED. ERROR and WARNING are the exempt types. During an IMA DAI ad break they
 * still reach notifyListeners, while every other type is dropped until AD_BREAK_END or a new
 * playlist item. Most cases cast the posted event to its class and every listener to the matching
 * interface. WARNING instead passes only the first listener to m.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import androidx.appcompat.app.ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0;

import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.WarningEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnBufferListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnCompleteListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnErrorListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnFirstFrameListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnIdleListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPauseListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlayListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaybackRateChangedListener;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;

import java.util.Iterator;
import java.util.Set;

public final class VideoPlayerEventDispatcher extends AdAwareEventHandler {
  public VideoPlayerEventDispatcher(final Handler handler, final PlaylistEventDispatcher playlistEventHandler, final AdEventDispatcher adEventDispatcher) {
    // These two types make up eventTypes. Adding a type here keeps it flowing during a DAI break,
    // and removing ERROR would drop errors then.
    super(handler, playlistEventHandler, adEventDispatcher, new PlaybackEventType[]{PlaybackEventType.ERROR,
        PlaybackEventType.WARNING});
  }

  @Override // com.longtailvideo.jwplayer.events.dispatch.AdAwareEventHandler
  public final void notifyListeners(final Enum eventType, final Set targetListeners, final Event eventObject) {
    // An enum that is not a PlaybackEventType fails this cast with ClassCastException on the
    // handler's thread.
    switch ((PlaybackEventType) eventType) {
      // PLAY and the types through FIRST_FRAME arrive here only outside a DAI ad break; inside
      // one, dispatch returns before calling this method.
      case PLAY:
        PlayEvent event = (PlayEvent)eventObject;
        // The loop reads a snapshot of the set, so a listener that unregisters in onPlay still
        // finishes this round.
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnPlayListener)listener).onPlay(event);
        }
        break;
      case PAUSE:
        PauseEvent event2 = (PauseEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnPauseListener)listener).onPause(event2);
        }
        break;
      case BUFFER:
        BufferEvent event3 = (BufferEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnBufferListener)listener).onBuffer(event3);
        }
        break;
      case IDLE:
        IdleEvent event4 = (IdleEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnIdleListener)listener).onIdle(event4);
        }
        break;
      // A COMPLETE posted during a DAI break is dropped and not replayed when the break ends.
      case COMPLETE:
        CompleteEvent event5 = (CompleteEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnCompleteListener)listener).onComplete(event5);
        }
        break;
      case FIRST_FRAME:
        FirstFrameEvent event6 = (FirstFrameEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnFirstFrameListener) listener).onFirstFrame(event6);
        }
        break;
      // ERROR arrives whether or not an ad break is active, so onError may be called mid-break.
      case ERROR:
        ErrorEvent event7 = (ErrorEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnErrorListener)listener).onError(event7);
        }
        break;
      // WARNING is also exempt from suppression, so this path runs during ad breaks too.
      case WARNING: {
        WarningEvent event8 = (WarningEvent) eventObject;
        // this listener type has no implementation, so a registered listener fails the cast
        Iterator iterator = targetListeners.iterator();
        if (iterator.hasNext()) {
          ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m((EventListener) iterator.next());
          throw null;
        }
        break;
      }
      // PLAYBACK_RATE_CHANGED is not exempt, so a rate change during a DAI break is lost and
      // listeners learn of it only from a later event.
      case PLAYBACK_RATE_CHANGED:
        PlaybackRateChangedEvent event9 = (PlaybackRateChangedEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnPlaybackRateChangedListener) listener).onPlaybackRateChanged(event9);
        }
        break;
      // PlaybackEventType values without a case fall through silently.
      default:
        break;
    }
  }
}
