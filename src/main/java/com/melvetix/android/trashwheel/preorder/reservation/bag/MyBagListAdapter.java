/*
 * RecyclerView adapter for the bag screen. It registers view holder factories for bag items, a
 * mini dispensary info row, a subtotal row and a medical card notice, and exposes item button
 * clicks as typed event streams.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import android.support.v7.widget.RecyclerView;

import com.melvetix.android.trashwheel.common.ListItemSeparatorDecoration;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.MiniDispensaryInfoVH;
import com.melvetix.android.trashwheel.preorder.reservation.MedicalCardNoticeVH;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.Observable;

public class MyBagListAdapter extends MappingAdapter {

    {
        // Runs in an instance initializer, so the factories are registered before any constructor
        // body of this adapter runs.
        registerFactory(MyBagListItemVH.FACTORY);
        registerFactory(MiniDispensaryInfoVH.FACTORY);
        registerFactory(MyBagSubtotalVH.FACTORY);
        registerFactory(MedicalCardNoticeVH.FACTORY);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Adds list separators when attached, with skip(1) passed to the decoration.
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new ListItemSeparatorDecoration()
                .skip(1));
    }

    /**
     * Each observe method filters the shared event stream by class, so a subscriber sees only one
     * button type's clicks from MyBagListItemVH.
     */
    public Observable<MyBagListItemVH.IncreaseQuantityEvent> observeIncreaseQuantityButtonClick() {
        return observeEvents()
                .ofType(MyBagListItemVH.IncreaseQuantityEvent.class);
    }

    public Observable<MyBagListItemVH.DecreaseQuantityEvent> observeDecreaseQuantityButtonClick() {
        return observeEvents()
                .ofType(MyBagListItemVH.DecreaseQuantityEvent.class);
    }

    public Observable<MyBagListItemVH.DeleteEvent> observeDeleteItemButtonClick() {
        return observeEvents()
                .ofType(MyBagListItemVH.DeleteEvent.class);
    }
}
