/*
 * Item decoration that reads the header margin from resources once and, for each child, sets top
 * and bottom offsets only when its view holder is exactly ProductDetailHeaderVH.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.productdetail.header.ProductDetailHeaderVH;
import com.melvetix.android.trashwheel.util.ResourceProvider;

/**
 * Applies the header vertical margin above and below ProductDetailHeaderVH; other view holders
 * keep the default offsets.
 */
public class ProductDetailItemMarginDecoration extends RecyclerView.ItemDecoration {

  private final ResourceProvider resourceProvider = ResourceProvider.getInstance();
  private int margin = 0;

  public ProductDetailItemMarginDecoration() {
    margin = resourceProvider.getDimension(R.dimen.tw_product_detail_header_vertical_margin);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
    if (shouldApplyMargins(viewHolder)) {
      // shouldApplyMargins already requires the header class, so bottom is always margin here;
      // with a 16px margin the header gets 16 above and 16 below.
      int bottom = viewHolder.getClass() == ProductDetailHeaderVH.class ? margin : 0;
      outRect.top = margin;
      outRect.bottom = bottom;
    } else {
      super.getItemOffsets(outRect, view, recyclerView, state);
    }
  }

  private boolean shouldApplyMargins(RecyclerView.ViewHolder viewHolder) {
    // Exact class comparison, so subclasses of ProductDetailHeaderVH get the default offsets.
    return viewHolder.getClass() == ProductDetailHeaderVH.class;
  }
}
