/*
 * Shows Disqus comments in the base fragment's web view and routes its page events through a
 * DisqusWebViewClient made in onCreate. Back presses reload the client's comments URL, but only
 * while the client reports login mode. JavaScript, pre-raster and third-party cookie settings are
 * applied in onViewCreated before the base class's onViewCreated runs.
 */
package com.melvetix.android.vnext.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.melvetix.android.vnext.fragments.base.BaseWebViewFragment;
import com.melvetix.android.vnext.presenters.base.BaseWebViewFragmentClient;
import com.melvetix.android.vnext.support.cms.DisqusWebViewClient;

@FragmentWithArgs
public class DisqusWebViewFragment extends BaseWebViewFragment {

    /**
     * Created in onCreate and handed to the base class through getBaseWebViewClient. Methods that
     * read it fail if they are called before onCreate.
     */
    private DisqusWebViewClient disqusWebViewClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        disqusWebViewClient = new DisqusWebViewClient();
    }

    @Override
    public void goBack() {

        // Loads the comments page again instead of stepping back through history, so leaving the
        // login screen always lands on the comments.
        webView.loadUrl(disqusWebViewClient.getCommentsUrl());
    }

    @Override
    public boolean canGoBack() {

        // Only the Disqus login screen needs to return to the comments screen on back
        return disqusWebViewClient.getIsInLoginMode();
    }

    /**
     * JavaScript is switched on here, which is why the lint warning for it is suppressed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();

        // Offscreen pre-rastering exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webSettings.setOffscreenPreRaster(true);
        }

        webSettings.setJavaScriptEnabled(true);

        // Third-party cookie control exists only from API 21. Earlier versions are left on their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    @Override
    protected BaseWebViewFragmentClient getBaseWebViewClient() {

        // Returns the same instance on every call. The result is null before onCreate has run.
        return disqusWebViewClient;
    }

    // ANDROID OVERRIDES

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // The settings go in first so they are already in place while the base class finishes
        // setting up the view.
        setupWebView();
        super.onViewCreated(view, savedInstanceState);
    }
}
