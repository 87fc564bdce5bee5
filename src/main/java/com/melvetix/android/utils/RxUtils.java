/*
 * RxJava 1 helpers: a guarded unsubscribe, and transformers that bind a stream to a lifecycle,
 * deliver results on the Android main thread and optionally retry.
 */
package com.melvetix.android.utils;

import com.melvetix.android.rx.RetryWithDelay;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RxUtils {
  /**
   * Ignores null and already-unsubscribed subscriptions.
   */
  public static void SafeUnsubscribe(Subscription subscription) {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  public static <T> Observable.Transformer<T, T> DefaultHttpTransformer(LifecycleTransformer<T> lifecycleTransformer) {
    return observable -> observable
        .compose(lifecycleTransformer)
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static <T> Observable.Transformer<T, T> DefaultHttpTransformerWithRetries(LifecycleTransformer<T> lifecycleTransformer) {
    // The retry step comes last, so each resubscription re-runs the lifecycle and main-thread
    // steps above it.
    return observable -> observable
        .compose(DefaultHttpTransformer(lifecycleTransformer))
        .compose(RetryHttpRequests());
  }

  public static <T> Observable.Transformer<T, T> RetryHttpRequests() {
    return observable -> observable
        .retryWhen(new RetryWithDelay(/* retries */ 3, /* delay */ 500));
  }
}
