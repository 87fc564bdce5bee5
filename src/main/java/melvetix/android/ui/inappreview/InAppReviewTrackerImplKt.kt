/*
 * Holds the scroll fraction the tracker requires; 0.5 means halfway down the scrollable content.
 */
package melvetix.android.ui.inappreview

internal const val SCROLL_DEPTH_THRESHOLD = 0.5f
