/*
 * Shows the catalog's products and brands pages in the shared web view fragment, starting from
 * BASE_URL plus an optional start path. onCreate builds a ProductsAndBrandsWebViewClient and takes
 * its presenter from it, so the client handed to the base class through getBaseWebViewClient and
 * the presenter returned by getPresenter come from the same object. onViewCreated turns on
 * JavaScript and third-party cookies, lets the base class wire up the web view, and loads the
 * start URL only on a fresh start. updateShareIntentUrl stores the latest share URL and pushes it
 * to the toolbar share action whenever the menu exists.
 */
package com.melvetix.android.vnext.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.webkit.CookieManager;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.melvetix.android.R;
import com.melvetix.android.vnext.fragments.base.BaseWebViewFragment;
import com.melvetix.android.vnext.interfaces.OnBackPressListener;
import com.melvetix.android.vnext.interfaces.Presenter;
import com.melvetix.android.vnext.interfaces.views.ProductsFragmentView;
import com.melvetix.android.vnext.presenters.ProductsAndBrandsFragmentPresenter;
import com.melvetix.android.vnext.presenters.base.BaseWebViewFragmentClient;
import com.melvetix.android.vnext.services.IntentBuilder;
import com.melvetix.android.vnext.support.MelvetixUrl;
import com.melvetix.android.vnext.support.products.ProductsAndBrandsWebViewClient;
import com.melvetix.android.vnext.support.utils.DebugUtils;

@FragmentWithArgs
public class ProductsAndBrandsFragment extends BaseWebViewFragment implements OnBackPressListener, ProductsFragmentView {
	public static final String BASE_URL = "https://www.budcatalog.example";
	public static final String PRODUCTS_PATH = "/products";

	private Context _context;
	/**
	 * Stays null until onCreateOptionsMenu runs, so every use goes through the null check in
	 * updateShareActionProvider.
	 */
	private ShareActionProvider shareActionProvider;
	/**
	 * Can be set before the menu exists; it is then applied once the menu is inflated.
	 */
	private String shareUrl;
	private ProductsAndBrandsFragmentPresenter _presenter;
	private ProductsAndBrandsWebViewClient _productsAndBrandsWebViewClient;

	// path appended to BASE_URL; defaults to PRODUCTS_PATH
	@Arg(required = false)
	String startPath;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		_context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);
		// Built here rather than in onViewCreated because the base onViewCreated reads it through
		// getBaseWebViewClient, and onCreate always runs first.
		_productsAndBrandsWebViewClient = new ProductsAndBrandsWebViewClient(getContext());
		_presenter = _productsAndBrandsWebViewClient.getPresenter();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		// this is risky, be judicious.
		// Script that gets into the webview runs with the site's privileges.
		webView.getSettings().setJavaScriptEnabled(true);

		// setAcceptThirdPartyCookies exists only from API 21 (Lollipop), so older devices keep the
		// default cookie policy.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}
	}

	@Override
	protected BaseWebViewFragmentClient getBaseWebViewClient() {
		return _productsAndBrandsWebViewClient;
	}

	private void loadStartingUrl() {
		String startingUrlString = BASE_URL
				+ (startPath == null ? PRODUCTS_PATH : startPath);

		MelvetixUrl melvetixUrl = MelvetixUrl.parse(startingUrlString);
		// A URL that parses but is not a products or brands page is only reported here and still
		// loaded below. Only a failed parse stops the load.
		if (!(melvetixUrl != null && melvetixUrl.isProductsOrBrands())) {
			DebugUtils.debugIllegalState(String.format(
					"Invalid Budcatalog Products URL passed to Products -- %s",
					startingUrlString));
		}

		if (melvetixUrl == null) {
			return;
		}
		// The parsed URL is loaded in its mobile form rather than as the raw string built above.
		loadUrl(melvetixUrl.getMobileUrl().toString());
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// The settings are applied before the base class attaches its clients and restores state.
		// webView is already bound here because binding happens in onCreateView.
		setupWebView();
		super.onViewCreated(view, savedInstanceState);

		// On recreation the base class restores the saved web history, and loading the start URL
		// again would replace that page.
		if (savedInstanceState == null) {
			loadStartingUrl();
		}
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.fragment_products_menu, menu);
		shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.fragment_cms_menu_share));
		// Applies any shareUrl that arrived before the menu was inflated.
		updateShareActionProvider();
	}

	@Override
	public void updateShareIntentUrl(String shareUrl) {
		this.shareUrl = shareUrl;
		updateShareActionProvider();
	}

	private void updateShareActionProvider() {
		// Before the menu exists there is no provider. The URL then waits in shareUrl until
		// onCreateOptionsMenu.
		if (shareActionProvider != null) {
			shareActionProvider.setShareIntent(IntentBuilder.buildTextShare(shareUrl));
		}
	}

	@Override
	public Presenter<ProductsFragmentView> getPresenter() {
		return _presenter;
	}
}
