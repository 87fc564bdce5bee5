/*
 * Base for presenters that holds the attached view and collects Rx subscriptions so they can be
 * cancelled together; detaching the view leaves those subscriptions running.
 */
package com.melvetix.android.vnext.presenters.base;

import com.melvetix.android.vnext.interfaces.Presenter;
import com.melvetix.android.vnext.interfaces.views.View;

import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V extends View> implements
    Presenter<V> {

    private V view;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttachView(V view) {
        this.view = view;
    }

    @Override
    public void onDetachView() {
        this.view = null;
    }

    @Override
    public void onDestroy() {
        // Ends every collected subscription, and RxJava then unsubscribes at once anything passed
        // to subscribe later.
        subscriptions.unsubscribe();
    }

    @Override
    public boolean viewAttached() {
        return this.view != null;
    }

    /**
     * Filter predicate that ignores its item and checks getView as each item passes, so items
     * arriving after onDetachView are dropped.
     */
    public <T> Func1<T, Boolean> rxViewAttached() {
        return viewObject -> getView() != null;
    }

    @Override
    public V getView() {
        return view;
    }

    @Override
    public Subscription subscribe(Subscription subscription) {
        subscriptions.add(subscription);
        return subscription;
    }

    @Override
    public void unsubscribe(Subscription subscription) {
        // RxJava's remove also unsubscribes the subscription rather than only forgetting it.
        subscriptions.remove(subscription);
    }

}
