/*
 * Routes setup events: SETUP to onPlayerConfig with a PlayerConfigEvent, READY to onReady and
 * SETUP_ERROR to onSetupError. No ad-break filter applies, so each is delivered whenever it is
 * posted. Every listener in a case is cast to that case's interface.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.player.events.internal.PlayerConfigEvent;
import com.jwplayer.core.events.internal.PlayerInternalEvents$PlayerConfigListener;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnReadyListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnSetupErrorListener;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

import java.util.Set;

public final class SetupEventDispatcher extends BaseEventDispatcher {
  public SetupEventDispatcher(final Handler handler) {
    super(handler);
  }

  @Override // com.longtailvideo.jwplayer.events.dispatch.BaseEventDispatcher
  public final void dispatch(final Enum setupEventType, final Set targetListeners, final Event eventObject) {
    switch ((SetupEventType) setupEventType) {
      // SETUP carries a PlayerConfigEvent rather than a class from the public events package. Its
      // listeners must implement PlayerInternalEvents$PlayerConfigListener or the cast in the loop
      // fails.
      case SETUP:
        PlayerConfigEvent configEvent = (PlayerConfigEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((PlayerInternalEvents$PlayerConfigListener)listener).onPlayerConfig(configEvent);
        }
        break;
      case READY:
        ReadyEvent readyEvent = (ReadyEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnReadyListener)listener).onReady(readyEvent);
        }
        break;
      case SETUP_ERROR:
        // A listener that throws ends the loop, so later listeners miss this error.
        SetupErrorEvent errorEvent = (SetupErrorEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnSetupErrorListener)listener).onSetupError(errorEvent);
        }
        break;
      // Other SetupEventType values are ignored.
      default:
        break;
    }
  }
}
