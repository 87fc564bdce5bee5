/*
 * Keeps one listener set per event type and runs the subclass's dispatch for each posted event on
 * the given Handler's thread. Sets are keyed by the enum's ordinal alone, so two enum types used
 * on one dispatcher would share sets for equal ordinals. addListener and removeListener check the
 * listener against the type's declared listener class before changing the set. Because every set
 * is a CopyOnWriteArraySet, subclass loops iterate a snapshot: a listener removed during delivery
 * may still get the current event, and changes never throw ConcurrentModificationException.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.longtailvideo.jwplayer.events.core.type.EventType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class BaseEventDispatcher implements EventDispatcher {
  public final Handler handler;
  /**
   * Maps Integer ordinals to CopyOnWriteArraySet instances; entries are created lazily and never
   * removed, even after a set becomes empty.
   */
  public final Map listenersByType = new HashMap();

  public BaseEventDispatcher(final Handler handler) {
    this.handler = handler;
  }

  public abstract void dispatch(Enum eventType, Set set, Event event);

  @Override // com.longtailvideo.jwplayer.events.dispatch.EventDispatcher
  public final void post(Enum eventType, Event eventObject) {
    // The lookup happens on the caller's thread, but the task keeps the same set object, so adds
    // and removes made before it runs still affect who is notified.
    Set set = (Set) this.listenersByType.get(eventType.ordinal());
    // Nothing is posted when no listener is registered for the type.
    if (set == null || set.size() == 0) {
      return;
    }
    // deliver the event to the listeners on the handler's thread
    this.handler.post(() -> dispatch(eventType, set, eventObject));
  }

  @Override // com.longtailvideo.jwplayer.events.dispatch.EventDispatcher
  public final boolean addListener(Enum eventType, EventListener listener) {
    // Throws RuntimeException for a listener that does not implement the expected interface;
    // set.add returns false if the listener was already registered for this type.
    checkListenerType(eventType, listener);
    int typeKey = eventType.ordinal();
    ensureSetExists(typeKey);
    CopyOnWriteArraySet set = (CopyOnWriteArraySet) this.listenersByType.get(typeKey);
    Objects.requireNonNull(set);
    return set.add(listener);
  }

  @Override // com.longtailvideo.jwplayer.events.dispatch.EventDispatcher
  public final boolean removeListener(Enum eventType, EventListener listener) {
    checkListenerType(eventType, listener);
    int typeKey = eventType.ordinal();
    // Creating a set even on removal means removing from an unused type returns false rather than
    // failing.
    ensureSetExists(typeKey);
    CopyOnWriteArraySet set = (CopyOnWriteArraySet) this.listenersByType.get(typeKey);
    Objects.requireNonNull(set);
    return set.remove(listener);
  }

  public static void checkListenerType(Enum eventType, EventListener listener) {
    // The enum must implement EventType or this cast throws ClassCastException. Example: a Foo
    // listener checked against a Bar interface produces the message "Foo must implement the Bar
    // interface!".
    Class listenerClass = ((EventType) eventType).getListenerClass();
    if (!listenerClass.isInstance(listener)) {
      String listenerClassName = listener.getClass().getSimpleName();
      String expectedListenerClassName = listenerClass.getSimpleName();
      throw new RuntimeException(new StringBuilder(listenerClassName).append(" must implement the ").append(expectedListenerClassName).append(" interface!").toString());
    }
  }

  private void ensureSetExists(int typeKey) {
    if (this.listenersByType.get(typeKey) == null) {
      this.listenersByType.put(typeKey, new CopyOnWriteArraySet());
    }
  }
}
