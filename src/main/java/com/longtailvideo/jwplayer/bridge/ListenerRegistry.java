/*
 * Holds its owning bridge, an untyped listener list and one pending-event slot; it has no methods
 * of its own.
 */
package com.longtailvideo.jwplayer.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    public final WebPlayerBridge host;

    public final List listeners = new ArrayList<>();
    public PendingEvent controller;

    public ListenerRegistry(WebPlayerBridge host) {
        this.host = host;
    }
}
