/*
 * Immutable event whose only payload is an int index, fixed at construction.
 */
package com.melvetix.android.events.photogallery;

public class LaunchFullScreenGalleryEvent {
    public final int index;

    public LaunchFullScreenGalleryEvent(int index) {
        this.index = index;
    }
}
