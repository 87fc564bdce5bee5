/*
 * Fills a doctor profile info screen from a DoctorDetailsResponse: name, address, description and
 * opening hours, plus optional pricing, features, other-locations and nearby-locations sections.
 * The details come either from the host DoctorProfileActivity in onCreate or, if the host has not
 * loaded them yet, from a LocationLoadedEvent whose slug matches this fragment's slug, and
 * populate then runs once. Optional sections sit in ViewStubs that are inflated only when their
 * data is present. Nearby locations are fetched over the API after populate and shown when the
 * response arrives. The scroll position is reported to the host so it knows whether this child is
 * scrolled away from the top.
 */
package com.melvetix.android.fragments.doctor.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.android.R;
import com.melvetix.android.activities.doctor.DoctorProfileActivity;
import com.melvetix.android.adapters.doctor.DoctorAdapter;
import com.melvetix.android.adapters.location.LocationAdapter;
import com.melvetix.android.api.request.SearchLocationsRequest;
import com.melvetix.android.api.response.doctor.DoctorDetailsResponse;
import com.melvetix.android.api.response.doctor.DoctorResponse;
import com.melvetix.android.api.response.location.LocationHours;
import com.melvetix.android.api.response.location.LocationResponse;
import com.melvetix.android.api.response.location.SearchLocationsResponse;
import com.melvetix.android.components.ExpandableTextView;
import com.melvetix.android.components.scroll.ObservableScrollView;
import com.melvetix.android.fragments.location.LocationSlugFragment;
import com.melvetix.android.utils.FormatUtils;
import com.melvetix.android.utils.LoadingUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RetrofitUtils;
import com.melvetix.android.utils.RxUtils;
import com.linearlistview.LinearListView;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import timber.log.Timber;

/**
 * Displays information about a location.
 *
 */
public class DoctorProfileInfoFragment extends LocationSlugFragment implements ObservableScrollView.ObservableScrollCallback {

    /**
     * Number of nearby locations requested by fetchNearbyLocations.
     */
    private static final int NEARBY_LOCATIONS_COUNT = 2;
    /**
     * Radius passed to SearchLocationsRequest.buildNearbyLocations for the nearby search.
     */
    private static final float NEARBY_SEARCH_RADIUS = 30F;

    @BindView(R.id.progress_loading)
    ProgressBar mLoadingProgressBar;

    @BindView(R.id.content_view)
    ObservableScrollView mContentView;

    @BindView(R.id.doctor_profile_info_name)
    TextView mNameTextView;

    @BindView(R.id.doctor_profile_info_address)
    TextView mAddressTextView;

    @BindView(R.id.doctor_profile_info_description)
    ExpandableTextView mDescriptionTextView;

    @BindView(R.id.doctor_profile_info_hours)
    TextView mHoursTextView;

    /**
     * Set in onAttach, which runs before onCreate, so onCreate can read details the host has
     * already loaded.
     */
    DoctorProfileActivity mHost;

    /**
     * Null until the details are available; populate and the click handlers dereference it.
     */
    private DoctorDetailsResponse mLocation;

    public static DoctorProfileInfoFragment newInstance(String slug) {
        DoctorProfileInfoFragment fragment = new DoctorProfileInfoFragment();

        Bundle arguments = new Bundle();
        // The slug decides which details this fragment shows; onLocationLoaded compares incoming
        // events against getSlug().
        arguments.putString("extra_location_slug", slug);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May be null while the host is still loading; the fragment then waits for
        // onLocationLoaded.
        mLocation = mHost.getLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_info, container, false);

        ButterKnife.bind(this, view);

        mContentView.setCallback(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views are bound by now, so populate can write to them; if the details are still
        // missing, the loading state stays until the event arrives.
        if (mLocation != null) {
            populate();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Turns a wrong host into a clear message instead of an unexplained cast failure later.
        try {
            mHost = (DoctorProfileActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must be DoctorProfileActivity");
        }
    }

    @Subscribe
    public void onLocationLoaded(DoctorProfileActivity.LocationLoadedEvent event) {
        // The null check limits population to one run, and the slug check ignores details loaded
        // for other profiles.
        if (mLocation == null && event.location.getSlug().equals(getSlug())) {
            mLocation = event.location;

            populate();
        }
    }

    private void populate() {
        // Swaps the progress bar for the content view before any text is set.
        LoadingUtils.stopLoading(mContentView, mLoadingProgressBar);

        mNameTextView.setText(mLocation.getName());
        // The address is hidden when there is no location object, though its text is still set
        // from the formatted result.
        mAddressTextView.setVisibility(mLocation.getLocation() == null ? View.GONE : View.VISIBLE);
        mAddressTextView.setText(FormatUtils.formatAddress(mLocation.getLocation()));
        mDescriptionTextView.setVisibility(TextUtils.isEmpty(mLocation.getDescription()) ? View.GONE : View.VISIBLE);
        mDescriptionTextView.setText(mLocation.getDescription());

        // Hours, pricing, other locations and features are each optional; a null or empty list
        // leaves that section unshown.
        if (mLocation.getHours() != null) {
            loadHours();
        }

        if (mLocation.getPricing() != null && mLocation.getPricing().size() > 0) {
            loadPricing();
        }

        if (mLocation.getOtherLocations() != null && mLocation.getOtherLocations().size() > 0) {
            loadAdditionalLocations();
        }

        if (mLocation.getFeatures() != null && mLocation.getFeatures().size() > 0) {
            loadMoreInfo();
        }

        // Runs on every populate; fetchNearbyLocations has its own guard that skips the request
        // when there is no location.
        fetchNearbyLocations();
    }

    private void loadPricing() {
        // A ViewStub is replaced in the hierarchy when it is inflated, so a second lookup returns
        // null and the section is never inflated twice.
        ViewStub stub = ButterKnife.findById(getView(), R.id.doctor_profile_info_pricing_stub);
        if (stub != null) {
            View pricingView = stub.inflate();

            TextView textView = ButterKnife.findById(pricingView, R.id.doctor_profile_info_pricing);
            // Entries are joined with "; ", for example ["Exam 50", "Vaccine 20"] becomes "Exam
            // 50; Vaccine 20".
            textView.setText(TextUtils.join("; ", mLocation.getPricing()));
        }
    }

    private void loadHours() {
        mHoursTextView.setVisibility(View.VISIBLE);

        StringBuilder sb = new StringBuilder();

        // getWeekdays is indexed by the Calendar day constants, from 1 (SUNDAY) to 7 (SATURDAY);
        // index 0 is not a day.
        String[] days = DateFormatSymbols.getInstance().getWeekdays();

        // Both calendars keep today's date and only the hour and minute are overwritten for each
        // entry, so every range formats as times within one day.
        Calendar open = Calendar.getInstance();
        Calendar close = Calendar.getInstance();

        for (LocationHours hours : mLocation.getHours()) {
            String timeText = getString(R.string.doctor_detail_closed);

            if (!hours.isClosed()) {
                open.set(Calendar.HOUR_OF_DAY, hours.getOpen().getHour());
                open.set(Calendar.MINUTE, hours.getOpen().getMinute());
                close.set(Calendar.HOUR_OF_DAY, hours.getClose().getHour());
                close.set(Calendar.MINUTE, hours.getClose().getMinute());

                // For example, open 9:00 and close 17:00 give a time range such as "9:00 AM – 5:00
                // PM", depending on the device locale.
                timeText = DateUtils.formatDateRange(getActivity(), open.getTimeInMillis(), close.getTimeInMillis(), DateUtils.FORMAT_SHOW_TIME);
            }

            int day = -1;

            // Here day 0 is Monday through day 6 Sunday, remapped to Calendar constants for the
            // weekday names; day 2 becomes Calendar.WEDNESDAY (4), and days[4] is "Wednesday" in
            // English.
            switch (hours.getDay()) {
                case 0:
                    day = Calendar.MONDAY;
                    break;
                case 1:
                    day = Calendar.TUESDAY;
                    break;
                case 2:
                    day = Calendar.WEDNESDAY;
                    break;
                case 3:
                    day = Calendar.THURSDAY;
                    break;
                case 4:
                    day = Calendar.FRIDAY;
                    break;
                case 5:
                    day = Calendar.SATURDAY;
                    break;
                case 6:
                    day = Calendar.SUNDAY;
                    break;
            }

            // Any day value outside 0 to 6 leaves day at -1, and that entry is skipped.
            if (day > 0) {
                sb.append(days[day]);
                sb.append(": ");
                sb.append(timeText);
                sb.append("\n");
            }
        }

        mHoursTextView.setText(sb.toString());
    }

    private void loadMoreInfo() {
        ViewStub stub = ButterKnife.findById(getView(), R.id.doctor_profile_info_more_info_stub);
        if (stub != null) {
            View infoView = stub.inflate();

            TextView textView = ButterKnife.findById(infoView, R.id.profile_info_more_info);
            textView.setText(TextUtils.join(", ", mLocation.getFeatures()));
        }
    }

    private void loadAdditionalLocations() {
        ViewStub otherLocationsStub = ButterKnife.findById(getView(), R.id.doctor_profile_info_other_locations_stub);
        if (otherLocationsStub != null) {
            View otherLocationsView = otherLocationsStub.inflate();

            // Final so the click lambda can look up the tapped row through the adapter.
            final DoctorAdapter adapter = new DoctorAdapter(getActivity(), mLocation.getOtherLocations());

            LinearListView listView = ButterKnife.findById(otherLocationsView, R.id.doctor_profile_info_other_locations);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                DoctorResponse location = adapter.getItem(position);
                NavigationUtils.goToDoctor(getActivity(), location.getSlug());
            });
        }
    }

    private void fetchNearbyLocations() {
        // Without coordinates there is nothing to search around
        if (mLocation.getLocation() == null) {
            return;
        }

        SearchLocationsRequest nearbyRequest = SearchLocationsRequest.buildNearbyLocations(mLocation.getLocation().getLatitude(),
                mLocation.getLocation().getLongitude(),
                NEARBY_LOCATIONS_COUNT,
                NEARBY_SEARCH_RADIUS);

        // The transformer handles retries, and the subscription ends when the view is destroyed so
        // the callback does not touch released views; failures are only logged.
        getApi().searchLocations(RetrofitUtils.buildQueryMap(nearbyRequest))
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::loadNearbyLocations, e -> Timber.e(e, "searchLocations fail"));
    }

    private void loadNearbyLocations(SearchLocationsResponse searchLocationsResponse) {
        // The response can arrive after the fragment is detached, so isAdded guards the getView
        // and getString calls; a null or empty store list shows nothing.
        if (!isAdded() || searchLocationsResponse.getStores() == null || searchLocationsResponse.getStores().size() <= 0) {
            return;
        }

        ViewStub nearbyLocationsStub = ButterKnife.findById(getView(), R.id.doctor_profile_info_nearby_stub);
        if (nearbyLocationsStub != null) {
            View nearbyLocationsView = nearbyLocationsStub.inflate();

            Button viewAllButton = ButterKnife.findById(nearbyLocationsView, R.id.profile_info_more_button);
            viewAllButton.setText(getString(R.string.profile_info_view_all));
            // "View all" opens the location finder centred on this doctor's coordinates.
            viewAllButton.setOnClickListener(v -> NavigationUtils.goToLocationFinder(getActivity(), mLocation.getLocation().getLatitude(), mLocation.getLocation().getLongitude()));

            final LocationAdapter adapter = new LocationAdapter(getActivity(),
                    searchLocationsResponse.getStores(),
                    mLocation.getLocation().getLatitude(),
                    mLocation.getLocation().getLongitude());

            LinearListView listView = ButterKnife.findById(nearbyLocationsView, R.id.profile_info_nearby_locations);

            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                LocationResponse location = adapter.getItem(position);
                if (location != null) {
                    NavigationUtils.goToLocation(getActivity(), location.getSlug());
                }
            });
        }
    }

    @OnClick(R.id.doctor_profile_info_outdated_button)
    public void onOutdatedInformation() {
        // Ignores taps before the details load; otherwise it opens the edit-suggestion screen
        // prefilled with the name and formatted address.
        if (mLocation != null) {
            NavigationUtils.goToSuggestLocationEdit(getActivity(), mLocation.getName(), FormatUtils.formatAddress(mLocation.getLocation()));
        }
    }

    @Override
    public void onScrollChanged(int l, int t) {
        // The host learns only whether the content has left its top (scrollY non-zero), not the
        // offset; the l and t arguments are ignored in favour of the view's own scrollY.
        mHost.setChildIsScrolling(mContentView.getScrollY() != 0);
    }
}
