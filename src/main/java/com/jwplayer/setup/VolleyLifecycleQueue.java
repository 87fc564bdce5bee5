/*
 * Holds one lazily created, process-wide Volley request queue and starts or stops it with
 * lifecycle events.
 */
package com.jwplayer.setup;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jwplayer.lifecycle.OnStartListener;
import com.jwplayer.lifecycle.OnStopListener;

public final class VolleyLifecycleQueue implements OnStartListener, OnStopListener {

    public static RequestQueue queue;

    public static RequestQueue getRequestQueue(Context context) {
        // Only the first call's context builds the queue; later contexts are ignored.
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
            return queue;
        }
        return queue;
    }

    public static StringRequest createStringRequest(String url) {
        // Responses and errors are dropped and caching is off. The request is returned unqueued,
        // so callers add it themselves.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, s -> {
        }, volleyError -> {
        });
        stringRequest.setShouldCache(false);
        return stringRequest;
    }

    @Override
    public final void onStart() {
        // getRequestQueue must have run first, because the queue is created only there.
        queue.start();
    }

    @Override
    public final void onStop() {
        queue.stop();
    }
}
