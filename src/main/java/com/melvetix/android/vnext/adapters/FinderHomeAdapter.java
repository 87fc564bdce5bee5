/*
 * Drives a home screen list that mixes four kinds of rows: featured collections, nearby locations,
 * a map and nearby deals. Each item's type ordinal doubles as its RecyclerView view type, so
 * onCreateViewHolder and onBindViewHolder decode it with fromOrdinal and pick the matching holder.
 * Binding reads location state from LocationService at bind time rather than storing it. The
 * featured and map holders created last are kept so the host screen's onResume and onPause can be
 * forwarded to them.
 */
package com.melvetix.android.vnext.adapters;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.R;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.vnext.api.models.finder.FinderHomeListItem;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;
import com.melvetix.android.vnext.support.diffutils.BasicDiffCallback;
import com.melvetix.android.vnext.views.holders.finder.FeaturedCollectionsViewHolder;
import com.melvetix.android.vnext.views.holders.finder.MapViewHolder;
import com.melvetix.android.vnext.views.holders.finder.NearbyDealViewHolder;
import com.melvetix.android.vnext.views.holders.finder.NearbyLocationsViewHolder;

import java.util.Collection;
import java.util.List;

public class FinderHomeAdapter extends BaseRecyclerViewAdapter<FinderHomeListItem, RecyclerView.ViewHolder> {

    /**
     * Only the deal at this adapter position shows its header; deals at any other position bind
     * with the header hidden.
     */
    private static final int FIRST_DEAL_INDEX = 3;

    private final MelvetixAnalytics _analytics;
    private final LocationService locationService;
    /**
     * Each of these fields holds only the most recently created holder of its type, so lifecycle
     * calls reach that one holder alone.
     */
    private FeaturedCollectionsViewHolder cachedFeatured;
    private MapViewHolder                 cachedMap;

    public FinderHomeAdapter(MelvetixAnalytics analytics, LocationService locationService) {
        super();
        _analytics = analytics;
        this.locationService = locationService;
    }

    public FinderHomeAdapter(MelvetixAnalytics analytics, LocationService locationService, Collection<FinderHomeListItem> finderHomeListItems) {
        super(finderHomeListItems);
        _analytics = analytics;
        this.locationService = locationService;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose type has ordinal 2 reports view type 2, which onCreateViewHolder
        // maps back to that same type.
        return items.get(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (FinderHomeListItem.Type.fromOrdinal(viewType)) {
            case FEATURED_COLLECTIONS:
                cachedFeatured = new FeaturedCollectionsViewHolder(_analytics,
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_finder_home_featured_collections, parent, false));
                return cachedFeatured;
            case NEARBY_LOCATIONS:
                return new NearbyLocationsViewHolder(_analytics,
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_finder_home_nearby_locations, parent, false));
            case MAP:
                cachedMap = new MapViewHolder(_analytics,
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_finder_home_map, parent, false));
                return cachedMap;
            case NEARBY_DEAL:
                return new NearbyDealViewHolder(_analytics,
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_finder_home_nearby_deal, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Runs first so that taps on any row, whatever its type, are wired to the shared click
        // stream.
        super.onBindViewHolder(holder, position);
        FinderHomeListItem item = items.get(position);

        switch (FinderHomeListItem.Type.fromOrdinal(getItemViewType(position))) {
            case FEATURED_COLLECTIONS:
                ((FeaturedCollectionsViewHolder) holder).setFeaturedCollections(item.getFeaturedCollections(), item.getMyLocation(), item.getLocationType());
                break;
            case NEARBY_LOCATIONS:
                // Read on each bind; when the service returns null for the GPS position, the
                // item's own location is passed in its place.
                final LatLng currentGpsLatLng = locationService.getCurrentGpsLatLng();
                ((NearbyLocationsViewHolder) holder)
                        .setLocationList(item.getNearestLocations(), item.getMyLocation(), locationService.isUsingCurrentLocation(),
                                currentGpsLatLng == null ? item.getMyLocation() : currentGpsLatLng, item.getLocationType());
                break;
            case MAP:
                ((MapViewHolder) holder).setLocationList(
                        item.getNearestLocations(), item.getMyLocation(), item.getMapBounds(), locationService.isUsingCurrentLocation(), item.getLocationType());
                break;
            case NEARBY_DEAL:
                NearbyDealViewHolder dealHolder = ((NearbyDealViewHolder) holder);
                dealHolder.setDeal(item.getNearbyDeal(), item.getMyLocation(), locationService.isUsingCurrentLocation(), item.getLocationType());
                dealHolder.setShowHeader(position == FIRST_DEAL_INDEX);
                break;
        }
    }

    /**
     * Either cached holder may still be null when no row of that type has been created yet.
     */
    public void onResume() {
        if (cachedFeatured != null) {
            cachedFeatured.onResume();
        }

        if (cachedMap != null) {
            cachedMap.onResume();
        }
    }

    /**
     * Mirrors onResume, pausing the same two cached holders when they exist.
     */
    public void onPause() {
        if (cachedFeatured != null) {
            cachedFeatured.onPause();
        }

        if (cachedMap != null) {
            cachedMap.onPause();
        }
    }

    @Override
    protected DiffUtil.Callback createDiffCallback(List<FinderHomeListItem> newItems) {
        return new BasicDiffCallback<>(items, newItems);
    }
}
