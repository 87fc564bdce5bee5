/*
 * Binds Deal items into DealViewHolder rows inflated from the nearby-deal list layout, handing the
 * shared analytics object to every holder. Changes between the current list and a new one are
 * diffed through BasicDiffCallback.
 */
package com.melvetix.android.vnext.adapters;

import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melvetix.android.R;
import com.melvetix.android.vnext.api.models.Deal;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;
import com.melvetix.android.vnext.support.diffutils.BasicDiffCallback;
import com.melvetix.android.vnext.views.holders.DealViewHolder;

import java.util.Collection;
import java.util.List;

public class DealAdapter extends BaseRecyclerViewAdapter<Deal, DealViewHolder> {

    private final MelvetixAnalytics _analytics;

    public DealAdapter(MelvetixAnalytics analytics) {
        super();
        _analytics = analytics;
    }

    public DealAdapter(MelvetixAnalytics analytics, Collection<Deal> deals) {
        super(deals);
        _analytics = analytics;
    }

    @Override
    public DealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DealViewHolder(_analytics,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_finder_home_nearby_deal, parent, false));
    }

    @Override
    public void onBindViewHolder(DealViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // super runs first so the row's taps feed the click stream; the deal is then bound with
        // null, false and null for the holder's remaining arguments.
        holder.setDeal(items.get(position), null, false, null);
    }

    @Override
    protected DiffUtil.Callback createDiffCallback(List<Deal> newItems) {
        // Compares the list currently shown against the incoming one; the base class swaps them
        // only after the diff is done.
        return new BasicDiffCallback<>(items, newItems);
    }
}
