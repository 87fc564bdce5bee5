/*
 * Grox Store that also exposes its state stream as an RxJava Observable, with subscription to that
 * stream moved onto the computation scheduler.
 */
package com.melvetix.android.trashwheel.common;

import com.groupon.grox.RxStores;
import com.groupon.grox.Store;

import rx.Observable;
import rx.schedulers.Schedulers;

@Deprecated
public abstract class RxStore<STATE> extends Store<STATE> {

    public RxStore(STATE initialState, Middleware<STATE>... middlewares)
    {
        super(initialState, middlewares);
    }

    public Observable<STATE> states()
    {
        return RxStores.states(this).subscribeOn(Schedulers.computation());
    }
}
