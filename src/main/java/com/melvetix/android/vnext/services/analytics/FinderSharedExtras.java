/*
 * Builds a LogEvent for the given tag and attaches the dispensary slug under dispensary_slug, the
 * same key the events classes use.
 */
package com.melvetix.android.vnext.services.analytics;

import melvetix.android.core.reporting.analytics.LogEvent;

public class FinderSharedExtras {

    private static final String DISPENSARY_SLUG = "dispensary_slug";

    public static LogEvent dispensarySlugEvent(String dispensarySlug, String eventTag) {
        return LogEvent.Companion.create(eventTag)
            .put(DISPENSARY_SLUG, dispensarySlug);
    }
}
