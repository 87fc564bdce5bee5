/*
 * View model for the bag subtotal row. It turns a list of product variants into a localized string
 * showing the total price and the item count.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import java.util.List;

public class MyBagSubtotalVM extends MappingAdapter.BaseMappingModel<MyBagSubtotalVM> {

  private final List<ProductVariant> items;

  public MyBagSubtotalVM(List<ProductVariant> items) {
    this.items = items;
  }

  /**
   * One pass accumulates price × quantity and the quantity. Both go to the format string in that
   * order. For example, items of 2 at 10.0 and 1 at 4.5 pass amount 24.5 and quantity 3.
   */
  public String getSubtotalAmountText() {

    Double amount = 0.0;
    int quantity = 0;

    for (ProductVariant item : items) {
      amount += (item.getUnit().getPrice() * item.getQuantity());
      quantity += item.getQuantity();
    }

    return ResourceProvider.getInstance()
        .getString(R.string.tw_my_bag_estimated_subtotal, amount, quantity);
  }

}
