/*
 * Holds a Cast remote media client callback tied to a CastPlayerBridge, keeping that client, the
 * bridge and a boolean given at construction.
 */
package com.jwplayer.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastPlayerBridge$1 extends RemoteMediaClient.Callback {
    public final RemoteMediaClient client;
    public final CastPlayerBridge castPlayerBridge;
    public final boolean flag;

    public CastPlayerBridge$1(CastPlayerBridge castPlayerBridge, RemoteMediaClient client, boolean flag) {
        super();
        this.castPlayerBridge = castPlayerBridge;
        this.client = client;
        this.flag = flag;
    }

}
