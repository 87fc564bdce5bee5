/*
 * Registers, unregisters and posts events by enum type; the boolean results report whether the
 * listener set changed.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;

public interface EventDispatcher {
  boolean addListener(Enum eventType, EventListener eventListener);

  void post(Enum eventType, Event event);

  boolean removeListener(Enum eventType, EventListener eventListener);
}
