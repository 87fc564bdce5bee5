/*
 * Holds the single ReservationHistoryState for the app process and exposes it as a stream;
 * commands dispatch into it and presenters observe it.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import com.groupon.grox.RxStores;
import com.groupon.grox.Store;
import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.shared.store.DebugMiddleware;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ReservationHistoryStore extends Store<ReservationHistoryState> {
    private static final ReservationHistoryStore INSTANCE = new ReservationHistoryStore();

    public static ReservationHistoryStore getInstance() {
        return INSTANCE;
    }

    private ReservationHistoryStore() {
        // Starts from the builder's default state, with DebugMiddleware on the dispatch path.
        super(ReservationHistoryState.builder().build(), new DebugMiddleware<>());
    }

    public Observable<ReservationHistoryState> states() {
        // Subscription happens on the computation scheduler, so observers must switch threads
        // before touching views.
        return RxStores.states(this).subscribeOn(Schedulers.computation());
    }

    public void reset() {
        // Replaces whatever state exists with a fresh default one; errors from the command are
        // ignored.
        new ResetReservationHistoryCommand().actions()
                .subscribe(this::dispatch, UnknownErrorHandler::doNothing);
    }

    private static class ResetReservationHistoryCommand extends SingleActionCommand<ReservationHistoryState> {
        @Override
        public ReservationHistoryState newState(ReservationHistoryState state) {
            return ReservationHistoryState.builder().build();
        }
    }
}
