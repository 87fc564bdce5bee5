/*
 * Adapts DiffUtil's position-based callback to typed items. It keeps the old and new lists and
 * reports their sizes. For each pair of positions DiffUtil asks about, it fetches the two items
 * and passes them to the subclass's item-based checks.
 */
package com.melvetix.android.vnext.support.diffutils;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * Diffs two lists; subclasses say which items are the same and which have unchanged contents.
 */
public abstract class ListDiffCallback<T> extends DiffUtil.Callback {

    /**
     * DiffUtil reads both lists by position during the diff, so changing them mid-calculation
     * would shift the items it compares.
     */
    private final List<T> oldEntries;
    private final List<T> newEntries;

    public ListDiffCallback(List<T> oldEntries, List<T> newEntries) {
        this.oldEntries = oldEntries;
        this.newEntries = newEntries;
    }

    @Override
    public int getOldListSize() {
        return oldEntries.size();
    }

    @Override
    public int getNewListSize() {
        return newEntries.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldEntries.get(oldItemPosition), newEntries.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsTheSame(oldEntries.get(oldItemPosition), newEntries.get(newItemPosition));
    }

    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    public abstract boolean areContentsTheSame(T oldItem, T newItem);
}
