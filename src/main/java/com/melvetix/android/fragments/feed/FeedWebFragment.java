/*
 * Hosts the home feed. It loads a web page into a WebView and shows a horizontal list of recent
 * strains. It also shows a nearby-store card, filled by an API search at the current location. A
 * search view drives an autocomplete fragment whose frame grows and shrinks with the query text.
 * The page calls back through a JavaScript bridge to read the device location and to resize the
 * WebView to its content height. Review actions need a login, so tapping one sets a pending flag
 * that onResume finishes later. The result of the search activity then routes to the matching
 * edit-review screen.
 */
package com.melvetix.android.fragments.feed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvetix.android.R;
import com.melvetix.android.activities.search.GlobalSearchActivity;
import com.melvetix.android.adapters.strain.StrainRecyclerAdapter;
import com.melvetix.android.api.request.SearchLocationsRequest;
import com.melvetix.android.api.response.location.LocationSearchResponse;
import com.melvetix.android.api.response.location.SearchLocationsResponse;
import com.melvetix.android.api.response.strain.Strain;
import com.melvetix.android.api.response.strain.StrainDetailsResponse;
import com.melvetix.android.components.decorators.SpacingItemDecoration;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.context.MelvetixPreferencesManager;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.fragments.search.SearchAutocompleteResultsFragment;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.utils.AuthenticationUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RecentStrainUtils;
import com.melvetix.android.utils.RetrofitUtils;
import com.melvetix.android.utils.RxUtils;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.FragmentEvent;

import icepick.State;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class FeedWebFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, StrainRecyclerAdapter.OnStrainClickListener {

    /**
     * Passed as the radius of the single-location search in loadNearbyLocation.
     */
    private static final float NEARBY_SEARCH_RADIUS = 0.031f;
    /**
     * The two request codes tell onActivityResult whether the chosen search result is a store or a
     * strain.
     */
    private static final int REQUEST_CODE_SELECT_LOCATION = 1000;
    private static final int REQUEST_CODE_SELECT_STRAIN = 1001;


    /**
     * These flags are kept across recreation by the Icepick injector. A review tap sets its flag,
     * and performPendingActions consumes it on a later resume, after a possible login.
     */
    @State boolean mPendingStrainReview = false;
    @State boolean mPendingLocationReview = false;

    /**
     * Reused from the activity's fragment manager when one already sits in the autocomplete frame,
     * so recreating this fragment does not add a second copy.
     */
    private SearchAutocompleteResultsFragment mSearchAutocompleteResultsFragment;
    private SearchManager mSearchManager;

    @BindView(R.id.feed_swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recent_strain_content) LinearLayout mRecentStrainContent;
    @BindView(R.id.feed_nearby_content)  LinearLayout mFeedNearbyContent;
    @BindView(R.id.recent_strain_recycler_view) RecyclerView mRecentStrainRecyclerView;
    @BindView(R.id.body_web_view) WebView mBodyWebView;
    @BindView(R.id.feed_scrollview) ScrollView mScrollView;
    @BindView(R.id.feed_error) View mFeedErrorView;

    @BindView(R.id.feed_nearby_avatar) ImageView mFeedNearbyAvatar;
    @BindView(R.id.feed_nearby_name) TextView mFeedNearbyName;
    @BindView(R.id.feed_nearby_rating) TextView mFeedNearbyRating;

    private LocationService mLocationService;
    /**
     * Slug of the first store from the latest nearby search; the nearby click handlers pass it to
     * navigation.
     */
    private String mSlugLastLocation;
    /**
     * Last location a nearby search was started for, so the same location is never searched twice
     * in a row.
     */
    private Location mLastLocation;
    private RecentStrainUtils mRecentStrainsUtils;
    private AuthenticationUtils mAuthenticationUtils;

    /**
     * Set by the WebView error callback and cleared by onRefresh; toggleFeed reads it to choose
     * between the page and the error view.
     */
    private boolean mError;

    private MelvetixPreferencesManager mPreferencesManager;

    private static final String FEED_URL = "https://www.feed.example/mobile";

    /******************************************************************************************************************
     *
     * Interface
     *
     ******************************************************************************************************************/

    public static FeedWebFragment newInstance() {
        return new FeedWebFragment();
    }

    /******************************************************************************************************************
     *
     * Lifecycle
     *
     ******************************************************************************************************************/

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();
        mRecentStrainsUtils = MelvetixApplication.getInstance().getRecentStrainUtils();
        mAuthenticationUtils = MelvetixApplication.getInstance().getAuthUtils();
        mPreferencesManager = MelvetixApplication.getInstance().getPrefsManager();
        // Read here so onCreateOptionsMenu can attach searchable info to the SearchView; the menu
        // code skips that setup when this is null.
        mSearchManager = (SearchManager)getContext().getSystemService(Context.SEARCH_SERVICE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_feed_web, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.pull_to_refresh_color_1,
                R.color.pull_to_refresh_color_2,
                R.color.pull_to_refresh_color_3,
                R.color.pull_to_refresh_color_4);

        // Hidden until populateNearbyDispensary receives at least one store.
        mFeedNearbyContent.setVisibility(GONE);

        Context context = getActivity();

        // Recent Strains recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecentStrainRecyclerView.setHasFixedSize(true);
        mRecentStrainRecyclerView.setLayoutManager(linearLayoutManager);
        mRecentStrainRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecentStrainRecyclerView.addItemDecoration(new SpacingItemDecoration(context, 0, getResources().getDimensionPixelSize(R.dimen.minor_margin)));

        // Configures the WebView and starts the first page load, so the load begins as soon as the
        // view exists.
        setupWebView();

        // The lookup uses the activity's fragment manager and the frame id, matching where the add
        // below puts the fragment.
        android.support.v4.app.Fragment existing = getActivity().getSupportFragmentManager().findFragmentById(R.id.feed_autocomplete_frame_layout);
        if (existing instanceof SearchAutocompleteResultsFragment) {
            mSearchAutocompleteResultsFragment = (SearchAutocompleteResultsFragment) existing;
        } else {
            mSearchAutocompleteResultsFragment = new SearchAutocompleteResultsFragment();
            FragmentTransaction fragTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragTransaction.add(R.id.feed_autocomplete_frame_layout, mSearchAutocompleteResultsFragment);
            fragTransaction.commit();
        }

    }

    /******************************************************************************************************************
     *
     * Search
     *
     ******************************************************************************************************************/
    private void expandAutocompleteTable(){
        final FrameLayout layout = (FrameLayout) getActivity().findViewById(R.id.feed_autocomplete_frame_layout);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)layout.getLayoutParams();
        // The frame height comes from a fixed dimension, not from measuring the keyboard;
        // collapseAutocompleteTable later sets it back to 0.
        layoutParams.height = (int)getResources().getDimension(R.dimen.guess_for_autocomplete_search_results_with_keyboard_Present);
        layout.setLayoutParams(layoutParams);
    }

    private void collapseAutocompleteTable(){
        final FrameLayout layout = (FrameLayout) getActivity().findViewById(R.id.feed_autocomplete_frame_layout);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)layout.getLayoutParams();
        layoutParams.height = 0;
        layout.setLayoutParams(layoutParams);
    }


    /******************************************************************************************************************
     *
     * WebView
     *
     ******************************************************************************************************************/

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Kept hidden until onPageFinished calls toggleFeed(true), so a half-loaded page is never
        // shown.
        mBodyWebView.setVisibility(GONE);
        mBodyWebView.setVerticalScrollBarEnabled(false);
        mBodyWebView.setHorizontalScrollBarEnabled(false);
        mBodyWebView.getSettings().setJavaScriptEnabled(true);
        mBodyWebView.getSettings().setLoadWithOverviewMode(true);
        mBodyWebView.getSettings().setUseWideViewPort(true);
        mBodyWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); //use cache (default behavior)

        mBodyWebView.setWebChromeClient(new WebChromeClient());
        mBodyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.d("shouldOverrideUrlLoading() for url %s", url);
                NavigationUtils.goToAppLinkOrWeb(getActivity(), url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Marking the error here makes toggleFeed, run later from onPageFinished, show the
                // error view instead of the page.
                super.onReceivedError(view, errorCode, description, failingUrl);
                Timber.e("Received Error loading feed webview code %d description: %s", errorCode, description);
                mError = true;
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                // Forwards main-frame errors to the older callback so both paths set mError and stop the spinner.
                if (request.isForMainFrame()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                Timber.d("Feed webview loaded");

                // Ends the spinner that onRefresh or the first layout started, then reveals either
                // the page or the error view, depending on mError.
                mSwipeRefreshLayout.setRefreshing(false);
                toggleFeed(true);

                // After 1 s the page reports its height back through MelvetixNative.resize; the
                // Handler is created on the UI thread, where this callback runs.
                new Handler().postDelayed(() ->
                        mBodyWebView.loadUrl("javascript:MelvetixNative.resize(document.documentElement.offsetHeight)"), 1000);
                // Moves back to the top, since the page and the cards above it may have changed
                // height.
                mScrollView.scrollTo(0, 0);
            }
        });

        // Expose a method to get app global state
        mBodyWebView.addJavascriptInterface(new MelvetixJavascriptInterface(), "MelvetixNative");


        // This listener runs once, on the first layout, and removes itself. It shows the refresh
        // spinner only while the WebView is still hidden, that is, the page has not finished.
        // Later layouts leave the spinner alone.
        mSwipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSwipeRefreshLayout.setRefreshing(mBodyWebView.getVisibility() != View.VISIBLE);
                mSwipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        // Only the initial load and onRefresh call loadUrl directly; links the user follows go
        // through shouldOverrideUrlLoading instead.
        mBodyWebView.loadUrl(FEED_URL);
    }

    /**
     * Only the methods marked with JavascriptInterface are reachable from page script. They run on
     * a WebView background thread, not the UI thread, which is why resize posts its work to the UI
     * thread.
     */
    class MelvetixJavascriptInterface {
        @JavascriptInterface
        public String getmyfuckinlocation() {
            // Returns a JSON text object, and a missing location becomes 0 for both values.
            // Locale.US keeps the decimal point a dot, and %f gives six decimals: a latitude of
            // 40.7128 is written as 40.712800.
            Location location = mLocationService.getLocation();
            Timber.d("Feed is requesting location, returning: %s", location);
            double latitude = location == null ? 0 : location.getLatitude();
            double longitude = location == null ? 0 : location.getLongitude();
            return String.format(Locale.US,"{\"latitude\": %f, \"longitude\" : %f }", latitude, longitude);
        }

        @JavascriptInterface
        public void trackEvent(String category, String action, String label) {
        }

        @JavascriptInterface
        public void resize(final float height) {
            Timber.d("Feed is requesting resize of webview to :%f", height);
            // isAdded is checked before posting and again inside the posted task, because the
            // fragment can detach between the two.
            if (isAdded()) {
                getActivity().runOnUiThread(() -> {
                    if (isAdded()) {
                        int pixels = (int)(height * getResources().getDisplayMetrics().density);
                        if (pixels > 0) {
                            mBodyWebView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, pixels));
                        }
                    }
                });
            }
        }
    }


    /******************************************************************************************************************
     *
     * Lifecycle Impl
     *
     ******************************************************************************************************************/

    @Override
    public void onResume() {
        super.onResume();
        // Pending review actions run first, so a login that just finished resumes the review
        // before the screen data reloads.
        performPendingActions();
        loadNearbyLocation();
        loadRecentStrains();
    }

    /**
     * When the user is still not logged in, both flags are cleared, so an abandoned login drops
     * the action. When both flags are set, only the strain review runs, and the location flag
     * waits for a later resume.
     */
    private void performPendingActions() {
        if (!mAuthenticationUtils.isUserAuthenticated()) {
            mPendingLocationReview = false;
            mPendingStrainReview = false;
            return;
        }

        if (mPendingStrainReview) {
            performStrainReview();
        } else if (mPendingLocationReview){
            performLocationReview();
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.home, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search item, its action view and the search manager may each be missing; any of them
        // skips the search setup.
        if (searchItem != null) {

            final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            if ( isAdded() && searchView != null && mSearchManager != null) {
                searchView.setSearchableInfo(mSearchManager.getSearchableInfo(getActivity().getComponentName()));

                // Losing focus folds the SearchView back to its icon and collapses the
                // autocomplete frame.
                searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
                    if (! hasFocus) {
                        searchView.setIconified(true);
                        searchView.clearFocus();
                        collapseAutocompleteTable();
                    }
                });
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override public boolean onQueryTextChange(String newText) {
                        // Empty or null text collapses the frame. Any other text expands it and
                        // forwards the term to the autocomplete fragment. Returning false in both
                        // listeners leaves the SearchView's own handling in place.
                        if (newText == null || newText.length() <= 0){
                            collapseAutocompleteTable();
                        } else {
                            expandAutocompleteTable();
                            mSearchAutocompleteResultsFragment.searchForTerm(newText);
                        }
                        return false;
                    }
                    @Override public boolean onQueryTextSubmit(String query) {
                        return false;
                    }
                });
            }
        }
    }

    /*
        Load the recent strains
     */
    private void loadRecentStrains() {
        // A new adapter is built on each resume, so the list shows the stored recent strains as
        // they are now; an empty or null list hides the section.
        List<StrainDetailsResponse> recentStrains = mRecentStrainsUtils.get();
        if (recentStrains == null || recentStrains.size() <= 0) {
            mRecentStrainContent.setVisibility(View.GONE);
        } else {
            mRecentStrainContent.setVisibility(View.VISIBLE);
            StrainRecyclerAdapter strainRecyclerAdapter = new StrainRecyclerAdapter(getActivity(), recentStrains, this);
            mRecentStrainRecyclerView.setAdapter(strainRecyclerAdapter);
        }
    }


    /******************************************************************************************************************
     *
     * Nearby Location
     *
     ******************************************************************************************************************/

    private void loadNearbyLocation() {

        // A search starts only for a non-null location that differs by equals from mLastLocation.
        // A repeated location leaves the card as it is, and a null location hides it.
        // mLastLocation is set before the request, so a failed search is not retried until the
        // location changes. The subscription is bound until DESTROY_VIEW, and errors are only
        // logged.
        Location location = mLocationService.getLocation();
        if (location != null && !location.equals(mLastLocation)) {
            mLastLocation = location;
            SearchLocationsRequest request = SearchLocationsRequest.buildSingleLocationRequest(location.getLatitude(), location.getLongitude(), NEARBY_SEARCH_RADIUS);
            getApi().searchLocations(RetrofitUtils.buildQueryMap(request))
                    .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                    .subscribe(this::populateNearbyDispensary, (error) -> Timber.e(error, "searchLocations fail"));
        } else if (location == null){
            mFeedNearbyContent.setVisibility(View.GONE);
        }
    }

    private void populateNearbyDispensary(SearchLocationsResponse searchLocationsResponse) {
        // A null response, a null store list or an empty store list hides the card and leaves
        // mSlugLastLocation unchanged.
        if ( searchLocationsResponse == null || searchLocationsResponse.getStores() == null || searchLocationsResponse.getStores().size() == 0 ) {
            mFeedNearbyContent.setVisibility(View.GONE);
            return;
        }

        // Only the first returned store is shown.
        LocationSearchResponse location = searchLocationsResponse.getStores().get(0);

        mFeedNearbyContent.setVisibility(View.VISIBLE);
        mSlugLastLocation = location.getSlug();

        // The logo URL goes through ThumborModelBuilder, then is center-cropped and
        // circle-cropped, with a placeholder shown while loading.
        GlideApp.with(getActivity())
                .load(ThumborModelBuilder.build(location.getLogo()))
                .placeholder(R.drawable.ic_placeholder_circle_icon_dispensary)
                .transforms(new CenterCrop(), new CircleCrop())
                .into(mFeedNearbyAvatar);

        // The star image is loaded at the rating-bar size and placed as the left compound drawable
        // of the rating text, not in an ImageView.
        GlideApp.with(getActivity())
                .load(ThumborModelBuilder.build(location.getStarImage()))
                .override(getResources().getDimensionPixelSize(R.dimen.rating_bar_width),
                        getResources().getDimensionPixelSize(R.dimen.rating_bar_height))
                .into(new ViewTarget<TextView, Drawable>(mFeedNearbyRating) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        mFeedNearbyRating.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                });

        mFeedNearbyName.setText(getString(R.string.feed_nearby_name, location.getName()));
        // The review count both picks the plural form and fills its placeholder.
        mFeedNearbyRating.setText(getResources().getQuantityString(R.plurals.reviews_count_no_delimiter, location.getReviewCount(), location.getReviewCount()));
        mScrollView.scrollTo(0, 0);
    }

    @OnClick public void onClickNearbyLocation(){
        // The avatar, details and menu handlers all open the same store page from
        // mSlugLastLocation; only the deals handler opens a different screen.
        NavigationUtils.goToLocation(getActivity(), mSlugLastLocation);
    }

    @OnClick public void onClickNearbyLocationDetails(){
        NavigationUtils.goToLocation(getActivity(), mSlugLastLocation);
    }
    @OnClick public void onClickNearbyLocationMenu(){
        NavigationUtils.goToLocation(getActivity(), mSlugLastLocation);
    }
    @OnClick public void onClickNearbyLocationDeals(){
        NavigationUtils.goToLocationDeals(getActivity(), mSlugLastLocation);
    }


    /******************************************************************************************************************
     *
     * Actions
     *
     ******************************************************************************************************************/

    @OnClick public void onAddStrainReview() {
        // The flag is set before the login check. When showLoginIfNeeded returns true, the review
        // starts at once and clears the flag. Otherwise the flag stays set for
        // performPendingActions on the next resume.
        mPendingStrainReview = true;
        if (mAuthenticationUtils.showLoginIfNeeded(getActivity())) {
            performStrainReview();
        }
    }

    private void performStrainReview() {
        // Cleared before navigating, so returning to this fragment does not open the search a
        // second time.
        mPendingStrainReview = false;
        goToSearch(REQUEST_CODE_SELECT_STRAIN, "strain");
    }

    @OnClick public void onAddLocationReview() {
        mPendingLocationReview = true;
        if (mAuthenticationUtils.showLoginIfNeeded(getActivity())) {
            performLocationReview();
        }
    }

    private void performLocationReview() {
        mPendingLocationReview = false;
        goToSearch(REQUEST_CODE_SELECT_LOCATION, "store");
    }

    /**
     * The search type, "strain" or "store", is passed in the extra_search_type extra. The chosen
     * item comes back to onActivityResult under the given request code.
     */
    private void goToSearch(int requestCode, String searchType) {
        Intent intent = new Intent(getActivity(), GlobalSearchActivity.class);
        intent.putExtra("extra_search_type", searchType);
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled search, does nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch(requestCode) {
            case REQUEST_CODE_SELECT_LOCATION: {
                // The extra_search_result string from the search activity is passed as the
                // identifier of the item to review.
                NavigationUtils.goToLocationEditReview(getActivity(), data.getStringExtra("extra_search_result"));
                break;
            }
            case REQUEST_CODE_SELECT_STRAIN: {
                NavigationUtils.goToStrainEditReview(getActivity(), data.getStringExtra("extra_search_result"));
                break;
            }
        }
    }

    /******************************************************************************************************************
     *
     * Events
     *
     ******************************************************************************************************************/

    @Subscribe
    public void onLocationChanged(LocationService.OnLocationChangedEvent event) {
        // This is the Otto event for a location change. It reruns the nearby search, which skips
        // the request if the location equals the last one searched.
        loadNearbyLocation();
    }

    @Override
    public void onClickStrainTile(final Strain strain) {
    }

    /******************************************************************************************************************
     *
     * Pull to Refresh
     *
     ******************************************************************************************************************/

    @Override
    public void onRefresh() {
        // Hides both the page and the error view and clears the error before reloading.
        // onPageFinished or onReceivedError then stops the spinner. The nearby search reruns only
        // if the location has changed.
        toggleFeed(false);
        mError = false;
        mBodyWebView.loadUrl(FEED_URL);
        loadNearbyLocation();
    }

    /******************************************************************************************************************
     *
     * UI
     *
     ******************************************************************************************************************/

    private void toggleFeed(boolean show) {
        // With show true and no error, only the page is visible. With show true and an error, only
        // the error view is visible. With show false, both are hidden.
        mBodyWebView.setVisibility((show && !mError) ? VISIBLE : GONE);
        mFeedErrorView.setVisibility(( show && mError ) ? VISIBLE : GONE );
    }
}
