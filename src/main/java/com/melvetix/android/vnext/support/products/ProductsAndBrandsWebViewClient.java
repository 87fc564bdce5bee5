package com.melvetix.android.vnext.support.products;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.vnext.presenters.ProductsAndBrandsFragmentPresenter;
import com.melvetix.android.vnext.presenters.base.BaseWebViewFragmentClient;
import com.melvetix.android.vnext.support.MelvetixUrl;

/**
 * Keeps only Melvetix products and brands pages inside this WebView and sends other links out of the
 * app.
 */
public class ProductsAndBrandsWebViewClient extends BaseWebViewFragmentClient {
    private Context _context;
    private ProductsAndBrandsFragmentPresenter _presenter;

    public ProductsAndBrandsWebViewClient(Context context) {
        super();
        _context = context;
        _presenter = new ProductsAndBrandsFragmentPresenter();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only the String overload is overridden here.
        return shouldOverrideUrlLoadingInternal(view, Uri.parse(url));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The presenter is told the URL of every page that starts loading, including redirects.
        _presenter.onPageLoadStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    /**
     * The checks run in order. Ad links stay, non-Melvetix and non-products links leave, and
     * products pages without the mobile parameter are reloaded with it.
     */
    private boolean shouldOverrideUrlLoadingInternal(WebView view, Uri uri) {
        // The host is null for URIs without an authority. Such URIs go on to the Melvetix URL check.
        if (uri.getHost() != null && uri.getHost().toLowerCase().endsWith("doubleclick.net")) {
            // Allow DoubleClick links to load in the WebView.
            return false;
        }

        MelvetixUrl lurl = MelvetixUrl.parse(uri);
        if (lurl == null) {
            // Not a Melvetix URL, open it elsewhere.
            NavigationUtils.goToAppLinkOrWeb(_context, uri.toString());
            return true;
        }

        if (!lurl.isProductsOrBrands()) {
            // Not a products or brands URL.
            NavigationUtils.goToAppLinkOrWeb(_context, uri.toString());
            return true;
        }

        if (!lurl.hasMobileQueryParameter()) {
            // Missing mobile query parameter, reload with it.
            view.loadUrl(lurl.getMobileUrl().toString());
            return true;
        }

        // A products or brands URL that already has the mobile parameter loads normally.
        return false;
    }

    public ProductsAndBrandsFragmentPresenter getPresenter() {
        return _presenter;
    }
}
