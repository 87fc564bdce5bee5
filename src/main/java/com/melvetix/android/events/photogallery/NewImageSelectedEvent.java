/*
 * Immutable event carrying a single int index, set once at construction.
 */
package com.melvetix.android.events.photogallery;

public class NewImageSelectedEvent {
    public final int index;

    public NewImageSelectedEvent(int index) {
        this.index = index;
    }
}
