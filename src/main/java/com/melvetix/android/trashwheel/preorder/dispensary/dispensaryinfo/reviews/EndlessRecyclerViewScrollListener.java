package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Item count at the last trigger. Another load is allowed only after the adapter's item count
     * changes.
     */
    private int lastItemCount = 0;
    private int loadMoreThreshold = 5;
    private final LinearLayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Fires when the last visible position is at or past itemCount minus 5. For example, with 20
     * items it fires at position 15 or later, once per item count.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // get total item count of the recycler view adapter
        final int currentVisibleItemCount = recyclerView.getAdapter().getItemCount();

        // position at which the next page is requested
        int lastVisibleItemCountPosition = currentVisibleItemCount - loadMoreThreshold;

        // if the threshold position is reached and not yet dispatched for this item count
        if (layoutManager.findLastVisibleItemPosition() >= lastVisibleItemCountPosition
                && lastItemCount != currentVisibleItemCount) {

            // update last dispatched item count
            lastItemCount = currentVisibleItemCount;

            // trigger load more call
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
