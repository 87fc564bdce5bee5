/*
 * Decides, for a list diff, whether two Diffable entries are the same item (equal identifiers) and
 * whether their contents match (same reference or visually equivalent).
 */
package com.melvetix.android.vnext.support.diffutils;

import java.util.List;

public class BasicDiffCallback<T extends Diffable> extends ListDiffCallback<T> {

    public BasicDiffCallback(List<T> oldEntries, List<T> newEntries) {
        super(oldEntries, newEntries);
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        // A null oldItem or a null identifier on oldItem throws NullPointerException here.
        return oldItem.getIdentifier().equals(newItem.getIdentifier());
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem == newItem || (oldItem != null && oldItem.visuallyEquivalentTo(newItem));
    }
}
