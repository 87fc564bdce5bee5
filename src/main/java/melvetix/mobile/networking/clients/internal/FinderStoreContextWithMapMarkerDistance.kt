/*
 * Pairs a store with its distance-tagged markers so the box builder can sort stores.
 */
package melvetix.mobile.networking.clients.internal

import melvetix.mobile.models.finder.FinderStoreContext

internal data class FinderStoreContextWithMapMarkerDistance(
    val store: FinderStoreContext,
    val mapMarkersWithDistance: List<MapMarkerWithDistance>,
)
