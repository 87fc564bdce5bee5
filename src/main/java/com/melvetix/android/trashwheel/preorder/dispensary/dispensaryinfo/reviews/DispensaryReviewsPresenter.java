/*
 * Drives the dispensary reviews list. It loads pages of reviews into a DispensaryReviewsStore
 * through commands, and the store dispatches each command's actions. It also turns store state
 * changes into calls on the view. init must run first: it sets the slug that every load command
 * and the details navigation use, starts the first page load, and then subscribes to store state
 * and to view events. Store-driven renderers switch to the main thread before touching the view,
 * while view-event streams feed new load and vote commands back into the store.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.R;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.empty.EmptyVM;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;
import com.melvetix.android.utils.AuthenticationUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class DispensaryReviewsPresenter extends BasePresenter<DispensaryReviewsView> {

    /**
     * Starts at the default state: no reviews, both load states INIT, take 10, skip 0.
     */
    private final DispensaryReviewsStore store = new DispensaryReviewsStore();
    private final AuthenticationUtils authUtils = MelvetixApplication.getInstance().getAuthUtils();
    /**
     * Set in init and read by both load commands and by the review-details navigation.
     */
    private String dispensarySlug;

    public void init(DispensaryReviewsInstanceState instanceState) {
        dispensarySlug = instanceState.dispensarySlug;
        loadInitialReviews();
        observeStore();
        observeView();
    }

    private void loadInitialReviews() {
        // loads the first page of reviews into the store
        createLoadInitialDispensaryReviewsCommand()
                .actions()
                .subscribe(store::dispatch, UnknownErrorHandler::throwUnknown);
    }

    private void observeStore() {
        renderReviewsOnReviewsChange();
        renderLoadStateOnStateChange();
        renderVoteLoadStateOnVoteLoadStateChange();
    }

    private void observeView() {
        loadMoreReviewsOnLoadMoreScroll();
        dispatchVoteReviewOnVoteEvent();
        navigateToUserProfileOnUserAvatarClickEvent();
        navigateToReviewDetailsOnItemClickEvent();
    }

    /**
     * Only SUCCESS states hold a list worth showing. distinctUntilChanged on the review list stops
     * vote or load-state updates from re-rendering an unchanged list, and view models are built
     * before the hop to the main thread.
     */
    private void renderReviewsOnReviewsChange() {
        store.states()
                .filter(state -> state.getReviewsLoadState() == LoadState.SUCCESS)
                .distinctUntilChanged(DispensaryReviewsState::getReviews)
                .map(state -> createVMs(state.getReviews()))
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(view::render, UnknownErrorHandler::throwUnknown);
    }

    /**
     * Emits once per change of the reviews load state, not on every state update.
     */
    private void renderLoadStateOnStateChange() {
        store.states()
                .distinctUntilChanged(DispensaryReviewsState::getReviewsLoadState)
                .map(DispensaryReviewsState::getReviewsLoadState)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(this::dispatchRenderReviewsLoadState, UnknownErrorHandler::throwUnknown);
    }

    private void renderVoteLoadStateOnVoteLoadStateChange() {
        store.states()
                .distinctUntilChanged(DispensaryReviewsState::getVoteLoadState)
                .map(DispensaryReviewsState::getVoteLoadState)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(this::dispatchRenderVoteLoadState, UnknownErrorHandler::throwUnknown);
    }

    /**
     * Only IN_PROGRESS and ERROR reach the view; INIT and SUCCESS need no vote feedback.
     */
    private void dispatchRenderVoteLoadState(LoadState loadState) {
        switch (loadState) {
            case INIT:
                // do nothing
                break;
            case IN_PROGRESS:
                view.showVoteInProgress();
                break;
            case SUCCESS:
                // do nothing
                break;
            case ERROR:
                view.showVoteError();
                break;
        }
    }

    /**
     * SUCCESS and ERROR both hide the loading view, so a failed load never leaves it spinning.
     */
    private void dispatchRenderReviewsLoadState(LoadState loadState) {
        switch (loadState) {
            case INIT:
                // do nothing
                break;
            case IN_PROGRESS:
                // The full loading view appears only while no reviews are shown yet, so a
                // load-more request on a filled list does not cover it.
                if (store.getState().getReviews().isEmpty()) {
                    view.showLoadingView(true);
                }
                break;
            case SUCCESS:
                view.showLoadingView(false);
                break;
            case ERROR:
                view.showLoadingView(false);
                break;
        }
    }

    /**
     * A loaded but empty list yields a single EmptyVM carrying the empty-list text, so the screen
     * shows a message instead of nothing. Otherwise there is one DispensaryReviewVM per review, in
     * the same order.
     */
    private List<MappingAdapter.MappingModel> createVMs(List<DispensaryReview> reviews) {
        final List<MappingAdapter.MappingModel> vms = new ArrayList<>();
        if (reviews.isEmpty()) {
            // show empty state vm
            vms.add(new EmptyVM(R.string.reviews_list_empty));
        } else {
            // reviews vms
            for (DispensaryReview review : reviews) {
                vms.add(new DispensaryReviewVM(review));
            }
        }
        return new ImmutableList<>(vms);
    }

    private void loadMoreReviewsOnLoadMoreScroll() {
        // Each load-more signal builds a fresh command from the current state, and flatMap passes
        // that command's in-progress and result actions into the store.
        view.observeOnLoadMore()
                .map(aVoid -> createLoadMoreDispensaryReviewsCommand())
                .flatMap(Command::actions)
                .lift(addToSubscription())
                .subscribe(store::dispatch, UnknownErrorHandler::throwUnknown);
    }

    /**
     * Action events from signed-out users open login and are then dropped. A FLAG action only
     * opens the confirmation and stops here, while every other action goes straight into a vote
     * command.
     */
    private void dispatchVoteReviewOnVoteEvent() {
        view.observeReviewActionEvent()
                .doOnNext(this::showLoginIfUnauthenticated)
                .filter(event -> authUtils.isUserAuthenticated())
                .doOnNext(this::showFlagReviewConfirmationIfNeeded)
                .filter(event -> event.action != DispensaryReviewAction.FLAG)
                .map(event -> new DispensaryReviewVoteCommand(event.review, event.action))
                .flatMap(Command::actions)
                .lift(addToSubscription())
                .subscribe(store::dispatch, UnknownErrorHandler::throwUnknown);
        // The flag vote is sent only after the user confirms, and authentication is checked again
        // at that point.
        view.observeConfirmFlagReview()
                .filter(review -> authUtils.isUserAuthenticated())
                .map(review -> new DispensaryReviewVoteCommand(review, DispensaryReviewAction.FLAG))
                .flatMap(Command::actions)
                .lift(addToSubscription())
                .subscribe(store::dispatch, UnknownErrorHandler::throwUnknown);
    }

    private void showLoginIfUnauthenticated(DispensaryReviewEvent.ActionEvent event) {
        if (!authUtils.isUserAuthenticated()) {
            view.navigateToLogin();
        }
    }

    private void showFlagReviewConfirmationIfNeeded(DispensaryReviewEvent.ActionEvent event) {
        if (event.action == DispensaryReviewAction.FLAG) {
            view.renderConfirmFlagReviewView(event.review);
        }
    }

    private void navigateToUserProfileOnUserAvatarClickEvent() {
        view.observeViewUserProfileEvent()
                .map(event -> event.userName)
                .lift(addToSubscription())
                .subscribe(view::navigateToUserProfile, UnknownErrorHandler::throwUnknown);
    }

    private void navigateToReviewDetailsOnItemClickEvent() {
        view.observeItemClick()
                .map(event -> event.review)
                .lift(addToSubscription())
                .subscribe(review -> view.navigateToReviewDetails(dispensarySlug, review), UnknownErrorHandler::throwUnknown);
    }

    /**
     * The first page uses the state's take and skip as they are, which by default means take 10,
     * skip 0.
     */
    private LoadDispensaryReviewsCommand createLoadInitialDispensaryReviewsCommand() {
        int take = store.getState().getTake();
        int skip = store.getState().getSkip();
        return new LoadDispensaryReviewsCommand(dispensarySlug, take, skip);
    }

    private LoadDispensaryReviewsCommand createLoadMoreDispensaryReviewsCommand() {
        int take = store.getState().getTake();
        // Starts one page past the stored skip: with take 10 and skip 0 this asks for take 10,
        // skip 10.
        int skip = store.getState().getSkip() + take;
        return new LoadDispensaryReviewsCommand(dispensarySlug, take, skip);
    }
}
