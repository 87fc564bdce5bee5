/*
 * Wraps a list of event-message metadata in an event that carries the player recorded at
 * initialization, meant for the registered listeners.
 */
package com.longtailvideo.jwplayer.metadata;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.EventMessageMetadataEvent;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MetadataDispatcher implements JWPlayer.PlayerInitializationListener
{
    /**
     * A copy-on-write set ignores duplicate listeners and lets iteration run on a snapshot while
     * others register.
     */
    public Set listeners = new CopyOnWriteArraySet<>();
    public JWPlayer player;

    @Override
    public final void onPlayerInitialized(JWPlayer jwPlayer)
    {
        this.player = jwPlayer;
    }

    public final void dispatchMetadata(List metadata)
    {
        EventMessageMetadataEvent event = new EventMessageMetadataEvent(player, metadata);
        Iterator it = listeners.iterator();
        // A registered listener cannot be notified; it fails with an exception.
        if (it.hasNext()) {
            throw null;
        }
    }
}
