package com.melvetix.android.trashwheel.ui.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Insets a vertical list: padding at its sides, above the first item and below the last one, and
 * spacing between two items.
 */
public class InsetItemDecoration extends RecyclerView.ItemDecoration {
    private final int padding;
    private final int spacing;

    public InsetItemDecoration(int padding, int spacing) {
        this.padding = padding;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.left = padding;
        outRect.right = padding;
        outRect.top = position == 0 ? padding : spacing;
        outRect.bottom = position == state.getItemCount() - 1 ? padding : 0;
    }
}
