package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.services.FollowingService;
import com.melvetix.android.trashwheel.preorder.network.DispensaryApiClient;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Follow /UnFollow Dispensary Command
 */
public class FollowDispensaryCommand implements Command {

    private final long dispensaryId;
    private boolean follow;
    private final DispensaryApiClient dispensaryApiClient = new DispensaryApiClient();
    private final FollowingService followingService = MelvetixApplication.getInstance().getFollowingService();

    public FollowDispensaryCommand(long dispensaryId, boolean follow) {
        this.dispensaryId = dispensaryId;
        this.follow = follow;
    }

    /**
     * Follow Dispensary or Unfollow depending on intent and updates store on completion.
     */
    @Override
    public Observable<? extends Action> actions() {
        return Observable.concat(
                Observable.just(new SetFollowDispensaryAction())
                , followDispensary()
        );
    }

    private Observable<? extends Action> followDispensary() {
        Observable<Object> followObservable;
        // Both results are mapped to null only so the two branches share one stream type.
        if (follow) {
            followObservable = dispensaryApiClient
                    .followDispensary(dispensaryId)
                    .map(result -> null);
        } else {
            followObservable = dispensaryApiClient
                    .unFollowDispensary(dispensaryId)
                    .map(v -> null);
        }

        // Only the first result is used. On success the choice is written to the following service
        // cache, and flatMap to empty drops the null item, so this part only completes. An error
        // leaves the cache untouched and becomes an action that sets the follow state back to its
        // previous value, so no error reaches the store.
        return followObservable
                .doOnNext(v -> followingService.cacheFollowLocation((int) dispensaryId, follow))
                .subscribeOn(Schedulers.io())
                .take(1)
                .onErrorReturn(e -> {
                    follow = !follow;
                    return new SetFollowDispensaryAction();
                })
                .flatMap(v -> v == null ? Observable.<Action>empty() : Observable.just((Action) v));
    }

    /**
     * The reducer
     */
    private class SetFollowDispensaryAction implements Action<DispensaryState> {
        @Override
        public DispensaryState newState(DispensaryState oldState) {
            // Leaves the state unchanged while no dispensary is loaded.
            if (oldState.getDispensary() != null) {
                Dispensary dispensary = oldState.getDispensary().toBuilder()
                        .setFollowed(follow)
                        .build();
                return oldState.toBuilder().setDispensary(dispensary).build();
            }
            return oldState;
        }
    }
}
