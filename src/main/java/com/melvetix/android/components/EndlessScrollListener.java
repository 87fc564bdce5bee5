package com.melvetix.android.components;

import android.widget.AbsListView;

/**
 * Scroll listener of the old lists that load page by page: once the last visible row comes within
 * the threshold of the end and there is more (hasMore), it asks for the next page with the count of
 * rows loaded so far as its offset, once per new count. onScrollChanged tells the direction and the
 * first visible row on each scroll.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    private static final int DEFAULT_VISIBLE_THRESHOLD = 5;

    private final int visibleThreshold;
    private int requestedCount = -1;
    private int lastFirstVisibleItem;

    public EndlessScrollListener() {
        this(DEFAULT_VISIBLE_THRESHOLD);
    }

    public EndlessScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    protected abstract boolean hasMore();

    public abstract void onLoadMore(int offset);

    /** Called on each scroll with whether the list moved up and its first visible row. */
    protected void onScrollChanged(boolean scrollUp, int scrollPosition) {
    }

    /** Forgets the pages asked for, for a list that starts again from its first page. */
    public void reset() {
        requestedCount = -1;
        lastFirstVisibleItem = 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem != lastFirstVisibleItem) {
            onScrollChanged(firstVisibleItem < lastFirstVisibleItem, firstVisibleItem);
            lastFirstVisibleItem = firstVisibleItem;
        }
        if (totalItemCount > 0 && totalItemCount != requestedCount && hasMore()
                && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount) {
            requestedCount = totalItemCount;
            onLoadMore(totalItemCount);
        }
    }
}
