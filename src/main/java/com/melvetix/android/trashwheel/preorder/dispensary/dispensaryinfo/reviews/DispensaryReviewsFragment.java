/*
 * Shows a dispensary's reviews in a list and acts as the view for DispensaryReviewsPresenter. The
 * presenter pushes rows through render() and calls the show and navigate methods. In the other
 * direction, it reads user input as observables: three come from the list adapter and two from
 * subjects this fragment feeds from scroll and dialog callbacks. The dispensary slug comes from
 * the fragment arguments and reaches the presenter through init.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.melvetix.android.R;
import com.melvetix.android.trashwheel.base.TrashwheelBaseFragment;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.utils.NavigationUtils;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DispensaryReviewsFragment extends TrashwheelBaseFragment implements DispensaryReviewsView {

    @BindView(R.id.tw_list) RecyclerView listView;
    @BindView(R.id.tw_swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    private final DispensaryReviewsInstanceState instanceState = new DispensaryReviewsInstanceState();
    private final DispensaryReviewsPresenter presenter = new DispensaryReviewsPresenter();
    private final DispensaryReviewsListAdapter listAdapter = new DispensaryReviewsListAdapter();

    /**
     * PublishSubjects emit only to current subscribers, so any load-more or flag-confirm event
     * raised while nothing is subscribed is dropped.
     */
    private final PublishSubject<Void> listViewLoadMoreSubject = PublishSubject.create();
    private final PublishSubject<DispensaryReview> confirmFlagReviewSubject = PublishSubject.create();

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dispensarySlug argument is required. The extra injector throws IllegalStateException
        // if it is missing.
        Dart.inject(instanceState, getArguments());
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tw_refreshable_list, container, false);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because configureView uses listView and swipeRefreshLayout,
        // which stay null until bound. The view is attached before init so the presenter already
        // has a view to call while it starts.
        ButterKnife.bind(this, view);

        configureView();

        presenter.attachView(this);
        presenter.init(instanceState);
    }

    @Override public void render(List<MappingAdapter.MappingModel> model) {
        listAdapter.replaceItemsWithDiff(model);
    }

    @Override public Observable<Void> observeOnLoadMore() {
        return listViewLoadMoreSubject;
    }

    /**
     * Item clicks, vote and flag actions, and profile taps all come from the adapter's single
     * event stream, split by type.
     */
    @Override public Observable<DispensaryReviewEvent.ActionEvent> observeReviewActionEvent() {
        return listAdapter.observeReviewActionEvent();
    }

    @Override public Observable<DispensaryReviewEvent.ViewUserProfileEvent> observeViewUserProfileEvent() {
        return listAdapter.observeViewUserProfileEvent();
    }

    @Override public Observable<DispensaryReviewEvent.ItemClickEvent> observeItemClick() {
        return listAdapter.observeItemClick();
    }

    @Override public Observable<DispensaryReview> observeConfirmFlagReview() {
        return confirmFlagReviewSubject;
    }

    @Override public void navigateToReviewDetails(String dispensarySlug, DispensaryReview review) {
        NavigationUtils.goToLocationReview(getContext(), dispensarySlug, Long.valueOf(review.getId()));
    }

    @Override public void navigateToUserProfile(String userSlug) {
        NavigationUtils.goToUserProfile(getContext(), userSlug);
    }

    @Override public void renderConfirmFlagReviewView(DispensaryReview review) {
        // Only the positive button reports back, by emitting the review on
        // confirmFlagReviewSubject. Cancel just dismisses the dialog, and nothing is emitted.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.review_detail_flag_dialog_title)
                .setMessage(R.string.review_detail_flag_dialog_message)
                .setPositiveButton(R.string.review_detial_flag_dialog_ok, (dialog, which) -> confirmFlagReviewSubject.onNext(review))
                .setNegativeButton(R.string.review_detail_flag_dialog_cancel, null)
                .show();
    }

    @Override public void showLoadingView(boolean show) {
        // Sets the refresh spinner directly, which still works while the swipe gesture is disabled
        // in configureView.
        swipeRefreshLayout.setRefreshing(show);
    }

    @Override public void showVoteInProgress() {
        Toast.makeText(getContext(), R.string.vote_in_progress, Toast.LENGTH_LONG).show();
    }

    @Override public void showVoteError() {
        Toast.makeText(getContext(), R.string.vote_error, Toast.LENGTH_LONG).show();
    }

    @Override public void navigateToLogin() {
        NavigationUtils.goToLogin(getContext());
    }

    private void configureView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        listView.setLayoutManager(layoutManager);
        listView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override public void onLoadMore() {
                // A Void subject can only carry null, so each load-more callback emits null as a
                // bare signal.
                listViewLoadMoreSubject.onNext(null);
            }
        });
        listView.setAdapter(listAdapter);

        // Turns off pull-to-refresh. The layout then serves only as a loading indicator through
        // showLoadingView.
        swipeRefreshLayout.setEnabled(false);
    }
}
