/*
 * Subclasses describe the sections and rows. Every BaseAdapter call turns its flat position into a
 * section and a row through locate, which walks the sections from the start. getCount sums the
 * same sizes, so numberOfSections, numberOfRows and hasSectionHeaderView must give the same
 * answers between calls. Header rows are disabled and are not passed to onRowItemClick.
 */
package com.melvetix.android.components.HeaderListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * A list adapter in sections: each section has an optional header row followed by its rows.
 * Subclasses give the sections, rows and views; flat list positions map to (section, row), and
 * a click on a row reaches onRowItemClick.
 */
public abstract class SectionAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    public abstract int numberOfSections();

    public abstract int numberOfRows(int section);

    public abstract Object getRowItem(int section, int row);

    public abstract View getRowView(int section, int row, View convertView, ViewGroup parent);

    public boolean hasSectionHeaderView(int section) {
        return false;
    }

    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        return null;
    }

    public int getSectionHeaderViewTypeCount() {
        return 1;
    }

    public int getSectionHeaderItemViewType(int section) {
        return 0;
    }

    public int getRowViewTypeCount() {
        return 1;
    }

    public int getRowItemViewType(int section, int row) {
        return 0;
    }

    public void onRowItemClick(AdapterView<?> parent, View view, int section, int row, long id) {
    }

    /** {section, row} of a list position; row -1 is the section's header. */
    private int[] locate(int position) {
        int start = 0;
        // Linear in the number of sections on each call. If section 0 has a header and 2 rows and
        // section 1 has 3 rows and no header, position 0 is {0,-1}, 2 is {0,1}, 3 is {1,0}, and 6
        // throws.
        for (int section = 0; section < numberOfSections(); section++) {
            int header = hasSectionHeaderView(section) ? 1 : 0;
            int size = header + numberOfRows(section);
            if (position < start + size) {
                return new int[]{section, position - start - header};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < numberOfSections(); section++) {
            count += (hasSectionHeaderView(section) ? 1 : 0) + numberOfRows(section);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        // Headers have no item, so their positions give null.
        return at[1] < 0 ? null : getRowItem(at[0], at[1]);
    }

    @Override
    public long getItemId(int position) {
        // The position itself, so an id does not follow an item when rows move.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return locate(position)[1] >= 0;
    }

    @Override
    public int getViewTypeCount() {
        // Header types take the numbers from 0 up to the header type count, and row types are
        // shifted past them so the two never share a number. With the defaults, headers are type 0
        // and rows are type 1.
        return getSectionHeaderViewTypeCount() + getRowViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] < 0
                ? getSectionHeaderItemViewType(at[0])
                : getSectionHeaderViewTypeCount() + getRowItemViewType(at[0], at[1]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        return at[1] < 0
                ? getSectionHeaderView(at[0], convertView, parent)
                : getRowView(at[0], at[1], convertView, parent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int[] at = locate(position);
        if (at[1] >= 0) {
            onRowItemClick(parent, view, at[0], at[1], id);
        }
    }
}
