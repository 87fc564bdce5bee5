/*
 * Tracks which player provider the web page reports as active. The page calls setActiveProvider
 * through a JavaScript interface that is registered on the handler's thread. Listeners are then
 * notified on that same handler.
 */
package com.jwplayer.analytics;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.bridge.providers.PlayerProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ProviderTracker implements ActiveProviderSource {

    public final List providers;
    public final Handler handler;
    public PlayerProvider activeProvider;

    /**
     * Duplicate listeners are ignored, and adding or removing one during notification does not
     * change the pass in progress.
     */
    public final CopyOnWriteArraySet listeners =
            new CopyOnWriteArraySet<>();

    public ProviderTracker(List providerList, Handler mainHandler, WebView webView) {
        this.providers = providerList;
        this.handler = mainHandler;
        // The list must not be empty; its first provider stays active until the page names
        // another.
        this.activeProvider = (PlayerProvider) providerList.get(0);
        mainHandler.post(() -> addJsInterface(webView));
    }

    public final void addJsInterface(WebView webView) {
        webView.addJavascriptInterface(this, "activeProviderTracker");
    }

    @JavascriptInterface
    public final void setActiveProvider(String providerId) {
        // Every provider is checked, so with duplicate ids the last match wins. An unknown id
        // keeps the current provider, but listeners are still notified.
        for (PlayerProvider provider : (List<PlayerProvider>) providers) {
            String id = provider.getProviderId();
            if (id != null && id.equals(providerId)) {
                activeProvider = provider;
            }
        }
        // JavaScript calls arrive on a WebView thread, so listeners are notified on the handler's thread.
        handler.post(this::notifyListeners);
    }

    @Override
    public final void addListener(ProviderListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void removeListener(ProviderListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final PlayerProvider getActiveProvider() {
        return activeProvider;
    }

    public final void notifyListeners() {
        for (ProviderListener listener : (CopyOnWriteArraySet<ProviderListener>) listeners) {
            listener.onActiveProviderChanged(activeProvider);
        }
    }
}
