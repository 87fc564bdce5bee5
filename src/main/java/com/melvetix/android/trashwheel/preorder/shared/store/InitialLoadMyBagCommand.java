/*
 * Loads the bag once and emits, for each bag state the client returns, one composite action that
 * stores it and sets the bag load state to SUCCESS.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import android.support.annotation.NonNull;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.network.BagApiClient;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

import rx.Observable;

public class InitialLoadMyBagCommand implements Command {

    private BagApiClient bagApiClient = new BagApiClient();

    @Override
    public Observable<? extends Action> actions() {
        return getBag();
    }

    @NonNull
    private Observable<? extends Action> getBag() {
        // Unlike LoadMyBagCommand, there is no IN_PROGRESS step or retry, and a request failure
        // completes the stream with no action, so the store keeps its prior state.
        return bagApiClient.getBag()
                .onErrorResumeNext(Observable.empty())
                .map(state -> ActionReducer.reduceActionsAsAction(
                        new UpdateMyBagAction(state)
                        , new SetBagStateActionCommand(LoadState.SUCCESS)
                ));
    }

}
