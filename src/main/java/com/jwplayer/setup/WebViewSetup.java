/*
 * Configures a player WebView and creates the helpers that talk to it. Each setting is posted as a
 * separate task to the handler, which runs them in posting order on its thread. The bridges, asset
 * loader and web view client are built right away on the calling thread. Setting the client is the
 * last task posted, so it is installed after every other setting. The client, the bridges and the
 * bridge handler are returned together in WebViewComponents.
 */
package com.jwplayer.setup;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import androidx.webkit.WebViewAssetLoader;

import com.longtailvideo.jwplayer.BuildFlags;
import com.longtailvideo.jwplayer.bridge.DefaultWebBridgeHandler;
import com.longtailvideo.jwplayer.bridge.WebBridgeHandler;
import com.longtailvideo.jwplayer.bridge.WebSession;
import com.longtailvideo.jwplayer.bridge2.InitializationBridge;
import com.longtailvideo.jwplayer.bridge2.WebResultBridge;
import com.longtailvideo.jwplayer.bridge.js.config.Dispatchers;
import com.longtailvideo.jwplayer.bridge.js.web.ScriptResource;
import com.longtailvideo.jwplayer.bridge.js.web.WebChromeListener;
import com.longtailvideo.jwplayer.bridge.webview.PlayerWebChromeClient;
import com.longtailvideo.jwplayer.bridge.webview.PlayerWebViewClient;
import com.longtailvideo.jwplayer.configuration.ConfigHolder;
import com.longtailvideo.jwplayer.player.UserAgentUtil;

import java.util.Iterator;
import java.util.List;

public final class WebViewSetup {

    public static final class WebViewComponents {
        public final PlayerWebViewClient client;
        public final InitializationBridge bridge;
        public final WebBridgeHandler settings;
        public final WebResultBridge viewController;

        public WebViewComponents(PlayerWebViewClient client,
                                 InitializationBridge bridge, WebBridgeHandler settings,
                                 WebResultBridge viewController) {
            this.client = client;
            this.bridge = bridge;
            this.settings = settings;
            this.viewController = viewController;
        }
    }

    public static WebViewComponents setUpWebView(WebView webView, Context context, Handler handler,
                                           Dispatchers.Bundle layoutConfigs,
                                           ConfigHolder configHolder,
                                           WebChromeListener callback,
                                           WebSession webSession) {

        webView.setBackgroundColor(Color.TRANSPARENT);

        // Web contents debugging and wide viewport are enabled when the debug flag is on or the
        // release flag is off.
        if (BuildFlags.debug || !BuildFlags.release) {
            handler.post(() -> WebView.setWebContentsDebuggingEnabled(true));
            handler.post(() -> webView.getSettings().setUseWideViewPort(true));
        }

        handler.post(() -> webView.setLayerType(View.LAYER_TYPE_HARDWARE, null));

        handler.post(() -> webView.getSettings().setJavaScriptEnabled(true));
        handler.post(
                () -> webView.getSettings().setUserAgentString(UserAgentUtil.getUserAgent(context)));
        handler.post(() -> webView.getSettings().setDomStorageEnabled(true));
        handler.post(() -> webView.setHorizontalScrollBarEnabled(false));
        handler.post(() -> webView.setVerticalScrollBarEnabled(false));
        handler.post(() -> webView.getSettings().setMediaPlaybackRequiresUserGesture(false));
        // The chrome client reports to the primary error dispatcher and to the given listener.
        handler.post(() -> webView.setWebChromeClient(
                new PlayerWebChromeClient(layoutConfigs.primary.errorEvents, callback)));

        InitializationBridge initializationBridge =
                new InitializationBridge(context, webView, handler,
                        webSession);
        WebResultBridge viewController = new WebResultBridge(handler, webView);

        WebBridgeHandler bridgeHandler = new DefaultWebBridgeHandler();

        // Script contents are joined in list order with no separator; an empty list yields an
        // empty string that the client still receives.
        List list = layoutConfigs.general.scriptResources;

        StringBuilder resources = new StringBuilder();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            resources.append(((ScriptResource) it.next()).getContent());
        }
        final String data = resources.toString();

        // Requests under /assets/ on this fixed domain are served from the app's assets.
        final WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .setDomain("intercept.example")
                .addPathHandler("/assets/",
                        new WebViewAssetLoader.AssetsPathHandler(context))
                .build();

        final PlayerWebViewClient client =
                new PlayerWebViewClient(context, assetLoader, configHolder,
                        data);
        // The client object is returned before this task runs, so callers may hold it before the
        // WebView uses it.
        handler.post(() -> webView.setWebViewClient(client));

        return new WebViewComponents(client, initializationBridge, bridgeHandler,
                viewController);
    }
}
