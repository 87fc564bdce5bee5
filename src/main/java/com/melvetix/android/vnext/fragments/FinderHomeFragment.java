/*
 * Lists places near the user under three tabs, dispensary, delivery and clinic, and loads the
 * items through FinderHomeFragmentPresenter from the current location and the selected
 * LocationType. The presenter reports back through setFinderListItems, showLoading and
 * showLoadError, which switch between the list, the loading panel and the error panel. onStart
 * restores the selected tab from shared preferences, and each tab change saves it again. The
 * location comes from LocationService in onResume and from its change events. doDataLoad is the
 * one entry point for loading: refresh, retry, tab clicks and location updates all call it, and it
 * does nothing until both a location and a tab are known.
 */
package com.melvetix.android.vnext.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.R;
import com.melvetix.android.activities.home.MainActivity;
import com.melvetix.android.api.MelvetixVnextApi;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.trashwheel.preorder.shared.BagMenuIconHelper;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.adapters.FinderHomeAdapter;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.api.models.finder.FinderHomeListItem;
import com.melvetix.android.vnext.api.requests.BoundingBox;
import com.melvetix.android.vnext.fragments.base.BaseTabFragment;
import com.melvetix.android.vnext.interfaces.Presenter;
import com.melvetix.android.vnext.interfaces.views.FinderHomeFragmentView;
import com.melvetix.android.vnext.presenters.FinderHomeFragmentPresenter;
import com.melvetix.android.vnext.support.utils.SharedPrefsUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import melvetix.android.core.ui.TriggerCallbackOnScroll;

import timber.log.Timber;

public class FinderHomeFragment extends BaseTabFragment implements FinderHomeFragmentView {
    public static FinderHomeFragment newInstance() {
        return new FinderHomeFragment();
    }

    private static final int LOCATION_PERMISSIONS_REQUEST = 1234;

    private LocationService locationService;
    /**
     * Holds the location of the last load that was started. updateLocation compares against it to
     * skip a reload when the location has not changed.
     */
    private LatLng userLocation;
    /**
     * Stored in onAttach and returned by getContext. It stays null before the fragment is
     * attached.
     */
    private Context context;
    private BoundingBox mapBounds;
    private BagMenuIconHelper bagMenuIconHelper;

    private FinderHomeAdapter adapter;
    private FinderHomeFragmentPresenter presenter;
    private MelvetixVnextApi melvetixVnextApi;

    /**
     * Null until onStart restores it or a tab is clicked. doDataLoad skips loading while it is
     * null.
     */
    private LocationType selectedTab;

    // butterknife
    @BindView(R.id.finder_home_recycler) RecyclerView finderRecyclerView;
    @BindView(R.id.finder_home_swipe_refresh) SwipeRefreshLayout refresher;
    @BindView(R.id.progress_loading) ProgressBar loadingIndicator;
    @BindView(R.id.finder_home_loading_panel) View loadingPanel;
    @BindView(R.id.finder_home_error_panel) View errorPanel;
    @BindView(R.id.finder_home_tab_dispensaries) ToggleButton dispensariesTab;
    @BindView(R.id.finder_home_tab_deliveries) ToggleButton deliveriesTab;
    @BindView(R.id.finder_home_tab_clinics) ToggleButton clinicsTab;
    // end butterknife

    private FinderHomeLogger finderHomeLogger;

    @Override
    public Presenter<FinderHomeFragmentView> getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        melvetixVnextApi = MelvetixApplication.getInstance().getMelvetixVnextApi();
        locationService = MelvetixApplication.getInstance().getLegacyLocationService();

        finderHomeLogger = new FinderHomeLogger();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The adapter must exist before onResume, because onResume and updateLocation call into
        // it.
        adapter = new FinderHomeAdapter(_analytics, locationService);
        finderRecyclerView.setAdapter(adapter);
        finderRecyclerView.addOnScrollListener(new TriggerCallbackOnScroll(finderHomeLogger::logScroll));

        // The screen starts in the loading state and stays there until the presenter calls
        // setFinderListItems or showLoadError.
        showLoading();

        presenter = new FinderHomeFragmentPresenter(melvetixVnextApi);

        refresher.setColorSchemeResources(R.color.finder_refresh_spinner);
        // A pull-to-refresh reloads and hides the separate progress bar, leaving only the swipe
        // spinner. setFinderListItems and showLoadError stop that spinner.
        refresher.setOnRefreshListener(() -> {
            doDataLoad(null);
            loadingIndicator.setVisibility(View.GONE);
        });

        // Saving the tab, reloading and logging happen only when the tab actually changes. The
        // three selected states are set on every click, so tapping the current tab again keeps it
        // marked as selected.
        dispensariesTab.setOnClickListener(v -> {
            if (selectedTab != LocationType.dispensary) {
                selectedTab = LocationType.dispensary;
                SharedPrefsUtils.setFinderHomeTab(context, LocationType.dispensary);
                doDataLoad(dispensariesTab);
                finderHomeLogger.logDispensaryTabTap();
            }
            dispensariesTab.setSelected(true);
            deliveriesTab.setSelected(false);
            clinicsTab.setSelected(false);
        });

        deliveriesTab.setOnClickListener(v -> {
            if (selectedTab != LocationType.delivery) {
                selectedTab = LocationType.delivery;
                SharedPrefsUtils.setFinderHomeTab(context, LocationType.delivery);
                doDataLoad(deliveriesTab);
                finderHomeLogger.logDeliveriesTabTap();
            }
            dispensariesTab.setSelected(false);
            deliveriesTab.setSelected(true);
            clinicsTab.setSelected(false);
        });

        // Works the same way as the other tabs but logs no analytics event.
        clinicsTab.setOnClickListener(v -> {
            if (selectedTab != LocationType.clinic) {
                selectedTab = LocationType.clinic;
                SharedPrefsUtils.setFinderHomeTab(context, LocationType.clinic);
                doDataLoad(clinicsTab);
            }
            dispensariesTab.setSelected(false);
            deliveriesTab.setSelected(false);
            clinicsTab.setSelected(true);
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Menu creation depends on bagMenuIconHelper, which onActivityCreated builds.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onCreateOptionsMenu, onOptionsItemSelected and onDestroyView all use this helper.
        bagMenuIconHelper = new BagMenuIconHelper(getActivity());

        // The side nav's host, the old support MainActivity, made its title open the place search; that activity is not
        // in the build (the current MainActivity, an androidx activity, holds its name), so no host takes this call.
        // ((MainActivity) getActivity()).configActionBar(this::gotoPlaceSearch, R.drawable.ic_arrow_drop_down_black_24dp);
    }

    private void gotoPlaceSearch(View v) {
        finderHomeLogger.logLocationTap();
        NavigationUtils.goToPlaceSearch(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.finder_home, menu);

        bagMenuIconHelper.onCreateOptionsMenu(menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handle toolbar item clicks here

        int id = item.getItemId();

        if (id == R.id.action_search) {
            NavigationUtils.goToSearch(getActivity());
            finderHomeLogger.logSearchTap();
            return true;
        } else {
            boolean handledByHelper = bagMenuIconHelper.onOptionsItemSelected(item);
            if (handledByHelper) {
                finderHomeLogger.logBagTap();
            }

            // Items that are not search go to the bag helper first. Only items the helper does not
            // handle fall through to the superclass.
            return handledByHelper || super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Restores the tab only while none is set, so a tab chosen earlier in this instance
        // survives a stop and start. If nothing is saved, it falls back to dispensary.
        if (selectedTab == null) {
            selectedTab = SharedPrefsUtils.getFinderHomeTab(context, LocationType.dispensary);
            dispensariesTab.setSelected(selectedTab == LocationType.dispensary);
            deliveriesTab.setSelected(selectedTab == LocationType.delivery);
            clinicsTab.setSelected(selectedTab == LocationType.clinic);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen can start a load if the location
        // moved or the list is empty.
        updateLocation();
        adapter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.onPause();
    }

    @Override
    public void onDestroyView() {
        bagMenuIconHelper.onDestroy();

        super.onDestroyView();
    }

    @Override
    public void setMapBoundingBox(BoundingBox bbox) {
        this.mapBounds = bbox;
    }

    @Override
    public void setFinderListItems(List<FinderHomeListItem> listItems) {
        // Shows the list and hides both panels. It also ends any pull-to-refresh spinner.
        adapter.replaceItems(listItems);
        finderRecyclerView.setVisibility(View.VISIBLE);
        loadingPanel.setVisibility(View.GONE);
        errorPanel.setVisibility(View.GONE);
        refresher.setRefreshing(false);

        // The activity may already be gone when results arrive, so the title is set only while the
        // activity is present.
        if (getActivity() != null) {
            getActivity().setTitle(getTitle());
        }
    }

    public String getTitle() {

        String appBarText;

        // Uses the location name only when a position is known and the name is not blank. For
        // example, a known position with an empty name falls back to the default find title.
        if (locationService.getLatLng() != null) {
            appBarText = locationService.getLocationName();
            if (!StringUtils.isNotBlank(appBarText)) {
                appBarText = getResources().getString(R.string.navigation_drawer_find_title);
            }
        } else {
            appBarText = getResources().getString(R.string.navigation_drawer_find_title);
        }

        return appBarText;
    }

    @Override
    public void showLoading() {
        finderRecyclerView.setVisibility(View.GONE);
        loadingPanel.setVisibility(View.VISIBLE);
        errorPanel.setVisibility(View.GONE);
    }

    @Override
    public void showLoadError() {
        finderRecyclerView.setVisibility(View.GONE);
        loadingPanel.setVisibility(View.GONE);
        errorPanel.setVisibility(View.VISIBLE);
        refresher.setRefreshing(false);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_finder_home;
    }

    /**
     * Returns the context stored in onAttach rather than the framework's own lookup.
     */
    @Override
    public Context getContext() {
        return context;
    }

    @Subscribe
    public void onLocationChanged(LocationService.OnLocationChangedEvent event) {
        Timber.d("onLocationChanged");
        updateLocation();
    }

    private void updateLocation() {
        // With no location fix, nothing is loaded and userLocation stays unchanged.
        if (locationService.getLocation() != null) {
            LatLng newLocation = new LatLng(
                    locationService.getLocation().getLatitude(),
                    locationService.getLocation().getLongitude()
            );
            Timber.d("Updated location = %s", newLocation);
            // Reloads when the location differs from the last one loaded or when the list is
            // empty. A resume at the same spot with five items shown skips the reload; with zero
            // items, for example after a failed load, it reloads.
            if (!newLocation.equals(userLocation) || adapter.getItemCount() == 0) {
                userLocation = newLocation;
                doDataLoad(null);
                loadingIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Also bound to the retry button. The view argument is never read, so callers pass null or the
     * clicked tab.
     */
    @OnClick(R.id.finder_home_retry_btn)
    void doDataLoad(View v) {
        if (userLocation != null && selectedTab != null) {
            // Clears the list before the request so items from the previous tab or location are
            // not shown while the new ones load.
            adapter.replaceItems(new ArrayList<>());
            presenter.loadCoordsAndData(userLocation, selectedTab);
        }
    }
}
