package com.melvetix.android.trashwheel.common;

import rx.Observable;

/**
 * Lets an owner collect subscriptions as they are made and cancel them in one call.
 */
public interface RxSubscriptionManager {

    /**
     * Returns an operator that stores each subscriber passing through it, so the stored
     * subscriptions can later be unsubscribed from and cleared together.
     */
    <T> Observable.Operator<T, T> addToSubscription();
}
