/*
 * Declares ways to fire events by name: singly, with a boolean flag, or as a list.
 */
package com.longtailvideo.jwplayer.bridge;

import java.util.List;

public interface EventDispatcher {

    void dispatchEvent(String eventName);

    void dispatchEventWithFlag(String eventName, boolean flag);

    void dispatchEvents(List eventList);
}
