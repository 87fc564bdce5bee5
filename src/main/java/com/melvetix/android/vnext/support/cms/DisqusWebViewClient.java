package com.melvetix.android.vnext.support.cms;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.vnext.presenters.CMSFragmentPresenter;
import com.melvetix.android.vnext.presenters.base.BaseWebViewFragmentClient;
import com.melvetix.android.vnext.support.DisqusLoginUrl;
import com.melvetix.android.vnext.support.MelvetixUrl;

/**
 * Keeps Melvetix news comments and the Disqus login flow inside the web view. When a login result
 * arrives, it reloads the comments page saved at the login entry.
 */
public class DisqusWebViewClient extends BaseWebViewFragmentClient {
    public DisqusWebViewClient() {
        _presenter = new CMSFragmentPresenter();
    }

    private String _currentCommentUrl;
    private boolean _isInLoginMode;

    private CMSFragmentPresenter _presenter;

    @Override
    public boolean shouldOverrideUrlLoading (WebView view, String urlString) {
        return shouldOverrideUrlLoadingInternal(view, Uri.parse(urlString));
    }


    @Override
    public void onPageFinished(WebView view, String urlString) {
        super.onPageFinished(view, urlString);

        DisqusLoginUrl disqusLoginUrl = DisqusLoginUrl.parse(urlString);

        // Acts only in login mode and only when the fragment carries a known result. Other pages
        // that finish during login leave the mode on.
        if (disqusLoginUrl != null
            && _isInLoginMode
            && disqusLoginUrl.getLoginState() != DisqusLoginUrl.LoginState.UNKNOWN) {

            //show a toast that says if it was a success or failure depending on state.
            //load the page in the original state before the login
            switch (disqusLoginUrl.getLoginState()) {
                // CANCEL shows no toast, but it still leaves login mode and returns to the
                // comments page.
                case FAIL:
                    Toast.makeText(view.getContext(), "Failed to login to Disqus...",
                        Toast.LENGTH_SHORT).show();
                    break;
                case SUCCESS:
                    Toast.makeText(view.getContext(), "You're logged in to Disqus!",
                        Toast.LENGTH_SHORT).show();
                    break;
            }

            // Leaving login mode first means links followed after the return are handed to
            // NavigationUtils again.
            _isInLoginMode = false;
            view.loadUrl(_currentCommentUrl);
        }
    }

    /**
     * When the user attempts to log into Disqus within the web view,
     * this mechanism will allow them to do so in a transparent way.
     * @return false if this web view should load the URL, otherwise true
     */

    private boolean shouldOverrideUrlLoadingInternal(WebView webView, Uri uri) {
        // Comment URLs are checked first, so they load here even in login mode.
        MelvetixUrl melvetixUrl_sameWebViewIsFineIfChecked = MelvetixUrl.parse(uri);

        // Leave all Melvetix comments within the web view:
        if (melvetixUrl_sameWebViewIsFineIfChecked != null
            && melvetixUrl_sameWebViewIsFineIfChecked.isNewsComments()) {
            return false;
        }

        //only the login flow stays in the web view; other pages outside of it
        //are handed to NavigationUtils.
        DisqusLoginUrl disqusLoginUrl = DisqusLoginUrl.parse(uri);

        //login entry point: remember the comments page to return to after login.
        if (disqusLoginUrl != null
            && disqusLoginUrl.isLoginEntryPath()) {
            // Saves the page shown when the login link is followed. That page is reloaded once a
            // login result arrives.
            _currentCommentUrl = webView.getUrl();
            _isInLoginMode = true;
        }

        // Outside the login flow, hand the URL to NavigationUtils:
        else if (!_isInLoginMode) {
            NavigationUtils.goToAppLinkOrWeb(webView.getContext(), uri.toString());
            return true;
        }
        // In login mode every URL loads here, whatever its host, so sign-in pages on other hosts
        // stay inside until a result fragment is seen.
        return false;
    }

    public boolean getIsInLoginMode() {
        return _isInLoginMode;
    }

    public String getCommentsUrl() {
        return _currentCommentUrl;
    }
}
