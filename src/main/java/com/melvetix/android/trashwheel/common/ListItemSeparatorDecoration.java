/*
 * Draws a filled bar under list items in a RecyclerView and reserves matching space below them.
 * getItemOffsets and onDraw both ask shouldDrawSeparator, so space is reserved and painted for the
 * same items. Each bar spans the child's width minus the left and right insets and is
 * separatorHeight pixels tall. Colour and default height come from app resources in the
 * constructor, and the setters return this for chaining.
 */
package com.melvetix.android.trashwheel.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.util.ResourceProvider;

@Deprecated
public class ListItemSeparatorDecoration extends RecyclerView.ItemDecoration
{
    private final ResourceProvider resourceProvider = ResourceProvider.getInstance();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int separatorHeight = 0;
    private int leftInset = 0;
    private int rightInset = 0;
    /**
     * Number of leading adapter positions that get no separator.
     */
    private int skip = 0;

    public ListItemSeparatorDecoration()
    {
        paint.setColor(resourceProvider.getColor(R.color.separator_color));
        separatorHeight = resourceProvider.getDimension(R.dimen.separator_height);
    }

    public ListItemSeparatorDecoration setSeparatorHeight(int height)
    {
        separatorHeight = height;
        return this;
    }

    public ListItemSeparatorDecoration setLeftInset(int inset)
    {
        leftInset = inset;
        return this;
    }

    public ListItemSeparatorDecoration setRightInset(int inset)
    {
        rightInset = inset;
        return this;
    }

    public ListItemSeparatorDecoration skip(int amount)
    {
        skip = amount;
        return this;
    }

    public int getSeparatorHeight()
    {
        return separatorHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        for(int i = 0; i < parent.getChildCount(); i++)
        {
            View child = parent.getChildAt(i);
            if(shouldDrawSeparator(child, parent)) onDrawSeparator(c, child, parent, state);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        if(shouldDrawSeparator(view, parent))
        {
            // Only the bottom offset is set, leaving room directly under the item where
            // onDrawSeparator paints.
            outRect.bottom = separatorHeight;
        }
        else
        {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    public void onDrawSeparator(Canvas c, View view, RecyclerView parent, RecyclerView.State state)
    {
        final int left = view.getLeft() + leftInset;
        final int top = view.getBottom();
        final int right = view.getRight() - rightInset;
        final int bottom = top + separatorHeight;

        drawSeparator(c, left, top, right, bottom);
    }

    public void drawSeparator(Canvas c, int left, int top, int right, int bottom)
    {
        c.drawRect(left, top, right, bottom, paint);
    }

    public boolean shouldDrawSeparator(View view, RecyclerView parent)
    {
        int index = parent.getChildAdapterPosition(view);
        // True for positions from skip up to, but not including, the last item. Example: skip 2
        // with 5 items gives separators after positions 2 and 3 only.
        return index > skip - 1 && index < parent.getAdapter().getItemCount() - 1;
    }
}
