/*
 * Keeps the caller's adapter and, when there are headers, hands the grid a HeaderAdapter that puts
 * one full row of cells per header before the caller's items. addHeaderView rebuilds that wrapper
 * if an adapter is already set, and setAdapter picks up headers added before it. The wrapper
 * shifts every position past the header cells before asking the caller's adapter.
 */
package com.melvetix.android.components;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid with rows of header views above its items: each header takes a row, shown in the row's
 * first cell, with blank cells of the same height beside it. Positions passed to the grid's
 * listeners count the header cells.
 */
public class HeaderGridView extends GridView {

    private final List<View> headers = new ArrayList<>();
    /**
     * The caller's adapter, kept unwrapped so addHeaderView can wrap it again.
     */
    private ListAdapter wrapped;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeaderView(View header) {
        headers.add(header);
        if (wrapped != null) {
            setAdapter(wrapped);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        wrapped = adapter;
        // With no headers or a null adapter, the grid gets the adapter as is.
        super.setAdapter(headers.isEmpty() || adapter == null ? adapter : new HeaderAdapter(adapter));
    }

    private int columns() {
        // Never below 1, since getView divides by it and takes a remainder by it.
        return Math.max(1, getNumColumns());
    }

    private class HeaderAdapter extends android.widget.BaseAdapter {
        private final ListAdapter adapter;

        HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Forwards the caller's change and invalidation notices, so the grid refreshes through
            // the wrapper.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int headerCells() {
            // Each header fills a whole row: 2 headers in a 3-column grid make 6 cells, so grid
            // position 7 is item 1 of the caller's adapter.
            return headers.size() * columns();
        }

        @Override
        public int getCount() {
            return headerCells() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return position < headerCells() ? null : adapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
        }

        @Override
        public boolean isEnabled(int position) {
            // Header cells are disabled, so the grid does not treat them as clickable.
            return position >= headerCells() && adapter.isEnabled(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // IGNORE_ITEM_VIEW_TYPE keeps header and blank cells out of view recycling, so they
            // are not handed back as convertView for an item.
            return position < headerCells() ? IGNORE_ITEM_VIEW_TYPE : adapter.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCells()) {
                return adapter.getView(position - headerCells(), convertView, parent);
            }
            View header = headers.get(position / columns());
            // Keeps the header's own height. After the first pass its params are the AbsListView
            // ones set below, so the height carries over.
            int height = header.getLayoutParams() != null ? header.getLayoutParams().height : AbsListView.LayoutParams.WRAP_CONTENT;
            // Column 0 of a header row shows the header, and the other cells get a blank view of
            // the same height. With 3 columns, position 4 is header 1 in column 1, so it gets a
            // blank.
            if (position % columns() == 0) {
                header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
                return header;
            }
            View blank = new View(parent.getContext());
            blank.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
            return blank;
        }
    }
}
