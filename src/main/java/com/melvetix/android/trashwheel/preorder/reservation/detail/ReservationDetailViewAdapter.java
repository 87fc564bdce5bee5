/*
 * MappingAdapter for the reservation detail list. It registers one holder factory for each row
 * model the presenter produces. On attach it adds separators that are never drawn under header or
 * status rows. It also exposes the dispensary tap events coming from its rows.
 */
package com.melvetix.android.trashwheel.preorder.reservation.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvetix.android.trashwheel.common.ListItemSeparatorDecoration;
import com.melvetix.android.trashwheel.preorder.dispensary.DispensaryView;
import com.melvetix.android.trashwheel.preorder.reservation.MedicalCardNoticeVH;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationStatusVH;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagSubtotalVH;
import com.melvetix.android.trashwheel.ui.recyclerview.ListHeaderVH;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.Observable;

public class ReservationDetailViewAdapter extends MappingAdapter {

    public ReservationDetailViewAdapter() {
        // Every model type from ReservationDetailPresenter.onCreateViewModel needs a factory here;
        // a new row type must be registered too.
        registerFactory(ReservationStatusVH.FACTORY);
        registerFactory(ListHeaderVH.FACTORY);
        registerFactory(MyBagSubtotalVH.FACTORY);
        registerFactory(ReservationDetailItemVH.FACTORY);
        registerFactory(MedicalCardNoticeVH.FACTORY);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The decoration is added on attach, so it goes onto whichever RecyclerView hosts this
        // adapter.
        recyclerView.addItemDecoration(new SeparatorDecoration().skip(1));
    }

    public Observable<DispensaryView.DispensaryAction> observeDispensaryActionEvent() {
        // Narrows the adapter's UI event stream to DispensaryAction values and drops every other
        // event type.
        return observeEvents().ofType(DispensaryView.DispensaryAction.class);
    }

    /**
     * Narrows the base separator rules for this list.
     */
    private static class SeparatorDecoration extends ListItemSeparatorDecoration {

        @Override
        public boolean shouldDrawSeparator(View child, RecyclerView parent) {
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);

            // A separator is drawn only where the base class allows it and the row is neither a
            // header nor the status row.
            return super.shouldDrawSeparator(child, parent)
                    && !(viewHolder instanceof ListHeaderVH)
                    && !(viewHolder instanceof ReservationStatusVH);
        }
    }
}
