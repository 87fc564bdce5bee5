/*
 * Shows NearbyDeal items as NearbyDealViewHolder rows built from the nearby-deal list layout, with
 * the header of every row turned off. Each holder gets the shared analytics object, and list
 * changes are diffed through BasicDiffCallback over the current and new lists.
 */
package com.melvetix.android.vnext.adapters;

import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melvetix.android.R;
import com.melvetix.android.vnext.api.models.finder.NearbyDeal;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;
import com.melvetix.android.vnext.support.diffutils.BasicDiffCallback;
import com.melvetix.android.vnext.views.holders.finder.NearbyDealViewHolder;

import java.util.Collection;
import java.util.List;

public class DealsListAdapter extends BaseRecyclerViewAdapter<NearbyDeal, NearbyDealViewHolder> {

    private final MelvetixAnalytics _analytics;

    public DealsListAdapter(MelvetixAnalytics analytics) {
        super();
        _analytics = analytics;
    }

    public DealsListAdapter(MelvetixAnalytics analytics, Collection<NearbyDeal> deals) {
        super(deals);
        _analytics = analytics;
    }

    @Override
    public NearbyDealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearbyDealViewHolder(_analytics,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_finder_home_nearby_deal, parent, false));
    }

    @Override
    public void onBindViewHolder(NearbyDealViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The base bind has already hooked up tap handling; the deal is bound with null, false and
        // null for the holder's other arguments.
        holder.setDeal(items.get(position), null, false, null);
        // Hidden on every row here, whereas FinderHomeAdapter shows it for a single deal position.
        holder.setShowHeader(false);
    }

    @Override
    protected DiffUtil.Callback createDiffCallback(List<NearbyDeal> newItems) {
        return new BasicDiffCallback<>(items, newItems);
    }
}
