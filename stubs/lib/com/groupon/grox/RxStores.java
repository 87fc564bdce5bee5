// Stand-in for Grox's RxJava 1 bridge (com.groupon.grox:grox-core-rx, not served): a store's states as an
// Observable that gives the current state at once, then each new one, until the subscriber leaves.
package com.groupon.grox;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public final class RxStores {
  private RxStores() {}

  public static <STATE> Observable<STATE> states(final Store<STATE> store) {
    return Observable.create(subscriber -> {
      final Store.StateChangeListener<STATE> listener = state -> {
        if (!subscriber.isUnsubscribed()) {
          subscriber.onNext(state);
        }
      };
      subscriber.add(Subscriptions.create(() -> store.unsubscribe(listener)));
      store.subscribe(listener);
    });
  }
}
