/*
 * Payload-free marker event; its type alone identifies the occurrence.
 */
package com.melvetix.android.events.photogallery;

public class ZoomableImageTappedEvent {
}
