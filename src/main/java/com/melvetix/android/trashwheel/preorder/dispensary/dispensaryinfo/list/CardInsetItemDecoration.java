/*
 * Adds RecyclerView item offsets only around card rows, and leaves headers, separators and every
 * other row without offsets. Both dimensions passed to the base decoration are read from shared
 * resources when the decoration is built.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.card.CardVH;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import com.melvetix.android.trashwheel.ui.recyclerview.InsetItemDecoration;

class CardInsetItemDecoration extends InsetItemDecoration
{
    public CardInsetItemDecoration()
    {
        super(ResourceProvider.getInstance().getDimension(R.dimen.preorder_big),
                ResourceProvider.getInstance().getDimension(R.dimen.preorder_smallest));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // only want to add insets between cards
        if (parent.getChildViewHolder(view).getClass() == CardVH.class)
        {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
