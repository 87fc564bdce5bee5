/*
 * Emits the given product as a set-details action right away, then, when the product's strain slug
 * is not blank, fetches strain details on the IO scheduler and emits them as a strain success
 * action.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.network.StrainApiClient;
import com.melvetix.android.trashwheel.preorder.productdetail.strain.LoadStrainSuccessAction;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.utils.StringUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LoadProductDetailsCommand implements Command {

  private final Product product;
  private final StrainApiClient apiClient;

  public LoadProductDetailsCommand(Product product, StrainApiClient apiClient) {
    this.product = product;
    this.apiClient = apiClient;
  }

  @Override
  public Observable<? extends Action> actions() {
    // concat keeps the product action ahead of the strain result, which waits on the network.
    return Observable.concat(fetchProductDetails(), fetchStrainDetails());
  }

  private Observable<? extends Action> fetchProductDetails() {
    return Observable.just(new SetProductDetailsAction(product));
  }

  private Observable<? extends Action> fetchStrainDetails() {
    // With a blank slug no request is made, and the stream completes after the product action
    // alone.
    if (StringUtils.isNotBlank(product.getStrainInfo().getSlug())) {
      return apiClient.getStrainDetails(product.getStrainInfo().getSlug())
          .subscribeOn(Schedulers.io())
          .map(LoadStrainSuccessAction::new);
    } else {
      return Observable.empty();
    }
  }
}
