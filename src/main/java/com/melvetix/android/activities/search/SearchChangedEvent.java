/*
 * Immutable event that GlobalSearchActivity posts on its bus carrying a non-empty query.
 */
package com.melvetix.android.activities.search;

public class SearchChangedEvent {
    public final String query;

    public SearchChangedEvent(final String query) {
        this.query = query;
    }
}
