/*
 * Pushes the string form of b_3 to ad sessions as a not-visible update. doInBackground builds the
 * string off the main thread. a(String) then marks each matching session's publisher
 * AD_STATE_NOTVISIBLE and sends it that string, and finally lets the base class notify its
 * listener.
 */
package com.iab.omid.library.jwplayer.h.a;

import com.iab.omid.library.jwplayer.b.m;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class e extends com.iab.omid.library.jwplayer.h.a.a {

    public e(b.b_2 callback, HashSet<String> adSessionIds, JSONObject json, long timeStamp) {
        super(callback, adSessionIds, json, timeStamp);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return b_3.toString();
    }

    @Override
    public final void onPostExecute(Object json) {
        a((String) json);
    }

    @Override
    public final void a(String json) {
        com.iab.omid.library.jwplayer.c.a registry = com.iab.omid.library.jwplayer.c.a.a();
        if (registry != null) {
            for (m session : Collections.unmodifiableCollection(registry.a)) {
                if (a_3.contains(session.g)) {
                    com.iab.omid.library.jwplayer.g.a publisher = session.d;
                    // Only publishers whose e_2 does not exceed c and that are not already
                    // not-visible get the call, so running the task again sends nothing twice.
                    if (c >= publisher.e_2 && publisher.d_3 != com.iab.omid.library.jwplayer.g.a.a_2.AD_STATE_NOTVISIBLE) {
                        publisher.d_3 = com.iab.omid.library.jwplayer.g.a.a_2.AD_STATE_NOTVISIBLE;
                        com.iab.omid.library.jwplayer.c.e.a().a(publisher.a_3.get(), "setNativeViewHierarchy", json);
                    }
                }
            }
        }
        super.a(json);
    }
}
