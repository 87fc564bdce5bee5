/*
 * Holds MyBagState in a store with debug logging middleware, starting from a state whose user info
 * is copied from the application's user info store. States are exposed subscribed on the
 * computation scheduler. reset() returns to a fresh initial state by dispatching a single reducer
 * action.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.RxStores;
import com.groupon.grox.Store;
import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MyBagStore extends Store<MyBagState> {

    public MyBagStore() {
        super(newInitialMyBagState(), new DebugMiddleware<>());
    }

    public Observable<MyBagState> states() {
        return RxStores.states(this)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * User info is read on each call, so a reset picks up the current user info rather than the
     * value at construction.
     */
    private static MyBagState newInitialMyBagState() {
        return MyBagState.builder()
                // copy the userInfo from the userInfoStore
                .setUserInfo(MelvetixApplication.getInstance().getUserInfoStore().getUserInfo())
                .build();
    }

    public void reset() {
        new ResetMyBagStoreCommand()
                .actions()
                .subscribe(this::dispatch, UnknownErrorHandler::doNothing);
    }

    private static class ResetMyBagStoreCommand extends SingleActionCommand<MyBagState> {
        @Override
        public MyBagState newState(MyBagState oldState) {
            return newInitialMyBagState();
        }
    }
}
