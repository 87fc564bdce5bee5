/*
 * Feeds a navigation drawer in which each row is a single TextView holding an item's title and an
 * optional left icon. The row whose position equals the stored selected index is marked activated.
 * setPositionSelected stores a new index and refreshes every row. The item list is used as passed
 * in and read by position.
 */
package com.melvetix.android.adapters.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.models.NavigationItem;

import java.util.List;

public class NavigationDrawerAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private List<NavigationItem> mNavigationItems;
    /**
     * Starts at 0, so the first row is activated until setPositionSelected is called.
     */
    private int mItemSelected;

    public NavigationDrawerAdapter(LayoutInflater layoutInflater, List<NavigationItem> items) {
        mLayoutInflater = layoutInflater;
        mNavigationItems = items;
    }

    public int getItemSelected() {
        return mItemSelected;
    }

    public void setPositionSelected(int positionSelected) {
        mItemSelected = positionSelected;

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavigationItem item = getItem(position);
        TextView textView;

        // The row layout's root must be a TextView, because both new and recycled views are cast
        // to one.
        if (convertView == null) {
            textView = (TextView) mLayoutInflater.inflate(R.layout.list_item_navigation_drawer, parent, false);
        } else {
            textView = (TextView) convertView;
        }

        if (item != null && textView != null) {
            textView.setText(item.getTitle());

            // A resource id above 0 means the item has an icon. Otherwise the drawables are
            // cleared so a recycled row does not keep another item's icon.
            if (item.getIconRes() > 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // Set on every bind, so a recycled row loses the activated state once it no longer sits at
        // the selected position.
        textView.setActivated(position == mItemSelected);

        return textView;
    }

    @Override
    public NavigationItem getItem(int position) {
        return mNavigationItems.get(position);
    }

    @Override
    public int getCount() {
        return mNavigationItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable if the list order changes.
        return position;
    }
}
