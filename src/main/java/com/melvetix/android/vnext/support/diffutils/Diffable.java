package com.melvetix.android.vnext.support.diffutils;

/**
 * Lets list diffing match entries across old and new lists and detect changes in what is
 * displayed.
 */
public interface Diffable {
    /**
     * Compared with equals, so the returned object must implement equals by value.
     */
    Object getIdentifier();
    boolean visuallyEquivalentTo(Diffable object); // if all UI-related fields are equal
}
