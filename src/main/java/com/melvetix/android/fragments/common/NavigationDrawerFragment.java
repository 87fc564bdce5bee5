/*
 * Builds the app's navigation list and shows it in a side drawer, keeps the selected index, and
 * runs a header that reflects sign-in state, chosen location, an unread support-message count and
 * an in-drawer feedback prompt. onCreate builds the items, fills the static POSITION_ indexes and
 * restores the selection. onCreateView binds the views and the list adapter, and the host activity
 * must then call setUp with its DrawerLayout before the drawer can open or close. Each selection
 * goes to the activity through NavigationDrawerCallbacks, which onAttach casts from the context. A
 * merged auth and user stream refreshes the header between onResume and onPause, and event-bus
 * handlers refresh the location and message count.
 */
package com.melvetix.android.fragments.common;

import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.crashlytics.android.Crashlytics;
import com.melvetix.android.R;
import com.melvetix.android.activities.account.AccountSettingsActivity;
import com.melvetix.android.activities.search.GlobalSearchActivity;
import com.melvetix.android.adapters.common.NavigationDrawerAdapter;
import com.melvetix.android.api.response.profile.UserPublicProfileResponse;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.context.MelvetixPreferencesManager;
import com.melvetix.android.fragments.List.MelvetixListFragment;
import com.melvetix.android.fragments.account.MyAccountFragment;
import com.melvetix.android.fragments.doctor.finder.DoctorFinderFragment;
import com.melvetix.android.fragments.help.AboutFragment;
import com.melvetix.android.fragments.strain.ExploreLaunchFragment;
import com.melvetix.android.models.NavigationItem;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.trashwheel.preorder.reservation.history.ReservationHistoryActivity;
import com.melvetix.android.utils.AuthenticationUtils;
import com.melvetix.android.utils.InputUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.melvetix.android.vnext.fragments.CMSFragment;
import com.melvetix.android.vnext.fragments.FinderHomeFragment;
import com.melvetix.android.vnext.fragments.ProductsAndBrandsFragment;
import com.melvetix.android.vnext.support.utils.FeedbackUtils;
import com.melvetix.android.vnext.support.utils.FreshchatUtils;
import com.melvetix.android.vnext.support.utils.SharedPrefsUtils;
import com.linearlistview.LinearListView;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import melvetix.android.core.auth.AuthStateManager;
import melvetix.android.core.model.user.User;
import melvetix.android.home.HomeFragment;
import melvetix.android.kitchensink.TheseusFreshchatUtils;

import timber.log.Timber;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends BaseFragment {
    /**
     * Bundle key read from both saved instance state and fragment arguments in onCreate; its value
     * is an index into mNavigationItems.
     */
    public static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    /**
     * With the order built in setupNavigationItems, search is added first (index 0) and the finder
     * second, so this default of 1 selects the finder item.
     */
    public static final int POSITION_FIRST_ITEM_SELECTED = 1;
    /**
     * Every POSITION_ field is static, shared by all instances, and reassigned on each
     * setupNavigationItems run. Until the first run each holds Java's default 0.
     */
    public static int POSITION_FIND;
    public static int POSITION_LEARN;
    public static int POSITION_EXPLORE;
    public static int POSITION_DOCTORS;
    public static int POSITION_MELVETIX_LIST;
    public static int POSITION_HELP;
    public static int POSITION_SETTINGS;
    public static int POSITION_MY_ACCOUNT;
    public static int POSITION_SEARCH;
    public static int POSITION_PRODUCTS_BRANDS;
    public static int POSITION_RESERVATIONS;

    // region Member Variables

    private final AuthStateManager authStateManager = MelvetixApplication.getInstance().getAuthStateManager();

    /**
     * Whether the user has manually opened the drawer; persisted in the preferences.
     */
    private boolean mUserLearnedDrawer;

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks mCallbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Both stay null until setUp runs, which is why every drawer call in this class checks
     * mDrawerLayout for null first.
     */
    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;

    /**
     * This is the current position of the selected navigation drawer item.
     */
    private int mCurrentSelectedPosition = POSITION_FIRST_ITEM_SELECTED;

    private int lastPosition = POSITION_FIRST_ITEM_SELECTED;

    /**
     * If true, the selected position was restored from saved state or arguments.
     */
    private boolean mFromSavedInstanceState;

    /**
     * The navigation items to display.
     */
    private List<NavigationItem> mNavigationItems;

    /**
     * Fetched from the application singleton in onCreate, so these are null before onCreate has
     * run.
     */
    private LocationService mLocationService;
    private MelvetixPreferencesManager mPreferencesManager;
    private AuthenticationUtils mAuthenticationUtils;

    private NavigationDrawerAdapter mAdapter;
    /**
     * Starts as an already-disposed placeholder so the field is never null. onResume replaces it
     * and onPause disposes it, so the auth subscription lives only while the fragment is resumed.
     */
    private Disposable authStateDisposable = Disposables.empty();

    // endregion

    // region Butterknife Mapping

    @BindView(R.id.fragment_navigation_drawer_list) LinearListView mDrawerListView;
    /**
     * These header views are assigned by ButterKnife.bind in onCreateView and are unusable before
     * the view exists.
     */
    @BindView(R.id.header_content) ConstraintLayout mHeaderContent;
    @BindView(R.id.header_profile_picture_imageView) ImageView mAvatarImageView;
    @BindView(R.id.header_drawer_hero_imageView) ImageView mHeroImageView;
    @BindView(R.id.header_unauthenticated_view_linearLayout) LinearLayout mUnauthenticatedView;
    @BindView(R.id.header_location_textView) TextView mSetLocationTextView;
    @BindView(R.id.header_username_textView) TextView mUserNameTextView;
    @BindView(R.id.header_reset_location_textView) TextView mResetLocationButton;
    @BindView(R.id.header_help_location_imageButton) ImageButton mSetLocationHelpButton;
    @BindView(R.id.header_hotline_textView) TextView hotlineTextView;

    // Feedback
    @BindView(R.id.navigation_feedback_initial) View initialFeedbackPanel;
    @BindView(R.id.navigation_feedback_bad) View badFeedbackPanel;
    @BindView(R.id.navigation_feedback_good) View goodFeedbackPanel;

    // endregion

    // region Initialize Navigation Items (Factory Method)

    private void setupNavigationItems() {

        // A fresh list on every call; the order of the adds below fixes the indexes. Search is 0,
        // find 1, reservations 2, explore 3, products and brands 4, learn 5, doctors 6, list 7, my
        // account 8, help 9 and settings 10.
        this.mNavigationItems = new ArrayList<>();

        this.mNavigationItems.add(new NavigationItem(
                R.string.global_search_default_hint,
                R.drawable.ic_drawer_search,
                R.string.navigation_drawer_search_analytics,
                GlobalSearchActivity.class,
                0,
                false));
        // Taking the size minus one right after each add ties every constant to the item just
        // added. Inserting an item earlier therefore shifts the later constants automatically.
        NavigationDrawerFragment.POSITION_SEARCH = this.mNavigationItems.size() - 1;


        Class finderFragment;

        // The remote flag only picks which fragment class the find item opens. Its index stays 1
        // either way.
        if(MelvetixApplication.getInstance().getHomeRemoteConfig().isNewFinderEnabled())
        {
            finderFragment = HomeFragment.class;
        }else{
            finderFragment = FinderHomeFragment.class;
        }

        this.mNavigationItems.add(new NavigationItem(
                R.string.navigation_drawer_find_title,
                R.drawable.ic_drawer_find,
                R.string.navigation_drawer_find_analytics,
                finderFragment,
                false));
        NavigationDrawerFragment.POSITION_FIND = this.mNavigationItems.size() - 1;

        this.mNavigationItems.add(new NavigationItem(
                R.string.navigation_drawer_reservations_title,
                R.drawable.ic_bag_charcoal_24dp,
                R.string.navigation_drawer_reservations_analytics,
                ReservationHistoryActivity.class,
                0,
                true));
        NavigationDrawerFragment.POSITION_RESERVATIONS = this.mNavigationItems.size() - 1;

        // The explore and products items use a constructor taking two string resources rather than
        // one.
        this.mNavigationItems.add(new NavigationItem(
                R.string.navigation_drawer_explore_title,
                R.string.explore_title,
                R.drawable.ic_drawer_explore,
                R.string.navigation_drawer_explore_analytics,
                ExploreLaunchFragment.class,
                false));
        NavigationDrawerFragment.POSITION_EXPLORE = this.mNavigationItems.size() - 1;


        this.mNavigationItems.add(new NavigationItem(
                R.string.navigation_drawer_products_title,
                R.string.product_overview_title,
                R.drawable.ic_drawer_brands,
                R.string.navigation_drawer_products_analytics,
                ProductsAndBrandsFragment.class,
                false));

        NavigationDrawerFragment.POSITION_PRODUCTS_BRANDS = this.mNavigationItems.size() - 1;

        this.mNavigationItems.add(new NavigationItem(
                R.string.navigation_drawer_learn_title,
                R.drawable.ic_drawer_learn,
                R.string.navigation_drawer_learn_analytics,
                CMSFragment.class,
                false));
        NavigationDrawerFragment.POSITION_LEARN = this.mNavigationItems.size() - 1;

        this.mNavigationItems.add(new NavigationItem(
                R.string.navigation_drawer_doctors_title,
                R.drawable.ic_drawer_doctor,
                R.string.navigation_drawer_doctors_analytics,
                DoctorFinderFragment.class,
                false));
        NavigationDrawerFragment.POSITION_DOCTORS = this.mNavigationItems.size() - 1;

        this.mNavigationItems.add(new NavigationItem(
                R.string.navigation_drawer_melvetix_list_title,
                R.drawable.melvetix_list,
                R.string.navigation_drawer_melvetix_list_analytics,
                MelvetixListFragment.class,
                false));

        NavigationDrawerFragment.POSITION_MELVETIX_LIST = this.mNavigationItems.size() - 1;

        // The header tap in onCreateView looks this item up through POSITION_MY_ACCOUNT, so this
        // index must stay in step with the list.
        this.mNavigationItems.add(new NavigationItem(
                R.string.navigation_drawer_my_account_title,
                R.drawable.ic_drawer_account,
                R.string.navigation_drawer_profile_analytics,
                MyAccountFragment.class,
                true));
        NavigationDrawerFragment.POSITION_MY_ACCOUNT = this.mNavigationItems.size() - 1;

        this.mNavigationItems.add(new NavigationItem(
                R.string.navigation_drawer_about_title,
                R.drawable.ic_drawer_about,
                R.string.navigation_drawer_about_analytics,
                AboutFragment.class,
                false));
        NavigationDrawerFragment.POSITION_HELP = this.mNavigationItems.size() - 1;

        this.mNavigationItems.add(new NavigationItem(
                R.string.navigation_drawer_settings_title,
                R.drawable.ic_drawer_profile,
                R.string.navigation_drawer_settings_analytics,
                AccountSettingsActivity.class,
                0,
                true));
        NavigationDrawerFragment.POSITION_SETTINGS = this.mNavigationItems.size() - 1;
    }

    // endregion

    // region Override Android Methods

    /**
     * Required default constructor.
     */
    public NavigationDrawerFragment() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These must be assigned before anything below uses them; selectItem and the view setup
        // depend on the items and services set up here.
        this.mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();
        this.mPreferencesManager = MelvetixApplication.getInstance().getPrefsManager();
        this.mAuthenticationUtils = MelvetixApplication.getInstance().getAuthUtils();

        // The items must exist before selectItem runs below, because selectItem indexes into
        // mNavigationItems.
        setupNavigationItems();

        // Cached copy of the persisted flag; onDrawerOpened sets both this field and the
        // preference the first time the drawer opens.
        this.mUserLearnedDrawer = this.mPreferencesManager.hasLearnedNavigationDrawer();

        // Saved state wins over arguments. If neither has the key, the position stays at
        // POSITION_FIRST_ITEM_SELECTED, so a fresh fragment dispatches the finder item.
        if (savedInstanceState != null) {
            this.mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            this.mFromSavedInstanceState = true;
        } else if (this.getArguments() != null && this.getArguments().containsKey(STATE_SELECTED_POSITION)) {
            this.mCurrentSelectedPosition = this.getArguments().getInt(STATE_SELECTED_POSITION);
            this.mFromSavedInstanceState = true;
        }

        // Select either the default item or the item that was selected when last being destroyed
        this.selectItem(this.mCurrentSelectedPosition);

        // Makes the fragment take part in options-menu callbacks; onDestroyView turns this off
        // again.
        this.setHasOptionsMenu(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate view and bind ButterKnife
        final View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // Binds every @BindView field and every @OnClick method to this inflated view. The header
        // and list views can only be used after this line.
        ButterKnife.bind(this, view);

        // For a signed-in user, a header tap closes the drawer and sends the My Account item
        // straight to the callback. It bypasses selectItem, so the highlight and
        // mCurrentSelectedPosition stay unchanged. Signed-out users get no action here.
        this.mHeaderContent.setOnClickListener(v -> {
            if (NavigationDrawerFragment.this.mAuthenticationUtils.isUserAuthenticated()) {
                if (NavigationDrawerFragment.this.mDrawerLayout != null) {
                    NavigationDrawerFragment.this.mDrawerLayout.closeDrawer(NavigationDrawerFragment.this.mFragmentContainerView);

                }
                if (NavigationDrawerFragment.this.mCallbacks != null) {

                    NavigationItem navigationItemMyAccount = NavigationDrawerFragment.this.mNavigationItems.get(POSITION_MY_ACCOUNT);

                    NavigationDrawerFragment.this.mCallbacks.onNavigationDrawerItemSelected(navigationItemMyAccount);
                }
            }
        });

        // Create ListView adapter
        this.mAdapter = new NavigationDrawerAdapter(inflater, this.mNavigationItems);

        // Set ListView adapter
        this.mDrawerListView.setAdapter(this.mAdapter);
        // selectItem skipped the adapter in onCreate because no view existed yet, so the highlight
        // is applied here from the restored position.
        this.mAdapter.setPositionSelected(this.mCurrentSelectedPosition);

        // Set ListView click handlers
        this.mDrawerListView.setOnItemClickListener((parent, itemView, position, id) -> {

            // The list's click position equals the index in mNavigationItems, so it is passed
            // straight to selectItem.
            NavigationItem selectedNavigationItem = NavigationDrawerFragment.this.mNavigationItems.get(position);
            NavigationDrawerFragment.this.selectItem(position);
        });

        // Both follow-up panels start hidden; the initial prompt shows only when FeedbackUtils
        // says the dialog is due.
        goodFeedbackPanel.setVisibility(View.GONE);
        badFeedbackPanel.setVisibility(View.GONE);
        initialFeedbackPanel.setVisibility(FeedbackUtils.shouldShowDialog(getContext()) ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each emission reloads the header on the main thread. An error is logged through Timber,
        // and it also ends the subscription until the next onResume.
        this.authStateDisposable = this.observeAuthAndUserChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authState -> NavigationDrawerFragment.this.reloadAuthenticationIfNecessary(), Timber::e);

        // Location and message count may have changed while the fragment was paused, so both are
        // re-read on every resume.
        this.updateLocation();
        this.updateHotline();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops header reloads while paused; onResume subscribes again.
        this.authStateDisposable.dispose();
    }

    // endregion

    // region Listener Methods

    @OnClick(R.id.header_login_linearLayout)
    public void onLogin() {
        // Login, signup and set-location all close the drawer first, but only once setUp has
        // supplied it, and then navigate.
        if (this.mDrawerLayout != null) {
            this.mDrawerLayout.closeDrawer(this.mFragmentContainerView);
        }

        NavigationUtils.goToLogin(this.getActivity());
    }

    @OnClick(R.id.header_signup_linearLayout)
    public void onSignup() {
        if (this.mDrawerLayout != null) {
            this.mDrawerLayout.closeDrawer(this.mFragmentContainerView);
        }

        NavigationUtils.goToSignUp(this.getActivity());
    }

    @OnClick(R.id.header_location_textView)
    public void onSetLocation() {
        if (this.mDrawerLayout != null) {
            this.mDrawerLayout.closeDrawer(this.mFragmentContainerView);
        }

        NavigationUtils.goToPlaceSearch(this.getActivity());
    }

    @OnClick(R.id.header_reset_location_textView)
    public void onResetLocation() {
        // Nothing on screen changes here; the header text updates the next time updateLocation
        // runs, on resume or on a geocoded event.
        this.mLocationService.resetLocation();
    }

    @OnClick(R.id.header_help_location_imageButton)
    public void onLocationHelp() {
        // Shows the location-services dialog under a fixed tag.
        LocationServicesDialog.newInstance().show(getFragmentManager(), "locationServicesDialog");
    }

    /**
     * Event-bus handler; it refreshes the header location text and buttons whenever a geocoded
     * location event arrives.
     */
    @Subscribe
    public void onLocationChanged(LocationService.OnLocationGeocodedEvent geocodedEvent) {
        this.updateLocation();
    }

    @SuppressWarnings("unchecked")
    private Observable<Object> observeAuthAndUserChanges() {
        // Merges auth-state changes with user emissions, dropping the User NONE sentinel, and
        // casts both to Object because only the arrival matters. The 500 ms debounce collapses
        // bursts: an auth change followed 200 ms later by a user emission yields a single reload
        // 500 ms after the second.
        return Observable.merge(this.authStateManager.getMelvetixAuthStateObservable().toObservable()
                        .cast(Object.class),
                MelvetixApplication.getInstance().authService.observeUser()
                        .filter(user -> user != User.Companion.getNONE())
                        .cast(Object.class)
        ).debounce(500, TimeUnit.MILLISECONDS);
    }

    // endregion

    // region Hotline Support

    public void updateHotline() {
        // The count arrives asynchronously through the callback, which feeds
        // setHotlineMessageCount.
        FreshchatUtils.getUnreadMessageCount(getContext(), this::setHotlineMessageCount);
    }

    @Subscribe
    public void onNewHotlineMessage(TheseusFreshchatUtils.UpdateMessagesEvent event) {
        // Event-bus handler carrying a new unread count; it reuses the same display path as
        // updateHotline.
        this.setHotlineMessageCount(event.getMessageCount());
    }

    private void setHotlineMessageCount(int messageCount) {
        // Posting to the view's queue runs the update on the UI thread, whichever thread delivered
        // the count.
        hotlineTextView.post(() -> {
            // Failsafe. If anything goes wrong, hide the Hotline count view.
            try {
                if (SharedPrefsUtils.shouldShowSupportMessages(hotlineTextView.getContext())) {
                    // A count of 0 hides the badge and 1 uses the singular string. Any other
                    // value, for example 3, formats the plural string with that number.
                    switch (messageCount) {
                        case 0:
                            hotlineTextView.setVisibility(View.GONE);
                            break;
                        case 1:
                            hotlineTextView.setText(R.string.navigation_drawer_hotline_single);
                            hotlineTextView.setVisibility(View.VISIBLE);
                            break;
                        default:
                            hotlineTextView.setText(getString(R.string.navigation_drawer_hotline_plural, messageCount));
                            hotlineTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    hotlineTextView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Timber.e(e, "Failed to update Hotline message count.");
                hotlineTextView.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.header_hotline_imageView)
    public void onHotlineClicked() {
        // Guards against the fragment being detached, when getContext returns null.
        if (getContext() != null) {
            NavigationUtils.goToFreshchat(getContext());
        }
    }

    @OnClick(R.id.navigation_feedback_great)
    public void onFeedbackGreat() {
        initialFeedbackPanel.setVisibility(View.GONE);
        goodFeedbackPanel.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.navigation_feedback_could_be_better)
    public void onFeedbackCouldBeBetter() {
        initialFeedbackPanel.setVisibility(View.GONE);
        badFeedbackPanel.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.navigation_feedback_panel_rate_button)
    public void onFeedbackRateApp() {
        // Records the rate response and tracks it, then hides the good panel. The initial panel is
        // already hidden, so no feedback panel remains visible.
        FeedbackUtils.onRateAppResponse(getContext());
        this._analytics.help.trackRateApp();
        goodFeedbackPanel.setVisibility(View.GONE);
    }

    @OnClick(R.id.navigation_feedback_panel_maybe_later_button)
    public void onFeedbackMaybeLater() {
        // Hides both follow-up panels, since either may be the visible one when this is tapped.
        FeedbackUtils.onAskAgainLaterResponse(getContext());
        goodFeedbackPanel.setVisibility(View.GONE);
        badFeedbackPanel.setVisibility(View.GONE);
    }

    @OnClick(R.id.navigation_feedback_panel_give_feedback_button)
    public void onFeedbackGiveFeedback() {
        FeedbackUtils.onGiveFeedbackResponse(getContext());
        badFeedbackPanel.setVisibility(View.GONE);
    }

    @OnClick(R.id.navigation_feedback_panel_stop_asking_button)
    public void onFeedbackStopAsking() {
        FeedbackUtils.onDontAskAgainResponse(getContext());
        badFeedbackPanel.setVisibility(View.GONE);
    }

    // endregion

    // region Methods


    private void updateLocation() {

        // A null location means none is set; the header then prompts the user to set one.
        Location currentLocation = this.mLocationService.getLocation();

        boolean hasLocation = currentLocation != null;

        this.mSetLocationTextView.setText(hasLocation ? this.mLocationService.getLocationName() : this.getString(R.string.navigation_drawer_set_location));

        // Reset shows only for a set location that is not the device's current one, and help shows
        // only when no location exists. For a searched place the text is the place name, reset is
        // visible and help is hidden.
        this.mResetLocationButton.setVisibility(hasLocation && !this.mLocationService.isUsingCurrentLocation() ? View.VISIBLE : View.GONE);

        this.mSetLocationHelpButton.setVisibility(hasLocation ? View.GONE : View.VISIBLE);
    }

    public void reloadAuthenticationIfNecessary() {
        // When signed in, the profile is fetched only if a username is stored and the login/signup
        // view is still showing, so repeated auth events do not refetch it. When signed out, the
        // placeholder state is always applied.
        if (this.mAuthenticationUtils.isUserAuthenticated()) {
            if (!TextUtils.isEmpty(this.mPreferencesManager.getAuthUserName()) && this.mUnauthenticatedView.getVisibility() == View.VISIBLE) {
                this.showAuthenticatedView();
            }
        } else {
            this.showUnauthenticatedView();
        }
    }

    /**
     * Show authenticated view.
     */
    private void showAuthenticatedView() {
        // Tags crash reports with the stored user id before the profile request starts.
        Crashlytics.setUserIdentifier(this.mPreferencesManager.getUserId());

        // The username is lowercased for the lookup. The request goes through RxUtils' retrying
        // HTTP transformer and is bound to STOP, so a stopped fragment drops the result.
        this.getApi().getUserPublicProfile(this.mPreferencesManager.getAuthUserName().toLowerCase())
                .compose(RxUtils.DefaultHttpTransformerWithRetries(this.bindUntilEvent(FragmentEvent.STOP)))
                .subscribe(this::onGetUserPublicProfileSuccess, this::onGetUserPublicProfileFail);
    }

    private void onGetUserPublicProfileFail(Throwable throwable) {
        Timber.e(throwable, "getUserPublicProfile fail");

        // The callback can arrive after the fragment is removed; touching views or getActivity
        // then would fail.
        if (!NavigationDrawerFragment.this.isAdded()) {

            return;
        }

        // Falling back to the login/signup state leaves that view visible, so the next auth event
        // with a stored username tries the fetch again.
        this.showUnauthenticatedView();
    }

    private void onGetUserPublicProfileSuccess(final UserPublicProfileResponse response) {

        if (!NavigationDrawerFragment.this.isAdded()) {

            return;
        }

        // The username and the login/signup block are hidden first. The avatar built from the
        // response is center-cropped and then circle-cropped before the name is set and shown.
        this.mUserNameTextView.setVisibility(View.GONE);
        this.mUnauthenticatedView.setVisibility(View.GONE);
        GlideApp.with(this.getActivity())
                .load(ThumborModelBuilder.build(response.getAvatar()))
                .transforms(new CenterCrop(), new CircleCrop())
                .into(this.mAvatarImageView);
        this.mUserNameTextView.setText(response.getUsername());

        this.mUserNameTextView.setVisibility(View.VISIBLE);
    }

    /**
     * When the user is not authenticated, we hide the username, show the login and signup
     * buttons and load a placeholder avatar.
     */
    private void showUnauthenticatedView() {

        // Cleanup
        this.mUserNameTextView.setVisibility(View.GONE);
        // Show login & signup buttons
        this.mUnauthenticatedView.setVisibility(View.VISIBLE);

        // Load in placeholder
        GlideApp.with(this.getActivity())
                .load(R.drawable.ic_placeholder_circle_icon_user)
                .into(this.mAvatarImageView);

    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId     The android:id of this fragment in its activity's layout.
     * @param drawerLayout   The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // Must be called after the activity's layout exists, since the container is looked up by
        // id. Assigning mDrawerLayout here enables every null-guarded drawer call in this class.
        this.mFragmentContainerView = this.getActivity().findViewById(fragmentId);
        this.mDrawerLayout = drawerLayout;

        // Set a custom shadow that overlays the main content when the drawer opens
        this.mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);


        // The toggle subclass adds fragment-specific work to the open and close events while
        // keeping the base toggle behaviour.
        this.mDrawerToggle = new ActionBarDrawerToggle(
                this.getActivity(),
                this.mDrawerLayout,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(final View drawerView) {
                super.onDrawerClosed(drawerView);

                // Drawer events can still arrive after the fragment is detached, when getActivity
                // would be null.
                if (!NavigationDrawerFragment.this.isAdded()) {

                    return;
                }

                // Rebuilding the menu lets onCreateOptionsMenu re-check isDrawerOpen.
                NavigationDrawerFragment.this.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()

            }

            @Override
            public void onDrawerOpened(final View drawerView) {
                super.onDrawerOpened(drawerView);

                if (!NavigationDrawerFragment.this.isAdded()) {

                    return;
                }

                // Hide keyboard
                InputUtils.hideKeyboardAndClearFocus(NavigationDrawerFragment.this.getActivity());

                // Runs only on the first open: it sets the in-memory flag and persists it, so
                // later opens skip the write.
                if (!NavigationDrawerFragment.this.mUserLearnedDrawer) {
                    // The user manually opened the drawer; store this flag.

                    NavigationDrawerFragment.this.mUserLearnedDrawer = true;
                    NavigationDrawerFragment.this.mPreferencesManager.setHasLearnedNavigationDrawer(true);
                }

                NavigationDrawerFragment.this.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

        };

        // Defer code dependent on restoration of previous instance state.
        this.mDrawerLayout.post(() -> {
            // Posted so the toggle's icon syncs after the layout has restored its drawer open
            // state.
            this.mDrawerToggle.syncState();
        });

        // Without this registration the toggle would never receive the drawer's open, close and
        // slide events.
        this.mDrawerLayout.addDrawerListener(this.mDrawerToggle);
    }

    /**
     * Handles changing the panel highlighted when a user clicks a menu item.
     * @param position The position of the panel selected
     */
    public void selectItem(final int position) {

        // ArrayList.get throws IndexOutOfBoundsException for an index outside 0 to size minus one,
        // for example a saved position past the current list.
        NavigationItem selectedNavigationItem = this.mNavigationItems.get(position);

        if (this.mDrawerListView != null) {
            // When the view exists, an external item keeps the previous highlight and position. If
            // index 1 is current and an external item is chosen, the highlight is re-set to 1 and
            // getSelectedItem still returns 1.
            if(selectedNavigationItem.isExternal())
            {
                // Reset the current item (or else the last position will appear selected)
                this.mAdapter.setPositionSelected(this.mCurrentSelectedPosition);
            }
            else {
                // Set the current position
                this.mCurrentSelectedPosition = position;
                // Update the panel to reflect the new position
                this.mAdapter.setPositionSelected(position);
            }
        }

        // Closing and dispatching happen for external and internal items alike. Each step is
        // skipped until setUp has run or while the fragment is detached.
        if (this.mDrawerLayout != null) {
            this.mDrawerLayout.closeDrawer(this.mFragmentContainerView);
        }
        if (this.mCallbacks != null) {
            this.mCallbacks.onNavigationDrawerItemSelected(selectedNavigationItem);
        }
    }


    public int getSelectedItem() {
        // Returns the last non-external selection, or the restored or default index.
        return this.mCurrentSelectedPosition;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement NavigationDrawerCallbacks; a failed cast is
            // rethrown with a message naming the interface.
            this.mCallbacks = (NavigationDrawerCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that selectItem and the header tap send nothing to a detached activity.
        this.mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore and re-dispatch this position after recreation.
        outState.putInt(STATE_SELECTED_POSITION, this.mCurrentSelectedPosition);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // The toggle is only created in setUp, so this forwarding assumes setUp has already been
        // called.
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        this.mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // If the drawer is open, show the title in the action bar. See also
        // showGlobalContextActionBar.
        if (this.mDrawerLayout != null && this.isDrawerOpen()) {
            this.showGlobalContextActionBar();
        }

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toggle consumes the home/drawer icon tap; any other item falls through to the
        // default handling.
        return this.mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Updates the action bar to show the global app 'context', rather than just what's in the
     * current screen.
     */
    private void showGlobalContextActionBar() {
       NavigationDrawerFragment.this.getActionBar().setDisplayShowTitleEnabled(true);
    }

    private ActionBar getActionBar() {
        // Requires the host to be an AppCompatActivity; the cast fails for any other activity
        // type.
        return ((AppCompatActivity) NavigationDrawerFragment.this.getActivity()).getSupportActionBar();
    }

    public boolean isDrawerOpen() {
        // False before setUp, when there is no drawer layout.
        return this.mDrawerLayout != null && this.mDrawerLayout.isDrawerOpen(this.mFragmentContainerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Options-menu callbacks stop with the view and are re-enabled only by a new onCreate.
        this.setHasOptionsMenu(false);
    }

    public void handleMenuClick() {
        if (this.mDrawerLayout != null) {
            // Toggles by START gravity rather than by the container view, opening a closed drawer
            // and closing an open one.
            if (this.mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                this.mDrawerLayout.closeDrawer(GravityCompat.START);
            } else {
                this.mDrawerLayout.openDrawer(GravityCompat.START);
            }
        }
    }

    // endregion

    // region Interfaces and Classes

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(NavigationItem navigationItem);
    }

    // endregion

}
