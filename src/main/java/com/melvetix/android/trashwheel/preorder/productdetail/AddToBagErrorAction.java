/*
 * Store action that logs the failure when it is built and, when applied, records the throwable as
 * the bag error and sets the add-to-bag state to ERROR.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import com.groupon.grox.Action;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

import timber.log.Timber;

public class AddToBagErrorAction implements Action<MyBagState> {
  private Throwable throwable;

  public AddToBagErrorAction(Throwable throwable) {
    // Logging runs at construction, not when the reducer applies the action.
    Timber.e(throwable);
    this.throwable = throwable;
  }

  @Override public MyBagState newState(MyBagState state) {
    return state.toBuilder()
        .setBagError(throwable)
        .setAddToBagState(LoadState.ERROR)
        .build();
  }
}
