/*
 * Sealed base for finder geo searches, where each kind exposes a search center.
 */
package melvetix.mobile.ui.finder

import melvetix.mobile.models.Coordinate

sealed class FinderGeoSearchStrategy {
    abstract val searchCenter: Coordinate
}
