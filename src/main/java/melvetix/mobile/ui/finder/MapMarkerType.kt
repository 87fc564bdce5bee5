/*
 * Six marker kinds used to tell map markers apart.
 */
package melvetix.mobile.ui.finder

enum class MapMarkerType {
    PLATINUM,
    CUSTOM,
    PRO_STOREFRONT,
    PRO_DELIVERY,
    STANDARD,
    BASIC
}
