package com.iab.omid.library.jwplayer.h.a;

/**
 * Task which clears the JSON held by its callback.
 */
public final class d extends b {

    public d(b.b_2 callback) {
        super(callback);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Clears the stored JSON; returning null still notifies the listener.
        e_2.a(null);
        return null;
    }

}
