/*
 * Loads a dispensary by slug into the store. The load state goes to IN_PROGRESS first, then the
 * request runs on the io scheduler with the caller's transformer applied. The result becomes
 * either a composite success action or a LoadDispensaryErrorAction.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.network.DispensaryApiClient;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Load Dispensary
 */
public class LoadDispensaryCommand implements Command {

    private final String slug;
    /**
     * Applied through compose before mapping, so errors it lets through reach the
     * onErrorResumeNext handler.
     */
    private final Observable.Transformer<Dispensary, Dispensary> retryTransformer;
    private final DispensaryApiClient dispensaryApiClient;

    public LoadDispensaryCommand(
            String slug,
            Observable.Transformer<Dispensary, Dispensary> retryTransformer) {
        this.slug = slug;
        this.retryTransformer = retryTransformer;
        dispensaryApiClient = new DispensaryApiClient();
    }

    /**
     * Get dispensary by slug
     */
    @Override
    public Observable<Action> actions() {
        return Observable.concat(
                Observable.just(new SetModelStateAction(LoadState.IN_PROGRESS))
                , getDispensary()
        );
    }

    /**
     * Kick off the fetch dispensary request
     */
    private Observable<? extends Action> getDispensary() {
        // On success, the dispensary and its menu are stored, then UpdateFiltersAction and
        // ApplySortAction run in the same update. Any error that remains becomes one error action,
        // so actions() completes normally.
        return dispensaryApiClient.getDispensary(slug)
                .subscribeOn(Schedulers.io())
                .compose(retryTransformer)
                .map(dispensary -> ActionReducer.reduceActionsAsAction(
                        new LoadDispensarySuccessAction(dispensary)
                        , new UpdateFiltersAction()
                        , new ApplySortAction()
                ))
                .onErrorResumeNext(e -> Observable.just(new LoadDispensaryErrorAction(e)));
    }

}
