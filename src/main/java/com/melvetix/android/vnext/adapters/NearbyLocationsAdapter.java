/*
 * Lists NearestLocation items in NearbyLocationViewHolder rows, binding each one with a user
 * location and a GPS location set through setUserLocation. Both locations start as null until that
 * call, and each row reads whatever pair is held at the moment it is bound.
 */
package com.melvetix.android.vnext.adapters;

import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.R;
import com.melvetix.android.vnext.api.models.finder.NearestLocation;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;
import com.melvetix.android.vnext.support.diffutils.BasicDiffCallback;
import com.melvetix.android.vnext.views.holders.finder.NearbyLocationViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NearbyLocationsAdapter extends BaseRecyclerViewAdapter<NearestLocation, NearbyLocationViewHolder> {

    private final MelvetixAnalytics _analytics;

    private LatLng userLocation;
    private LatLng gpsLocation;

    public NearbyLocationsAdapter(MelvetixAnalytics analytics) {
        super();
        _analytics = analytics;
        items = new ArrayList<>();
        userLocation = null;
    }

    /**
     * Returns this for chaining; it does not notify the adapter, so rows already on screen keep
     * their old locations until they are rebound, for example after replaceItems or a diff.
     */
    public NearbyLocationsAdapter setUserLocation(LatLng userLocation, LatLng gpsLocation) {
        this.userLocation = userLocation;
        this.gpsLocation = gpsLocation;
        return this;
    }

    @Override
    public NearbyLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearbyLocationViewHolder(_analytics,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_finder_home_nearby_location, parent, false));
    }

    @Override
    public void onBindViewHolder(NearbyLocationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Passes the adapter-wide locations alongside the item, so every row is measured against
        // the same pair of points.
        holder.bindItem(items.get(position), userLocation, gpsLocation);
    }

    @Override
    protected DiffUtil.Callback createDiffCallback(List<NearestLocation> newItems) {
        // Diffs the list currently shown against the incoming one through BasicDiffCallback, like
        // the other adapters here.
        return new BasicDiffCallback<>(items, newItems);
    }
}
