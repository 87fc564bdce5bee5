/*
 * Shows the nearby-locations section: a header whose title names the user's city or "you", and a
 * list handled by a NearbyLocationsAdapter. The adapter is created once in the constructor and
 * reused, so setLocationList only pushes new data into it. Tapping the header logs and tracks a
 * see-all event and opens the location finder list for the given type.
 */
package com.melvetix.android.vnext.views.holders.finder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.R;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.adapters.NearbyLocationsAdapter;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.api.models.finder.NearestLocation;
import com.melvetix.android.vnext.fragments.FinderHomeLogger;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;
import com.melvetix.android.vnext.support.utils.LocationUtils;

import java.util.List;

public class NearbyLocationsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.finder_home_nearby_locations_header) View header;
    @BindView(R.id.finder_home_nearby_locations_title) TextView title;
    @BindView(R.id.nearby_locations_recycler) RecyclerView recycler;

    private FinderHomeLogger finderHomeLogger = new FinderHomeLogger();
    private NearbyLocationsAdapter adapter;
    private View root;
    private List<NearestLocation> locationList;
    private final MelvetixAnalytics _analytics;

    public NearbyLocationsViewHolder(MelvetixAnalytics analytics, View view) {
        super(view);
        _analytics = analytics;
        root =  view;
        ButterKnife.bind(this, view);
        // ButterKnife.bind must come before this line, because recycler is null until the binding
        // fills it.
        adapter = new NearbyLocationsAdapter(_analytics);
        recycler.setAdapter(adapter);
    }

    public void setLocationList(List<NearestLocation> locationList, LatLng userLocation, boolean isOverrideLocation, LatLng defaultLocation, LocationType type) {
        this.locationList = locationList;

        // The header uses the "you" string when the caller overrides the location or
        // cityStateFromLocation returns blank text. Otherwise it inserts the derived city and
        // state.
        String location = LocationUtils.cityStateFromLocation(root.getContext(), userLocation);
        String you = root.getResources().getString(R.string.finder_home_you);
        String header = root.getResources().getString(R.string.finder_home_nearby_locations_header_prefix, (isOverrideLocation || StringUtils.isBlank(location)) ? you : location);
        title.setText(header);

        // Each call replaces the header listener, so the type captured here is the one from the
        // latest call.
        NearbyLocationsViewHolder.this.header.setOnClickListener((v) -> {
            finderHomeLogger.logFeaturedNearYouTap();
            _analytics.home.trackNearYouSeeAll();
            NavigationUtils.goToLocationFinderList(root.getContext(), type);
        });

        adapter.setUserLocation(userLocation, defaultLocation);
        adapter.replaceItems(this.locationList);
        // Scrolling back to the start keeps a rebound section from holding the previous list's
        // scroll offset.
        recycler.scrollToPosition(0);
    }
}
