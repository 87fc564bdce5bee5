/*
 * Drives a BaseWebViewFragment's progress bar and refresh indicator from WebView page events, and
 * when a page finishes it saves cookies on the io scheduler. The fragment is set by attachFragment
 * and cleared by detachFragment, and every UI call checks it for null, so events after detach
 * reach only the superclass.
 */
package com.melvetix.android.vnext.presenters.base;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvetix.android.vnext.fragments.base.BaseWebViewFragment;
import com.melvetix.android.vnext.support.CookiePersistor;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * A basic {@link WebViewClient} for a {@link BaseWebViewFragment}.
 */
public class BaseWebViewFragmentClient extends WebViewClient {

    /**
     * Most recent cookie-save run, kept so that a new run starts only when none is still going.
     */
    private Subscription persistCookiesSubscription;

    private BaseWebViewFragment fragment;

    public void attachFragment(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    public void detachFragment() {
        this.fragment = null;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (fragment != null) {
            fragment.setProgressBarPercentage(0);
            fragment.showProgressBar();
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        if (fragment != null) {
            fragment.hideRefreshIndicator();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment != null) {
            fragment.hideProgressBar();
            fragment.hideRefreshIndicator();
        }
        // A subscription from subscribe() counts as unsubscribed once the save completes, so a
        // finished run lets the next page start another, while a run still in progress is not
        // duplicated.
        if (persistCookiesSubscription == null || persistCookiesSubscription.isUnsubscribed()) {
            persistCookiesSubscription = Observable.fromCallable(CookiePersistor::persist)
                .subscribeOn(Schedulers.io())
                .subscribe();
        }
    }

}
