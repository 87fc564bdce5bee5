/*
 * Paints a rounded outline around each unit row in the RecyclerView so the units read as one
 * stacked group, with an extra fill and border for the selected one. onDraw paints beneath each
 * qualifying row: a fill when its model is selected, and a plain border otherwise. onDrawOver then
 * strokes the selected border on top. Both passes look up the row's model through the adapter and
 * reuse one rectangle, one path and one border paint.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.unit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.productdetail.ProductDetailViewAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

public class ProductDetailUnitItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Corner radius as a fraction of the row's height, so a 200 px tall row gets 200 * 0.05 = 10
     * px corners.
     */
    private static final float CORNER_RADIUS_RATIO = 0.05f;
    private final ProductDetailViewAdapter adapter;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Reused by every drawRect call, which overwrites both, so drawing allocates no rectangle or
     * path per row.
     */
    private final RectF sharedRect = new RectF();
    private final Path sharedPath = new Path();

    private int defaultBorderColor;
    private int selectedBorderColor;

    private static final int AMBIGUOUS = -1;
    private static final int TOP = 0;
    private static final int MIDDLE = 2;
    private static final int BOTTOM = 4;

    public ProductDetailUnitItemDecoration(ProductDetailViewAdapter adapter) {
        this.adapter = adapter;
        ResourceProvider resourceProvider = ResourceProvider.getInstance();

        defaultBorderColor = resourceProvider.getColor(R.color.product_detail_unit_border);
        selectedBorderColor = resourceProvider.getColor(R.color.product_detail_unit_border_checked);

        // The border paint only strokes the outline, while selectedPaint keeps Paint's default
        // fill style and so covers the whole rounded shape.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(resourceProvider.getDimension(R.dimen.tw_product_detail_unit_border_width));

        selectedPaint.setColor(resourceProvider.getColor(R.color.product_detail_unit_background_checked));
    }

    /**
     * RecyclerView calls this before drawing its children, so the selected fill painted here sits
     * behind the row's text.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(c, recyclerView, state);

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);

            if (shouldDrawUnitDecoration(viewHolder)) {
                onDrawUnitDecoration(c, (ProductDetailUnitVH) viewHolder);
            }
        }
    }

    /**
     * Called after the children are drawn, so the selected border painted here stays visible on
     * top of the row's content.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(c, recyclerView, state);

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);

            if (shouldDrawUnitDecoration(viewHolder)) {
                onDrawOverUnitDecoration(c, (ProductDetailUnitVH) viewHolder);
            }
        }
    }

    private void onDrawUnitDecoration(Canvas canvas, ProductDetailUnitVH viewHolder) {
        ProductDetailUnitVM item = (ProductDetailUnitVM) adapter.getItemAt(viewHolder.getAdapterPosition());

        if (item.getSelected()) {
            drawRect(canvas, viewHolder, selectedPaint);
        } else {
            // borderPaint is shared with the selected-border pass, so its colour must be set
            // before every draw, or the colour from the previous use would carry into this row.
            borderPaint.setColor(defaultBorderColor);
            drawRect(canvas, viewHolder, borderPaint);
        }
    }

    private void onDrawOverUnitDecoration(Canvas canvas, ProductDetailUnitVH viewHolder) {
        ProductDetailUnitVM item = (ProductDetailUnitVM) adapter.getItemAt(viewHolder.getAdapterPosition());

        if (item.getSelected()) {
            borderPaint.setColor(selectedBorderColor);
            drawRect(canvas, viewHolder, borderPaint);
        }
    }

    private void drawRect(Canvas c, ProductDetailUnitVH vh, Paint paint) {
        View child = vh.itemView;

        sharedRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());

        float[] corners = getCornerRadiiForViewHolder(vh);

        // Clearing the path drops the previous row's shape; without it every earlier rectangle
        // would be drawn again.
        sharedPath.reset();
        sharedPath.moveTo(0, 0);

        sharedPath.addRoundRect(sharedRect, corners, Path.Direction.CW);

        c.drawPath(sharedPath, paint);
    }

    private float[] getCornerRadiiForViewHolder(ProductDetailUnitVH vh) {
        int orientation = getUnitOrientation(vh);

        float radius = vh.itemView.getHeight() * CORNER_RADIUS_RATIO;

        float topRadius = 0;
        float bottomRadius = 0;

        // Only the ends of the group get radii: TOP rounds the upper two corners, BOTTOM the lower
        // two, MIDDLE none, and AMBIGUOUS all four. BOTTOM and AMBIGUOUS fall through into a case
        // that only breaks.
        switch (orientation) {
            case TOP:
                topRadius = radius;
                break;
            case BOTTOM:
                bottomRadius = radius;
            case MIDDLE:
                // No radius
                break;
            case AMBIGUOUS:
                bottomRadius = radius;
                topRadius = radius;
            default:
                break;
        }

        return new float[] {
            topRadius, topRadius, // top-left
            topRadius, topRadius, // top-right
            bottomRadius, bottomRadius, // bottom-right
            bottomRadius, bottomRadius  // bottom-left
        };
    }

    /**
     * Derives the orientation from the model's place among the units. With three units, positions
     * 0, 1 and 2 give TOP, MIDDLE and BOTTOM, and a single unit is both first and last, so it gets
     * AMBIGUOUS. Any row that is neither first nor middle falls to BOTTOM.
     */
    private int getUnitOrientation(ProductDetailUnitVH vh) {
        int position = vh.getAdapterPosition();
        ProductDetailUnitVM item = (ProductDetailUnitVM) adapter.getItemAt(position);

        int orientation;
        if (item.isFirst() && item.isLast()) {
            orientation = AMBIGUOUS;
        } else if (item.isFirst()) {
            orientation = TOP;
        } else if (item.isMiddle()) {
            orientation = MIDDLE;
        } else {
            orientation = BOTTOM;
        }
        return orientation;
    }

    /**
     * Only an exact ProductDetailUnitVH class match qualifies, so subclasses and other row types
     * are skipped. A holder at NO_POSITION is skipped too, because its position cannot be used to
     * fetch a model from the adapter.
     */
    private boolean shouldDrawUnitDecoration(RecyclerView.ViewHolder viewHolder) {
        Class<? extends RecyclerView.ViewHolder> vhClass = viewHolder.getClass();
        return ProductDetailUnitVH.class == vhClass
                && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION;
    }
}
