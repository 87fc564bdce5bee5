/*
 * Keeps one shared DispensaryState store per uuid, created with a default empty state and debug
 * logging middleware, and exposes its state stream subscribed on the computation scheduler.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.RxStores;
import com.groupon.grox.Store;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.utils.StringUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DispensaryStore extends Store<DispensaryState> {

    private static DispensaryStore storeInstance;
    private static String storeUuid;

    private DispensaryStore() {
        super(DispensaryState.builder().build(), new DebugMiddleware<>());
    }

    /**
     * A new store replaces the cached one when none exists, the cached uuid is blank, or the uuid
     * differs; getStore("a") twice returns the same store, and a later getStore("b") discards it.
     */
    public static DispensaryStore getStore(String uuid) {
        if (storeInstance == null
                || StringUtils.isBlank(storeUuid)
                || !storeUuid.equals(uuid)) {
            storeInstance = new DispensaryStore();
            storeUuid = uuid;
        }
        return storeInstance;
    }

    public Observable<DispensaryState> states() {
        return RxStores.states(this)
                .subscribeOn(Schedulers.computation());
    }
}
