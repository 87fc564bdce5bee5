/*
 * Follows the same flow as the not-visible task, but for the visible state and with a change check
 * first. doInBackground returns null when e.b.b(b_3, stored JSON) is true. Otherwise it stores b_3
 * in the callback and returns its string, and a(String) marks matching sessions AD_STATE_VISIBLE
 * and sends them that string.
 */
package com.iab.omid.library.jwplayer.h.a;

import android.text.TextUtils;

import com.iab.omid.library.jwplayer.b.m;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class f extends com.iab.omid.library.jwplayer.h.a.a {

    public f(b.b_2 callback, HashSet<String> adSessionIds, JSONObject json, long timeStamp) {
        super(callback, adSessionIds, json, timeStamp);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        if (com.iab.omid.library.jwplayer.e.b.b(b_3, e_2.a())) {
            // A null result makes a(String) skip every session, but the base listener is still
            // notified.
            return null;
        }
        e_2.a(b_3);
        return b_3.toString();
    }


    @Override
    public final void onPostExecute(Object json) {
        a((String) json);
    }

    @Override
    public final void a(String json) {
        if (!TextUtils.isEmpty(json)) {
            com.iab.omid.library.jwplayer.c.a registry = com.iab.omid.library.jwplayer.c.a.a();
            if (registry != null) {
                for (m session : Collections.unmodifiableCollection(registry.a)) {
                    if (a_3.contains(session.g)) {
                        com.iab.omid.library.jwplayer.g.a publisher = session.d;
                        if (c >= publisher.e_2) {
                            // Unlike the not-visible task, the state is set and the call is sent
                            // even when the publisher is already visible.
                            publisher.d_3 = com.iab.omid.library.jwplayer.g.a.a_2.AD_STATE_VISIBLE;
                            com.iab.omid.library.jwplayer.c.e.a().a(publisher.a_3.get(), "setNativeViewHierarchy", json);
                        }
                    }
                }
            }
        }
        super.a(json);
    }
}
