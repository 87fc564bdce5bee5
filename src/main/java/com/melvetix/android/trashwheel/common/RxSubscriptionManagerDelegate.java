/*
 * Implements RxSubscriptionManager with one CompositeSubscription: the operator adds each
 * subscriber to it, and clear() unsubscribes all of them at once.
 */
package com.melvetix.android.trashwheel.common;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class RxSubscriptionManagerDelegate implements RxSubscriptionManager {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public <T> Observable.Operator<T, T> addToSubscription() {
        return subscriber -> {
            subscriptions.add(subscriber);
            return subscriber;
        };
    }

    public void clear() {
        // Unlike unsubscribe, clear leaves the composite open, so later subscribers can still be
        // added.
        subscriptions.clear();
    }
}
