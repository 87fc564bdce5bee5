/*
 * Maps list rows to holders for section headers and reservation items, and exposes item taps as a
 * typed stream.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import com.melvetix.android.trashwheel.ui.recyclerview.ListHeaderVH;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.Observable;

/**
 * Adapter for the reservation history list, showing section headers and reservation items.
 */
public class ReservationHistoryViewAdapter extends MappingAdapter {

    public ReservationHistoryViewAdapter() {
        registerFactory(ListHeaderVH.FACTORY);
        registerFactory(ReservationItemVH.FACTORY);
    }

    public Observable<ReservationItemVH.ReservationItemClickEvent> observeItemClick() {
        // Keeps only reservation item clicks from the adapter's shared event stream.
        return observeEvents().ofType(ReservationItemVH.ReservationItemClickEvent.class);
    }
}
