package com.melvetix.android.fragments.doctor.finder;

import android.location.Location;
import android.os.Bundle;

import com.melvetix.android.api.response.common.FacetItem;
import com.melvetix.android.api.response.doctor.DoctorResponse;
import com.melvetix.android.api.response.doctor.DoctorSearchResponse;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.models.FilterConfiguration;
import com.melvetix.android.models.FilterRule;
import com.melvetix.android.utils.FormatUtils;
import com.melvetix.android.utils.RxUtils;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import timber.log.Timber;

/**
 * Base for the finder's child pages. It finds its FinderHost and refetches page 0 whenever a map
 * or criteria event arrives on the bus while the fragment is started.
 */
public abstract class DoctorFinderChildFragment extends BaseFragment {

    public static final int DOCTOR_SEARCH_RADIUS = 100;
    private static final int DOCTOR_RESULT_LIMIT = 200;
    protected FinderHost mFragmentHost;
    private Object mEventListener;
    private Location mLastLocation;
    private Subscription mDoctorsSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The parent fragment takes precedence over the activity, so a child inside
            // DoctorFinderFragment uses that fragment as its host. A failed cast is rethrown with
            // a clearer message.
            if (getParentFragment() != null) {
                mFragmentHost = (FinderHost) getParentFragment();
            } else {
                mFragmentHost = (FinderHost) getActivity();
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement FinderHost.");
        }

        // create a new custom event listener for the finder events
        mEventListener = new Object() {
            // Otto matches these handlers by parameter type. Both forward to overridable methods,
            // so subclasses can change the reaction.
            @Subscribe
            public void onMapChanged(DoctorFinderFragment.MapChangedEvent event) {
                DoctorFinderChildFragment.this.onMapChanged(event);
            }

            @Subscribe
            public void onCriteriaChanged(DoctorFinderFragment.FinderCriteriaChangedEvent event) {
                DoctorFinderChildFragment.this.onCriteriaChanged();
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();

        // Events are received only between onStart and onStop. Anything posted while stopped is
        // missed, and the check below catches up on it.
        if (mEventListener != null) {
            getBus().register(mEventListener);
        }

        // Refetches only if an earlier fetch ran and the host's location has since moved.
        // mLastLocation stays null until the first fetch, so the first load is never started from
        // here.
        if (shouldFetchLocations()) {
            onCriteriaChanged();
        }
    }

    private boolean shouldFetchLocations() {
        return mLastLocation != null && !mLastLocation.equals(mFragmentHost.getCurrentLocation());
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mEventListener != null) {
            getBus().unregister(mEventListener);
        }
    }

    /**
     * Fetch results from the API server
     * @param page the page to retrieve
     */
    protected void fetchLocations(final int page) {
        // Page 0 replaces the current results; any later page appends to them.
        fetchLocations(page, page == 0);
    }

    /**
     * Fetch results from the API server
     * @param page the page to retrieve
     * @param clear whether or not to clear the results before adding
     */
    protected void fetchLocations(final int page, final boolean clear) {
        Timber.d("%s fetching doctors for page: %d clear %s", getScreenName(), page, clear ? "YES" : "NO");

        // With no location, no request is made and mLastLocation is left unchanged.
        if (mFragmentHost.getCurrentLocation() != null) {
            mLastLocation = mFragmentHost.getCurrentLocation();

            // The request is bound to DESTROY_VIEW, so a response arriving after onDestroyView
            // never reaches populate. A clearing fetch drops the request still in flight, so its
            // results cannot land after the new ones.
            if (clear) {
                RxUtils.SafeUnsubscribe(mDoctorsSubscription);
            }
            mDoctorsSubscription = getApi().getDoctors(
                    page,
                    DOCTOR_RESULT_LIMIT,
                    FormatUtils.truncateLocation(mFragmentHost.getCurrentLocation().getLatitude()),
                    FormatUtils.truncateLocation(mFragmentHost.getCurrentLocation().getLongitude()),
                    DOCTOR_SEARCH_RADIUS)
                    .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                    .subscribe(response -> onGetDoctorsSuccess(response, clear),
                            e -> Timber.e(e, "getDoctors fail"));
        }
    }

    /**
     * clearFacets is the same clear flag that is passed through to populate.
     */
    private void onGetDoctorsSuccess(DoctorSearchResponse response, boolean clearFacets) {
        // rebuild the search options only while no filter is selected
        if (mFragmentHost.getFacets() == null || mFragmentHost.getFacets().getSelectedFilterCount() == 0) {
            mFragmentHost.updateFacets(response);
        }

        populate(response, clearFacets);
    }

    /**
     * Called any time the map is changed
     *
     * @param event the update map event
     */
    protected void onMapChanged(DoctorFinderFragment.MapChangedEvent event) {
        fetchLocations(0);
    }

    /**
     * Called any time search criteria changes such as the location to search at
     * or a facet that was selected
     */
    protected void onCriteriaChanged() {
        fetchLocations(0);
    }

    /**
     * Populate a list of locations
     * @param response the locations
     * @param clear whether or not to clear the locations before adding
     */
    protected abstract void populate(DoctorSearchResponse response, boolean clear);

    /**
     * Filter out doctors that don't meet local filter criteria
     * @param doctors the doctors to filter
     * @return the filtered locations
     */
    protected List<DoctorResponse> filterLocations(List<DoctorResponse> doctors) {
        // Once any filter is selected, only a rule named "features" (case-insensitive) lets
        // doctors through. With selections but no such rule, the result is empty.
        List<DoctorResponse> matchingDoctors = new ArrayList<>();
        FilterConfiguration config = mFragmentHost.getFacets();

        if (config != null && config.getSelectedFilterCount() > 0) {
            for (FilterRule rule : config.getFilterRules()) {
                // features filtering is done client side
                if (rule.getName().equalsIgnoreCase("features")) {
                    // pluck out just the feature names so the functional iteration is simplified
                    List<String> selectedFeatures = new ArrayList<>(rule.getSelectedOptions().size());
                    for (FacetItem facet : rule.getSelectedOptions()) {
                        selectedFeatures.add(facet.getName());
                    }

                    // filter by doctors that enabled the selected features
                    for (DoctorResponse doctor : doctors) {
                        // Doctors with null features are always dropped. A rule with no selected
                        // options matches every doctor whose features are non-null.
                        if (doctor.getFeatures() != null && doctor.getFeatures().containsAll(selectedFeatures)) {
                            matchingDoctors.add(doctor);
                        }
                    }
                }
            }

            return matchingDoctors;
        }

        // With no configuration or nothing selected, the input list itself is returned, not a
        // copy.
        return doctors;
    }

    /**
     * An interface for communicating with the host activity that
     * contains the finder fragment
     */
    public interface FinderHost {
        Location getCurrentLocation();

        Location getChosenLocation();

        void onMapChanged(Location location);

        FilterConfiguration getFacets();

        void updateFacets(DoctorSearchResponse facetsResponse);
    }
}
