/*
 * List adapter for the nearby-pickup screen that builds rows for the info header, the available
 * header and dispensary locations.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.Observable;

public class NearbyPickupViewAdapter extends MappingAdapter {

    public NearbyPickupViewAdapter() {
        super();
        registerFactory(NearbyPickupInfoHeaderVH.FACTORY);
        registerFactory(NearbyPickupAvailableHeaderVH.FACTORY);
        registerFactory(NearbyPickupLocationVH.FACTORY);
    }

    /**
     * Narrows the adapter's event stream to dispensary row clicks and drops events of any other
     * type.
     */
    public Observable<NearbyPickupLocationVH.NearbyPickupClickEvent> observeItemClick() {
        return observeEvents().ofType(NearbyPickupLocationVH.NearbyPickupClickEvent.class);
    }
}
