/*
 * The contract the summary presenter drives: it pushes full row lists into render and listens for
 * continue-button clicks.
 */
package com.melvetix.android.trashwheel.preorder.reservation.summary;

import android.support.annotation.NonNull;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.List;

import rx.Observable;

public interface ReservationSummaryView {

    void render(@NonNull final List<MappingAdapter.MappingModel> vms);

    @NonNull
    Observable<Void> observeContinueButtonClick();
}
