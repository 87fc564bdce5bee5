/*
 * Declares a contract for selectable segment entries exposing a display title.
 */
package melvetix.android.strains.detail.ui

interface SegmentOption {
    val title: String
}
