/*
 * Receives RemoteMediaClient status and progress callbacks for a cast session. It holds the
 * player, the position and duration dispatchers, the CastStateSender and CastSupport for that
 * work. The constructor registers this object with the remote client, so callbacks start as soon
 * as it is built. onProgressUpdated ignores its arguments.
 */
package com.jwplayer.cast;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.jwplayer.pub.api.JWPlayer;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;

public final class CastMediaCallback extends RemoteMediaClient.Callback implements RemoteMediaClient.ProgressListener {
    public final EventDispatcher durationSource;
    public boolean loaded;
    public final JWPlayer player;
    public int progressTicks = 0;
    public final EventDispatcher positionSource;
    public final RemoteMediaClient remoteClient;
    public final CastStateSender castStateSender;
    public final CastSupport castSupport;

    public CastMediaCallback(CastContext castContext, RemoteMediaClient remoteMediaClient, CastStateSender castStateSender, EventDispatcher positionDispatcher, EventDispatcher durationDispatcher, CastSupport castSupport, JWPlayer player) {
        this.remoteClient = remoteMediaClient;
        this.castStateSender = castStateSender;
        this.castSupport = castSupport;
        this.player = player;
        this.positionSource = positionDispatcher;
        this.durationSource = durationDispatcher;
        // Registration comes last, after every field is assigned, so a callback arriving at once
        // finds a complete object.
        remoteMediaClient.registerCallback(this);
    }

    @Override
    public void onProgressUpdated(long progressMs, long durationMs) {
    }
}
