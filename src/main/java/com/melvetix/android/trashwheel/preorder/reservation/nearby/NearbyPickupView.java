/*
 * Contract that NearbyPickupPresenter drives: the view supplies a stream of row clicks and
 * receives either rows to render or a dispensary slug to open.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.List;

import rx.Observable;

public interface NearbyPickupView {

    Observable<NearbyPickupLocationVH.NearbyPickupClickEvent> observeNearbyItemClick();

    void navigateToDispensaryDetail(String slug);

    void renderNearbyList(List<MappingAdapter.MappingModel> models);
}
