/*
 * Hosts a WebView inside a swipe-to-refresh layout with a progress bar, and lets subclasses or the
 * application supply the WebViewClient and WebChromeClient. In onViewCreated it enables DOM
 * storage and JavaScript, makes pull-to-refresh reload the page, attaches this fragment to both
 * clients and restores saved history. onDestroyView detaches both clients again. The progress and
 * refresh-indicator methods are public so other code can drive them, and back navigation maps onto
 * the WebView's own history.
 */
package com.melvetix.android.vnext.fragments.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.melvetix.android.R;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.interfaces.OnBackPressListener;
import com.melvetix.android.vnext.presenters.base.BaseWebChromeFragmentClient;
import com.melvetix.android.vnext.presenters.base.BaseWebViewFragmentClient;
import com.melvetix.android.vnext.support.utils.DebugUtils;

@FragmentWithArgs
public class BaseWebViewFragment extends NextBaseFragment implements OnBackPressListener {
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    public @BindView(R.id.webview) WebView webView;
    @BindView(R.id.webview_progressbar) ContentLoadingProgressBar progressBar;

    /**
     * Both clients are kept so that onDestroyView detaches the same instances that onViewCreated
     * attached.
     */
    private BaseWebViewFragmentClient baseWebViewClient;
    private BaseWebChromeFragmentClient baseWebChromeClient;

    // true while the progress bar is shown
    boolean progressBarShown = false;

    /**
     * When false, showProgressBar and setProgressBarPercentage do nothing, while hideProgressBar
     * still hides the bar.
     */
    @Arg(required = false)
    public boolean showProgressBar = true;

    // Subclasses override these to supply their own browser clients.
    protected BaseWebViewFragmentClient getBaseWebViewClient() {
        return MelvetixApplication.getInstance().getBaseWebViewFragmentClient();
    }

    protected BaseWebChromeFragmentClient getBaseWebChromeClient() {
        return MelvetixApplication.getInstance().getBaseWebChromeFragmentClient();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is null once the views are unbound, for example when state is saved after the
        // view was destroyed, so nothing is saved then.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    public void loadUrl(String url) {
        if (webView == null) {
            DebugUtils.debugIllegalState("webview should not be null");
            return;
        }

        if (StringUtils.isBlank(url)) {
            DebugUtils.debugIllegalState("url should not be empty");
            return;
        }

        webView.loadUrl(url);
    }

    public void showProgressBar() {
        if (!showProgressBar) { return; }

        progressBar.show();
        progressBarShown = true;
    }

    public void setProgressBarPercentage(int perc) {
        if (!showProgressBar) { return; }

        // while the bar is shown, don't let the progress move backwards
        if (progressBarShown && perc < progressBar.getProgress()) {
            return;
        }

        progressBar.setProgress(perc);
    }

    public void hideProgressBar() {
        progressBar.hide();
        progressBarShown = false;
    }


    @Override
    public boolean canGoBack() {
        if (webView == null) {
            return false;
        }
        return webView.canGoBack();
    }

    @Override
    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @Override
    public void popBackstack() {
        if (webView != null) {
            // Example: at history index 3 this computes -3, which goes back to the first entry in
            // the history.
            int index = 0 - webView.copyBackForwardList().getCurrentIndex();
            webView.goBackOrForward(index);
        }
    }

    public void hideRefreshIndicator() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);

        swipeRefreshLayout.setColorSchemeResources(R.color.finder_refresh_spinner);
        // The reload starts the spinner; hideRefreshIndicator is the way to stop it.
        swipeRefreshLayout.setOnRefreshListener(() -> webView.reload());

        baseWebViewClient = getBaseWebViewClient();
        // Each client gets the fragment before it is installed on the WebView, so it has one
        // before the WebView can call it.
        baseWebViewClient.attachFragment(this);
        webView.setWebViewClient(baseWebViewClient);

        baseWebChromeClient = getBaseWebChromeClient();
        baseWebChromeClient.attachFragment(this);
        webView.setWebChromeClient(baseWebChromeClient);

        // On recreation, this brings back the history written by onSaveInstanceState.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's resume and pause to the WebView so the page pauses and resumes
        // with the screen.
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the fragment from both clients once its views are gone.
        baseWebViewClient.detachFragment();
        baseWebChromeClient.detachFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.webview_with_progress;
    }
}
