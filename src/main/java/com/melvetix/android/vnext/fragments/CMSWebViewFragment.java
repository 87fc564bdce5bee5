/*
 * Web view fragment that opens a news page built from a fixed root URL plus an optional path. It
 * enables JavaScript and exposes itself to page scripts as a bridge. When a page script reports a
 * comments URL, the call is moved to the main thread and passed to the presenter taken from the
 * web view client, so both use one presenter. The start page loads only on first creation, not
 * when the view is recreated from saved state.
 */
package com.melvetix.android.vnext.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.melvetix.android.vnext.fragments.base.BaseWebViewFragment;
import com.melvetix.android.vnext.presenters.CMSFragmentPresenter;
import com.melvetix.android.vnext.presenters.base.BaseWebViewFragmentClient;
import com.melvetix.android.vnext.support.MelvetixUrl;
import com.melvetix.android.vnext.support.cms.CMSWebViewClient;
import com.melvetix.android.vnext.support.utils.DebugUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@FragmentWithArgs
public class CMSWebViewFragment extends BaseWebViewFragment {

    @Arg(required = false)
    String startPath;

    private CMSWebViewClient cmsWebViewClient;
    private CMSFragmentPresenter presenter;

    /**
     * startPath is appended to this root as plain text, with no separator added.
     */
    protected String ROOT_URL = "https://www.newsapp.example/news";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cmsWebViewClient = new CMSWebViewClient(getContext());
        // Takes the client's presenter so that bridge callbacks reach the same presenter the
        // client owns.
        presenter = cmsWebViewClient.getPresenter();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        // Offscreen pre-raster exists only from API 23 and third-party cookie control only from
        // API 21, which is why both calls are version-guarded.
        if (Build.VERSION.SDK_INT >= 23) {
            webSettings.setOffscreenPreRaster(true);
        }
        // Registers this fragment under the name AndroidAppBridge. Pages can call only methods
        // marked @JavascriptInterface, such as setCommentsUrl.
        webView.addJavascriptInterface(this, "AndroidAppBridge");
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    @SuppressWarnings("unused") /* Called from Javascript */
    @JavascriptInterface
    public void setCommentsUrl(final String commentsUrl) {
        // Bridge methods run on a WebView background thread, so the callable is subscribed on the
        // main thread before it touches the presenter. The returned null is just the callable's
        // ignored result.
        Observable.fromCallable(() -> {
            presenter.onHasCommentsUrl(commentsUrl);
            return null;
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe();
    }

    @Override
    protected BaseWebViewFragmentClient getBaseWebViewClient() {
        return cmsWebViewClient;
    }

    private void loadStartingUrl() {
        // A null startPath loads the root itself. Otherwise the path is appended as is, so /world
        // yields the root followed by /world.
        MelvetixUrl url =
                MelvetixUrl.parse(ROOT_URL + (startPath == null ? "" : startPath));
        // A URL that parses but is not a news URL is reported and still loaded. Only a null parse
        // result stops the load.
        if (url == null || !url.isNews()) {
            DebugUtils.debugIllegalState("Invalid Newsapp News URL passed to CMS");
        }
        if (url == null) {
            return;
        }
        loadUrl(url.getMobileUrl().toString());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The settings and the bridge are applied before the superclass handles the view.
        setupWebView();
        super.onViewCreated(view, savedInstanceState);
        // Skipped when restoring, so a recreated view does not reload the start page.
        if (savedInstanceState == null) {
            loadStartingUrl();
        }
    }
}
