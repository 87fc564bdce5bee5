/*
 * Relays WebView load progress to a BaseWebViewFragment while one is attached; after
 * detachFragment, progress still reaches the superclass but no fragment.
 */
package com.melvetix.android.vnext.presenters.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melvetix.android.vnext.fragments.base.BaseWebViewFragment;

/**
 * A {@link WebChromeClient} for a {@link BaseWebViewFragment}.
 */
public class BaseWebChromeFragmentClient extends WebChromeClient {

    private BaseWebViewFragment fragment;

    public void attachFragment(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    public void detachFragment() {
        this.fragment = null;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // WebView can report progress (0 to 100) after the fragment is detached, so a null
        // fragment is skipped.
        if (fragment != null) {
            fragment.setProgressBarPercentage(newProgress);
        }
    }

}
