/*
 * Separator decoration for the product detail list: it suppresses separators under header and unit
 * rows and draws an extra full-width separator under order-control rows before the base drawing
 * runs.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvetix.android.trashwheel.common.ListItemSeparatorDecoration;
import com.melvetix.android.trashwheel.preorder.productdetail.header.ProductDetailHeaderVH;
import com.melvetix.android.trashwheel.preorder.productdetail.ordercontrols.ProductDetailOrderControlsVH;
import com.melvetix.android.trashwheel.preorder.productdetail.unit.ProductDetailUnitVH;

/**
 * @see ProductDetailItemMarginDecoration
 */
public class ProductDetailItemSeparatorDecoration extends ListItemSeparatorDecoration {

  @Override
  public boolean shouldDrawSeparator(View view, RecyclerView recyclerView) {
    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
    // A separator is drawn only when both the base rule and the local class rule allow it.
    return super.shouldDrawSeparator(view, recyclerView) && shouldDrawSeparator(viewHolder);
  }

  @Override
  public void onDrawSeparator(
      Canvas canvas,
      View view,
      RecyclerView recyclerView,
      RecyclerView.State state) {
    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);

    // The extra separator runs from x 0 to the list's right edge, directly under the row: for a
    // row bottom of 300 and a separator height of 2, it covers y 300 to 302.
    if (viewHolder instanceof ProductDetailOrderControlsVH) {
      int left = 0;
      int top = view.getBottom();
      int right = recyclerView.getRight();
      int bottom = top + getSeparatorHeight();
      drawSeparator(canvas, left, top, right, bottom);
    }

    // The base drawing still runs after the extra separator, order-control rows included.
    super.onDrawSeparator(canvas, view, recyclerView, state);
  }

  private boolean shouldDrawSeparator(RecyclerView.ViewHolder viewHolder) {
    Class viewHolderClass = viewHolder.getClass();
    // Exact class comparison: only these two holder classes, not their subclasses, are excluded.
    return viewHolderClass != ProductDetailHeaderVH.class
        && viewHolderClass != ProductDetailUnitVH.class;
  }
}
