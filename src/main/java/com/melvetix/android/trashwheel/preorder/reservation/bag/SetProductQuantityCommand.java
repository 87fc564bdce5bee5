/*
 * Grox command that sets one variant's quantity in the bag through the bag API and turns the
 * outcome into store actions. actions() concatenates two streams, so the IN_PROGRESS state action
 * is emitted first. Only after it does the network call run. A response becomes UpdateMyBagAction
 * followed by a SUCCESS state action. Any failure in the call or in that chain ends with a single
 * SetBagErrorAction instead.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import android.support.annotation.NonNull;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.network.BagApiClient;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;
import com.melvetix.android.trashwheel.preorder.shared.store.SetBagErrorAction;
import com.melvetix.android.trashwheel.preorder.shared.store.SetBagStateActionCommand;
import com.melvetix.android.trashwheel.preorder.shared.store.UpdateMyBagAction;

import rx.Observable;

public class SetProductQuantityCommand implements Command {

  private final BagApiClient bagApiClient = new BagApiClient();

  private Dispensary dispensary;
  private final ProductVariant productVariant;
  private final int quantity;
  private Observable.Transformer<MyBagState, MyBagState> retryTransformer;

  public SetProductQuantityCommand(Dispensary dispensary, ProductVariant productVariant, int quantity, Observable.Transformer<MyBagState, MyBagState> retryTransformer) {
    this.dispensary = dispensary;
    this.productVariant = productVariant;
    this.quantity = quantity;
    this.retryTransformer = retryTransformer;
  }

  /**
   * concat makes the in-progress action come before the request is subscribed, so the store shows
   * loading before any result.
   */
  @Override
  public Observable<? extends Action> actions() {
    return Observable.concat(
        handleInProgress(),
        updateBagItem());
  }

  private Observable<Action> handleInProgress() {
    return Observable.<Action> just(new SetBagStateActionCommand(LoadState.IN_PROGRESS));
  }

  /**
   * Chain order matters. The retry transformer wraps only the API observable, so retries
   * resubscribe to the request itself. onErrorResumeNext sits last, so an error also stops the
   * SUCCESS action from being emitted.
   */
  @NonNull
  private Observable<? extends Action> updateBagItem() {
    return bagApiClient.updateBagItem(dispensary, productVariant, quantity)
        .compose(retryTransformer)
        .flatMap(this::handleUpdateMyBag)
        .concatWith(handleSuccess())
        .onErrorResumeNext(this::handleError);
  }

  /**
   * Hands the server's bag snapshot to the store as the new bag state.
   */
  private Observable<Action> handleUpdateMyBag(MyBagState response) {
    return Observable.<Action> just(new UpdateMyBagAction(response));
  }

  private Observable<Action> handleSuccess() {
    return Observable.<Action> just(new SetBagStateActionCommand(LoadState.SUCCESS));
  }

  /**
   * Turns any error into one action that completes normally, so the command's stream ends without
   * an error.
   */
  private Observable<Action> handleError(Throwable throwable) {
    return Observable.<Action> just(new SetBagErrorAction(throwable));
  }

}
