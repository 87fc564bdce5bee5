/*
 * Emits IN_PROGRESS, then an UpdateMyBagAction for each bag state the client returns through the
 * caller's transformer, then SUCCESS. Any failure ends the stream with a SetBagErrorAction
 * instead.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import android.support.annotation.NonNull;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.network.BagApiClient;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

import rx.Observable;

public class LoadMyBagCommand implements Command {

    private BagApiClient bagApiClient = new BagApiClient();
    private Observable.Transformer<MyBagState, MyBagState> retryTransformer;

    public LoadMyBagCommand(Observable.Transformer<MyBagState, MyBagState> retryTransformer) {
        this.retryTransformer = retryTransformer;
    }

    @Override
    public Observable<? extends Action> actions() {
        // The parts run in order. getBag() dispatches SUCCESS only after a successful load, and
        // turns any failure into SetBagErrorAction and then completes normally.
        return Observable.concat(
                Observable.just(new SetBagStateActionCommand(LoadState.IN_PROGRESS))
                , getBag()
        );
    }

    @NonNull
    private Observable<? extends Action> getBag() {
        // onErrorResumeNext sits after concatWith, so an error also replaces the SUCCESS action,
        // while UpdateMyBagAction items emitted before the failure stay dispatched. The explicit
        // Action type lets the SUCCESS action join the same stream.
        return bagApiClient.getBag()
                .compose(retryTransformer)
                .<Action>map(state -> new UpdateMyBagAction(state))
                .concatWith(Observable.just(new SetBagStateActionCommand(LoadState.SUCCESS)))
                .onErrorResumeNext(e -> Observable.just(new SetBagErrorAction(e)));

    }

}
