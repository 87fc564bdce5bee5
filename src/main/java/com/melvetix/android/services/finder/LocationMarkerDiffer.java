package com.melvetix.android.services.finder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tells the finder maps which results of a new search need a marker and which markers to take away: the results
 * added since the last response and the ones it no longer holds.
 */
public class LocationMarkerDiffer<T> {

    private final Set<T> shown = new LinkedHashSet<>();

    private final List<T> added = new ArrayList<>();

    private final List<T> removed = new ArrayList<>();

    public void setResponse(List<T> response) {
        Set<T> next = new LinkedHashSet<>();
        if (response != null) {
            next.addAll(response);
        }
        added.clear();
        removed.clear();
        for (T item : next) {
            if (!shown.contains(item)) {
                added.add(item);
            }
        }
        for (T item : shown) {
            if (!next.contains(item)) {
                removed.add(item);
            }
        }
        shown.clear();
        shown.addAll(next);
    }

    public List<T> getAddedLocations() {
        return added;
    }

    public List<T> getRemovedLocations() {
        return removed;
    }

    /** Forgets the shown results (the map was cleared), so the next response adds them all again. */
    public void reset() {
        shown.clear();
        added.clear();
        removed.clear();
    }
}
