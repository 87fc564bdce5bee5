/*
 * Turns one vote on a review (up-vote, down-vote or flag) into a sequence of Grox actions that
 * update a DispensaryReviewsState. actions() first emits an IN_PROGRESS load state, then the
 * outcome of the API call, then a reset to INIT, so every vote ends with the state back at INIT.
 * On success the outcome is an action that patches the voted review in the list, followed by a
 * SUCCESS load state. On failure it is a single ERROR load state.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.network.DispensaryApiClient;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class DispensaryReviewVoteCommand implements Command {

    private final DispensaryApiClient dispensaryApiClient = new DispensaryApiClient();

    private final DispensaryReview review;
    private final DispensaryReviewAction action;

    public DispensaryReviewVoteCommand(DispensaryReview review, DispensaryReviewAction action) {
        this.review = review;
        this.action = action;
    }

    @Override public Observable<? extends Action> actions() {
        // concat subscribes to each source only after the one before it completes. So the API call
        // starts after IN_PROGRESS is emitted, and INIT always comes last, after SUCCESS or ERROR.
        return Observable.concat(handleInProgress(), handlePostVote(), handleReset());
    }

    private Observable<? extends Action> handleInProgress() {
        return Observable.just(new SetVoteLoadState(LoadState.IN_PROGRESS));
    }

    private Observable<? extends Action> handlePostVote() {
        // Each item from the API call becomes one OnVotePostedAction carrying the original review,
        // and the emitted value itself is ignored. An error in this chain is replaced by a
        // VoteFailAction through onErrorResumeNext, so actions() completes rather than failing.
        return getObservableForAction()
                .<Action>map(o -> new OnVotePostedAction(review, action))
                .concatWith(handleSuccess())
                .onErrorResumeNext(this::handleError);
    }

    private Observable<?> getObservableForAction() {
        switch (action) {
            case UP_VOTE:
                return dispensaryApiClient.upVoteReview(review.getId());
            case DOWN_VOTE:
                return dispensaryApiClient.downVoteReview(review.getId());
            case FLAG:
                return dispensaryApiClient.flagReview(review.getId());
            default:
                // For any other action nothing is posted. The empty source emits no
                // OnVotePostedAction, but handleSuccess still follows, so SUCCESS is set.
                return Observable.empty();
        }
    }

    private Observable<? extends Action> handleSuccess() {
        return Observable.just(new SetVoteLoadState(LoadState.SUCCESS));
    }

    private Observable<? extends Action> handleError(Throwable e) {
        return Observable.just(new VoteFailAction(e));
    }

    private Observable<? extends Action> handleReset() {
        return Observable.just(new SetVoteLoadState(LoadState.INIT));
    }

    private static int getScoreForAction(DispensaryReviewAction action) {
        switch (action) {
            case UP_VOTE:
                return 1;
            case DOWN_VOTE:
                return -1;
            case FLAG:
                return -1;
            default:
                return -1;
        }
    }

    private static class VoteFailAction extends SetVoteLoadState {
        /**
         * The error is logged when handleError creates this action, not when the store later
         * applies it.
         */
        private VoteFailAction(Throwable e) {
            super(LoadState.ERROR);
            Timber.e(e, "Error submitting vote");
        }
    }

    private static class OnVotePostedAction implements Action<DispensaryReviewsState> {
        private final DispensaryReview review;
        private final DispensaryReviewAction action;

        private OnVotePostedAction(DispensaryReview review, DispensaryReviewAction action) {
            this.review = review;
            this.action = action;
        }

        /**
         * Replaces the voted review at its position. A list that no longer holds an equal review
         * (reloaded, or the review already changed by an earlier vote) is left as it is.
         */
        @Override public DispensaryReviewsState newState(DispensaryReviewsState state) {

            DispensaryReview review = updateDispensaryReview(this.review, action);

            List<DispensaryReview> list = state.getReviews().toMutableList();

            // indexOf matches by equals, so the review's equality decides which entry is found.
            // With duplicates, only the first match is replaced.
            int index = list.indexOf(this.review);
            if (index == -1) {
                return state;
            }
            list.set(index, review);

            return state.toBuilder()
                    .setReviews(list)
                    .build();
        }

        private DispensaryReview updateDispensaryReview(DispensaryReview review, DispensaryReviewAction action) {

            // Each vote adds one to its count and sets the matching flag. For example, an up-vote
            // on a review with 4 up-votes gives 5 with hasUpVoted true. FLAG only sets hasFlagged,
            // and any other action returns an unchanged copy.
            DispensaryReview.Builder builder = review.toBuilder();

            if (action == DispensaryReviewAction.UP_VOTE) {
                builder.setUpvoteCount(review.getUpvoteCount() + 1)
                        .setHasUpVoted(true);
            } else if (action == DispensaryReviewAction.DOWN_VOTE) {
                builder.setDownvoteCount(review.getDownvoteCount() + 1)
                        .setHasDownVoted(true);
            } else if (action == DispensaryReviewAction.FLAG) {
                builder.setHasFlagged(true);
            }

            return builder.build();
        }

        @Override public String toString() {
            return getClass().getSimpleName() + ": " + review + " " + action;
        }
    }

    /**
     * Changes only the vote load state and leaves the review list untouched. VoteFailAction reuses
     * it with ERROR.
     */
    private static class SetVoteLoadState implements Action<DispensaryReviewsState> {
        private final LoadState loadState;

        private SetVoteLoadState(LoadState loadState) {
            this.loadState = loadState;
        }

        @Override public DispensaryReviewsState newState(DispensaryReviewsState state) {
            return state.toBuilder()
                    .setVoteLoadState(loadState)
                    .build();
        }

        @Override public String toString() {
            return getClass().getSimpleName() + ": " + loadState;
        }
    }
}
