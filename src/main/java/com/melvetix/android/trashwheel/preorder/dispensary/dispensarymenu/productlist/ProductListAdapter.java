/*
 * Menu product list adapter that registers the ProductListItemVH factory and exposes row taps as a
 * stream of the tapped view models.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.Observable;

/**
 * RecyclerView Adapter for displaying the menu items
 */
public class ProductListAdapter extends MappingAdapter {

  public ProductListAdapter() {
    registerFactory(ProductListItemVH.FACTORY);
  }

  public Observable<ProductListItemVM> observeProductItemClick() {
    // Keeps only the click events that SimpleProductListItemVH.bind posts to the shared event
    // stream, and unwraps their view model.
    return observeEvents()
        .ofType(SimpleProductListItemVH.ProductListItemClick.class)
        .map(productListItemClick -> productListItemClick.viewModel);
  }
}
