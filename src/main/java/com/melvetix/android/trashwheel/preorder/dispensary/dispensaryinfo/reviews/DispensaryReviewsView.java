/*
 * Contract between the reviews screen and its presenter. It holds the render and navigation calls
 * the presenter makes, plus Observable streams of user events that the presenter subscribes to in
 * init: load-more scrolls, avatar taps, vote actions, item clicks and flag confirmations.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.List;

import rx.Observable;

public interface DispensaryReviewsView {

    void render(List<MappingAdapter.MappingModel> vms);

    void showLoadingView(boolean isLoading);

    void navigateToLogin();

    void navigateToUserProfile(String userName);

    void navigateToReviewDetails(String dispensarySlug, DispensaryReview review);

    void showVoteInProgress();

    void showVoteError();

    void renderConfirmFlagReviewView(DispensaryReview review);

    /**
     * Emits Void because only the signal matters; each emission requests the next page.
     */
    Observable<Void> observeOnLoadMore();

    Observable<DispensaryReviewEvent.ViewUserProfileEvent> observeViewUserProfileEvent();

    Observable<DispensaryReviewEvent.ActionEvent> observeReviewActionEvent();

    Observable<DispensaryReviewEvent.ItemClickEvent> observeItemClick();

    Observable<DispensaryReview> observeConfirmFlagReview();
}
