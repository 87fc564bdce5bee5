/*
 * Contract for a presenter bound to one view type: it attaches and detaches the view, returns the
 * current view, and registers or drops Rx subscriptions.
 */
package com.melvetix.android.vnext.interfaces;

import com.melvetix.android.vnext.interfaces.views.View;

import rx.Subscription;

public interface Presenter<V extends View> {

  void onAttachView(V view);
  void onDetachView();
  boolean viewAttached();
  V getView();
  Subscription subscribe(Subscription subscription);
  void unsubscribe(Subscription subscription);
  void onDestroy();
}
