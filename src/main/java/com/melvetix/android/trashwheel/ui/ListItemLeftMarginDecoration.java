/*
 * Indents every RecyclerView item on the left by a fixed margin, except the item at adapter
 * position 0.
 */
package com.melvetix.android.trashwheel.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListItemLeftMarginDecoration extends RecyclerView.ItemDecoration {
    private final int itemMargin;

    public ListItemLeftMarginDecoration(int addMarginTo) {
        itemMargin = addMarginTo;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPos = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as items being removed, keep their offsets
        // untouched.
        if (itemPos == RecyclerView.NO_POSITION) {
            return;
        }

        int left = itemPos == 0 ? 0 : itemMargin;
        outRect.left = left;
    }
}
