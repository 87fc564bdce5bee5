/*
 * Adapter for the reservation summary list. It builds rows for detail items, read-only user info,
 * the terms footer, mini dispensary info, the bag subtotal and the medical card notice.
 */
package com.melvetix.android.trashwheel.preorder.reservation.summary;

import android.support.v7.widget.RecyclerView;

import com.melvetix.android.trashwheel.common.ListItemSeparatorDecoration;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.MiniDispensaryInfoVH;
import com.melvetix.android.trashwheel.preorder.reservation.MedicalCardNoticeVH;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagSubtotalVH;
import com.melvetix.android.trashwheel.preorder.reservation.detail.ReservationDetailItemVH;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

public class ReservationSummaryAdapter extends MappingAdapter {

    public ReservationSummaryAdapter() {
        super();
        registerFactory(ReservationDetailItemVH.FACTORY);
        registerFactory(ReadOnlyReservationInfoVH.FACTORY);
        registerFactory(ReservationSummaryFooterVH.FACTORY);

        registerFactory(MiniDispensaryInfoVH.FACTORY);
        registerFactory(MyBagSubtotalVH.FACTORY);
        registerFactory(MedicalCardNoticeVH.FACTORY);
    }

    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Adds a ListItemSeparatorDecoration configured with skip(1) to whichever RecyclerView the
        // adapter is attached to.
        recyclerView.addItemDecoration(new ListItemSeparatorDecoration().skip(1));
    }
}
