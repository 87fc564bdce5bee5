/*
 * Loads one page of reviews for a dispensary and expresses the outcome as store actions. actions()
 * concatenates an IN_PROGRESS load-state action with the network request, so the store sees the
 * in-progress state before any result. A successful response becomes one combined action that
 * appends the page and sets SUCCESS. A failure is logged and turned into an ERROR load-state
 * action, so the stream completes instead of failing.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.network.DispensaryApiClient;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.store.ActionReducer;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class LoadDispensaryReviewsCommand implements Command {
    private final String dispensarySlug;
    private final int take;
    private final int skip;
    private final DispensaryApiClient apiClient;

    public LoadDispensaryReviewsCommand(String dispensarySlug, int take, int skip) {
        this.dispensarySlug = dispensarySlug;
        // Each command creates its own API client.
        this.apiClient = new DispensaryApiClient();
        this.take = take;
        this.skip = skip;
    }

    @Override
    public Observable<? extends Action> actions() {
        return Observable.concat(
                inProgress(),
                loadData());
    }

    private Observable<? extends Action> inProgress() {
        return Observable.just(new SetDispensaryReviewsLoadState(LoadState.IN_PROGRESS));
    }

    /**
     * onErrorReturn maps any API failure to an action, so network errors never reach subscriber
     * error handlers such as UnknownErrorHandler::throwUnknown.
     */
    private Observable<? extends Action> loadData() {
        return apiClient.getReviews(dispensarySlug, take, skip)
                .map(reviews -> handleSuccess(reviews, take, skip))
                .onErrorReturn(this::handleError);
    }

    private Action<DispensaryReviewsState> handleSuccess(List<DispensaryReview> reviews, int take, int skip) {
        // The appended reviews and the SUCCESS state are returned as one action, so they reach the
        // store in a single dispatch.
        return ActionReducer.reduceActionsAsAction(
                new AppendDispensaryReviewsAction(reviews, take, skip),
                new SetDispensaryReviewsLoadState(LoadState.SUCCESS));
    }

    private Action<DispensaryReviewsState> handleError(Throwable throwable) {
        return new SetLoadDispensaryReviewsFailed(throwable);
    }

    private static class SetLoadDispensaryReviewsFailed extends SetDispensaryReviewsLoadState {
        /**
         * Logging happens when this action is created inside onErrorReturn, not when the store
         * applies it.
         */
        public SetLoadDispensaryReviewsFailed(Throwable throwable) {
            super(LoadState.ERROR);
            Timber.e(throwable);
        }
    }

    private static class SetDispensaryReviewsLoadState implements Action<DispensaryReviewsState> {
        private final LoadState loadState;

        private SetDispensaryReviewsLoadState(LoadState loadState) {
            this.loadState = loadState;
        }

        @Override
        public DispensaryReviewsState newState(DispensaryReviewsState state) {
            // Changes only the reviews load state; the reviews, the vote state and the paging
            // values carry over unchanged.
            return state.toBuilder().setReviewsLoadState(loadState).build();
        }
    }
}
