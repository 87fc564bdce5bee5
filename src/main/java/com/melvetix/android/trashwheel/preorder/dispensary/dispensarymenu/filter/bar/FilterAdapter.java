/*
 * Adapter for the filter pills that works out list updates with DiffUtil, from the current items
 * to the new ones.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bar;

import android.support.v7.util.DiffUtil;
import android.view.ViewGroup;

import com.melvetix.android.vnext.adapters.BaseRecyclerViewAdapter;
import com.melvetix.android.vnext.support.diffutils.ListDiffCallback;

import java.util.List;

public class FilterAdapter extends BaseRecyclerViewAdapter<FilterVM, FilterVH> {

    @Override public FilterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return FilterVH.create(parent);
    }

    @Override public void onBindViewHolder(FilterVH holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(items.get(position));
    }

    @Override protected DiffUtil.Callback createDiffCallback(List<FilterVM> newItems) {
        return new ListDiffCallback<FilterVM>(items, newItems) {
            // Pills are matched by the filter's own title, not the displayed title, so two filters
            // with the same title count as one item when diffing.
            @Override public boolean areItemsTheSame(FilterVM filterVMOld, FilterVM filterVMNew) {
                return filterVMOld.getProductFilter().getTitle().equals(filterVMNew.getProductFilter().getTitle());
            }

            // Full filter equality decides whether a pill is rebound, so a selection change on a
            // kept pill rebinds it in place instead of moving it.
            @Override public boolean areContentsTheSame(FilterVM filterVMOld, FilterVM filterVMNew) {
                return filterVMOld.getProductFilter().equals(filterVMNew.getProductFilter());
            }
        };
    }
}
