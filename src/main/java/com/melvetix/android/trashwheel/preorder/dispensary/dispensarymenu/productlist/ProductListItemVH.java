/*
 * Wraps a SimpleProductListItemVH, sharing its item view, and puts at most one extra view into its
 * custom content slot. bind first lets the delegate fill in the standard fields. It then shows a
 * green circular count badge when the bag holds the product, a bag icon when the product can be
 * preordered, or an empty slot. Both extra views are created on first need and reused on later
 * binds of this holder.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.annotation.Nullable;
import android.support.v4.widget.TextViewCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class ProductListItemVH extends MappingAdapter.MappingViewHolder<ProductListItemVM> {

  public static final Factory FACTORY = new Factory();

  /**
   * The delegate owns all the bound child views; this holder only adds the custom content.
   */
  private SimpleProductListItemVH delegate;
  private @Nullable TextView quantityInBagLabel;
  private @Nullable ImageView preorderIcon;

  private ProductListItemVH(final SimpleProductListItemVH delegate) {
    super(delegate.itemView);
    this.delegate = delegate;
  }

  @Override
  public void bind(final ProductListItemVM viewModel, final PublishSubject<Object> events) {
    delegate.bind(viewModel, events);

    // Quantity takes precedence: a product with 2 in the bag that also allows preorder shows the
    // "2" badge, not the bag icon.
    if (viewModel.getQuantityInBag() > 0) {
      if (quantityInBagLabel == null) {
        quantityInBagLabel = createQuantityInBagLabel();
      }
      quantityInBagLabel.setText(String.valueOf(viewModel.getQuantityInBag()));
      // setCustomContentView removes any previous children first, so switching between badge and
      // icon never stacks them.
      delegate.setCustomContentView(quantityInBagLabel);
    } else if (viewModel.isReservable()) {
      if (preorderIcon == null) {
        preorderIcon = createPreorderIcon();
      }
      delegate.setCustomContentView(preorderIcon);
    } else {
      delegate.removeCustomContentView();
    }
  }

  private ImageView createPreorderIcon() {
    final ImageView icon = new ImageView(itemView.getContext());
    icon.setImageResource(R.drawable.ic_bag_black_16dp);
    return icon;
  }

  /**
   * Builds a square label whose side is a dimension resource, with centered white text over an
   * oval drawn in a green color resource.
   */
  private TextView createQuantityInBagLabel() {
    final Context context = itemView.getContext();

    final ShapeDrawable oval = new ShapeDrawable(new OvalShape());
    oval.getPaint().setColor(context.getResources().getColor(R.color.nasty_green_two));

    final TextView quantity = new TextView(context);
    TextViewCompat.setTextAppearance(quantity, R.style.TextAppearance_AppCompat_Body2);
    // getDimension returns pixels as a float, and the cast drops any fraction.
    final int size = (int) context.getResources().getDimension(R.dimen.tw_dispensary_menu_item_quantity_label_size);
    quantity.setLayoutParams(new ViewGroup.LayoutParams(size, size));
    quantity.setGravity(Gravity.CENTER);
    quantity.setTextColor(Color.WHITE);
    quantity.setBackground(oval);

    return quantity;
  }

  public static class Factory extends MappingAdapter.Factory<ProductListItemVM, ProductListItemVH> {
    @Override
    public ProductListItemVH createViewHolder(final ViewGroup parent) {
      // The delegate is built by SimpleProductListItemVH's own factory, so this row uses the
      // product_list_item layout.
      SimpleProductListItemVH simpleProductListItemVH = SimpleProductListItemVH.FACTORY.createViewHolder(parent);
      return new ProductListItemVH(simpleProductListItemVH);
    }

    @Override
    public Class<ProductListItemVM> getMappedClass() {
      return ProductListItemVM.class;
    }
  }

}
