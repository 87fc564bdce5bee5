/*
 * Operations the presenter calls on the screen, and the tap events it reads from it.
 * ReservationDetailActivity implements them.
 */
package com.melvetix.android.trashwheel.preorder.reservation.detail;

import com.melvetix.android.trashwheel.preorder.dispensary.DispensaryView;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.vnext.api.models.PhoneNumber;

import java.util.List;

import rx.Observable;

public interface ReservationDetailView {

    void render(List<MappingAdapter.MappingModel> viewModel);

    /**
     * Passing true while a refresh is already shown has no effect in the activity.
     */
    void setRefreshing(boolean loading);

    void close();

    <T> Observable.Transformer<T, T> getRetryTransformer();

    void showError(String title, String message);

    Observable<DispensaryView.DispensaryAction> observeDispensaryActionEvent();

    void navigateToDirections(String address);

    void navigateToDialer(PhoneNumber phoneNumber);

    void navigateToDispensaryReview(String slug);

    /**
     * The activity satisfies this through Android's Activity.setTitle(CharSequence), without
     * declaring it.
     */
    void setTitle(CharSequence title);
}
