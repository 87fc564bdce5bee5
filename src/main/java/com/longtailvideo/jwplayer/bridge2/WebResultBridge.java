/*
 * Lets page script push cue data and buffering notices to native listeners through a JavaScript
 * interface named WebResultHandler. The script-facing methods only post work to the handler from
 * the constructor. The dispatch methods then walk the listener sets on that handler's thread. Both
 * sets start empty, and with no listeners a dispatch does nothing.
 */
package com.longtailvideo.jwplayer.bridge2;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jwplayer.api.json.CueMarkerSerializer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Bridge handler for data requests/responses to and from a web-view
 */
public final class WebResultBridge {

    public Handler handler;
    public Set cueListeners;
    public Set bufferingListeners;

    public WebResultBridge(Handler mainHandler, WebView uiTarget) {
        this.handler = mainHandler;
        this.cueListeners = new HashSet();
        this.bufferingListeners = new HashSet();

        mainHandler.post(() -> this.attachTo(uiTarget));
    }

    public final void attachTo (WebView target) {
        target.addJavascriptInterface(this, "WebResultHandler");
    }

    @JavascriptInterface
    public final void getCues (String rawCues) {
        // Interface calls arrive on a WebView background thread, so listeners are reached through
        // the handler rather than from here.
        this.handler.post(() -> this.dispatchCues(rawCues));
    }

    public final void dispatchCues (String rawCues) {
        CueMarkerSerializer serializer = new CueMarkerSerializer();
        Iterator callbackIterator = this.cueListeners.iterator();
        // The JSON is parsed once per listener, so each listener gets its own list. An element
        // that is not a CueListener throws ClassCastException.
        while (callbackIterator.hasNext()) {
            ((WebResultCallbacks.CueListener)callbackIterator.next()).onCues(serializer.listFromJson(rawCues));
        }
    }

    @JavascriptInterface
    public final void handleBufferingState () {
        this.handler.post(() -> this.dispatchBufferingState());
    }

    public final void dispatchBufferingState () {
        Iterator callbackIterator = this.bufferingListeners.iterator();
        while (callbackIterator.hasNext()) {
            ((WebResultCallbacks.BufferingListener)callbackIterator.next()).onBuffering();
        }
    }
}
