/*
 * Presenters extend this with their view type. Operators from addToSubscription, applied with
 * lift, register subscriptions in one delegate that detachView empties.
 */
package com.melvetix.android.trashwheel.base;

import com.melvetix.android.trashwheel.common.RxSubscriptionManager;
import com.melvetix.android.trashwheel.common.RxSubscriptionManagerDelegate;

import rx.Observable;

/**
 * Holds the attached view and the subscriptions made through addToSubscription; detaching the
 * view ends them.
 */
public abstract class BasePresenter<VIEW> implements RxSubscriptionManager {

    /**
     * Null before attachView and after detachView, so late callbacks must check it.
     */
    protected VIEW view;

    private final RxSubscriptionManagerDelegate subscriptions = new RxSubscriptionManagerDelegate();

    public void attachView(VIEW view) {
        this.view = view;
    }

    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    @Override
    public <T> Observable.Operator<T, T> addToSubscription() {
        return subscriptions.addToSubscription();
    }
}
