package com.melvetix.android.vnext.support.cms;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.melvetix.android.api.response.learn.ArticleResponse;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.vnext.presenters.CMSFragmentPresenter;
import com.melvetix.android.vnext.presenters.base.BaseWebViewFragmentClient;
import com.melvetix.android.vnext.support.MelvetixUrl;

/**
 * Keeps Melvetix news pages in this web view and sends every other link out through NavigationUtils.
 */
public class CMSWebViewClient extends BaseWebViewFragmentClient {

    private Context _context;
    private CMSFragmentPresenter _presenter;

    public CMSWebViewClient(Context context) {
        _context = context;
        _presenter = new CMSFragmentPresenter();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
        return shouldOverrideUrlLoadingInternal(view, Uri.parse(urlString));
    }



    @Override
    public void onPageStarted(WebView view, String urlString, Bitmap bitmap) {
        super.onPageStarted(view, urlString, bitmap);

        // The presenter is told about every page start, not only news pages.
        _presenter.onPageLoadStarted(urlString);
    }

    @Override
    public void onPageFinished(WebView view, String urlString) {
        super.onPageFinished(view, urlString);

        MelvetixUrl melvetixUrl = MelvetixUrl.parse(urlString);

        // Only Melvetix news pages continue. The permalink comes from getNonMobileUrl, so it carries
        // neither the mobile nor the cacheBuster parameter.
        if (melvetixUrl == null || !melvetixUrl.isNews()) { return; }

        ArticleResponse response = new ArticleResponse();
        response.setSlug(melvetixUrl.getNewsSlug());
        response.setPermalink(melvetixUrl.getNonMobileUrl().toString());
    }


    /**
     * Open the URL in the appropriate app, web view, or browser.
     * Only news pages are kept in this web view.
     * @return false if this web view should load the URL, otherwise true
     */
    private boolean shouldOverrideUrlLoadingInternal(WebView webView, Uri uri) {
        MelvetixUrl melvetixUrl = MelvetixUrl.parse(uri);

        // Non-melvetix URLs: hand them to NavigationUtils.
        if (melvetixUrl == null) {
            NavigationUtils.goToAppLinkOrWeb(_context, uri.toString());
            return true;
        }

        // Always deep-link all URLs from outside the news section:
        else if (!melvetixUrl.isNews()) {
            NavigationUtils.goToAppLinkOrWeb(_context, uri.toString());
            return true;
        }

        // All news pages should have the "mobile" query parameter:
        else if (!melvetixUrl.hasMobileQueryParameter()) {
            // Returning true cancels the original load. The reload comes back through this method
            // with the parameter present and ends in the last branch, so it does not loop. Only
            // mobile is checked, so a URL with mobile but without cacheBuster loads as it is.
            webView.loadUrl(melvetixUrl.getMobileUrl().toString());
            return true;
        }

        // Everything else opens in this web view:
        else {
            return false;
        }
    }

    public CMSFragmentPresenter getPresenter() {
        return _presenter;
    }

}
