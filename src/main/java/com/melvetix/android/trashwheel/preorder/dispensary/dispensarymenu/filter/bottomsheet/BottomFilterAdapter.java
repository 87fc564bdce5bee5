/*
 * Turns a list of product-filter view models into radio-button rows in a RecyclerView. Each row's
 * checked-change sends its view model to the base adapter's click subject. When the list is
 * replaced, the diff matches rows by filter title and compares their content by the selected flag.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bottomsheet;

import android.support.v7.util.DiffUtil;
import android.view.ViewGroup;

import com.melvetix.android.vnext.adapters.BaseRecyclerViewAdapter;
import com.melvetix.android.vnext.support.diffutils.ListDiffCallback;

import java.util.List;

public class BottomFilterAdapter extends BaseRecyclerViewAdapter<BottomSheetProductFilterVM, BottomSheetProductFilterVH> {

    @Override public BottomSheetProductFilterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return BottomSheetProductFilterVH.create(parent);
    }

    @Override public void onBindViewHolder(BottomSheetProductFilterVH holder, int position) {
        super.onBindViewHolder(holder, position);
        BottomSheetProductFilterVM productFilter = items.get(position);
        // The lambda captures this row's view model, so any check change, on or off, emits that
        // model and not the new checked state.
        holder.bind(productFilter, (v, isChecked) -> viewClickSubject.onNext(productFilter));
    }

    @Override
    protected DiffUtil.Callback createDiffCallback(List<BottomSheetProductFilterVM> newList) {
        return new ListDiffCallback<BottomSheetProductFilterVM>(items, newList) {

            // Rows match when their filters share a title, compared with equals; a null title on
            // the old item throws here.
            @Override public boolean areItemsTheSame(BottomSheetProductFilterVM item1, BottomSheetProductFilterVM item2) {
                return item1.getProductFilter().getTitle().equals(item2.getProductFilter().getTitle());
            }

            @Override public boolean areContentsTheSame(BottomSheetProductFilterVM item1, BottomSheetProductFilterVM item2) {
                // Only the selected flag counts as content, so a row whose count or icon changed
                // but whose selection did not is not rebound.
                return item1.getProductFilter().isSelected() == item2.getProductFilter().isSelected();
            }
        };
    }
}
