/*
 * Payload-free event; only its class carries meaning to whoever receives it.
 */
package com.melvetix.android.events.photogallery;

public class RetrieveNextPageOfPhotosEvent {
}
