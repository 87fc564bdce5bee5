/*
 * Emits store actions for adding a product variant to the bag: first an in-progress load state,
 * then either a combined bag-update-and-success action or an error action. The network call passes
 * through the caller's retry transformer before mapping, so retries happen before any failure is
 * turned into an action.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.network.BagApiClient;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;
import com.melvetix.android.trashwheel.preorder.shared.store.ActionReducer;
import com.melvetix.android.trashwheel.preorder.shared.store.UpdateMyBagAction;

import rx.Observable;

public class AddToBagCommand implements Command {
  private final ProductVariant productVariant;
  private final Dispensary dispensary;
  /**
   * Each command creates its own client instead of receiving one.
   */
  private final BagApiClient bagApiClient = new BagApiClient();
  private boolean forceUpdate;
  private Observable.Transformer<MyBagState, MyBagState> httpRetryTransformer;

  public AddToBagCommand(
      Dispensary dispensary,
      ProductVariant productVariant,
      boolean forceUpdate,
      Observable.Transformer<MyBagState, MyBagState> httpRetryTransformer) {
    this.dispensary = dispensary;
    this.productVariant = productVariant;
    this.forceUpdate = forceUpdate;
    this.httpRetryTransformer = httpRetryTransformer;
  }

  @Override
  public Observable<? extends Action> actions() {
    // concat keeps order: the in-progress actions are emitted first, and the add-to-bag request
    // starts only after that stream completes.
    return Observable.concat(new SetAddToBagStateActionCommand(LoadState.IN_PROGRESS).actions(), addToBag());
  }

  private Observable<? extends Action> addToBag() {
    return bagApiClient.addToBag(productVariant, dispensary, forceUpdate)
        .compose(httpRetryTransformer)
        .map(bagState -> ActionReducer.reduceActionsAsAction(
            new UpdateMyBagAction(bagState),
            new SetAddToBagStateActionCommand(LoadState.SUCCESS)))
        .onErrorResumeNext(throwable -> Observable.just(new AddToBagErrorAction(throwable)));
  }
}
