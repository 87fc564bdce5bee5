/*
 * Fetches one page of finder stores and turns the response into FinderResults. getFinderStores
 * builds the query from the optional params, decodes the body, maps the store lists, filters and
 * sorts, and can add a starting map box. createInitialBoundingBox pairs each store with its
 * nearest marker, orders them, and extends a box from the search center to fit the chosen markers.
 */
package melvetix.mobile.networking.clients.internal

import io.ktor.client.call.body

import melvetix.mobile.models.BoundingBox
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.DispensaryMapMarkerType
import melvetix.mobile.models.finder.FinderResults
import melvetix.mobile.models.finder.FinderStoreContext
import melvetix.mobile.networking.extensions.applyFilters
import melvetix.mobile.networking.extensions.setLatLon
import melvetix.mobile.networking.extensions.setPagination
import melvetix.mobile.networking.models.distanceTo
import melvetix.mobile.networking.models.ResponseDataWithMetadataDTO
import melvetix.mobile.networking.models.filtering.toFilterGroup
import melvetix.mobile.networking.models.stores.v1.StoresDTO
import melvetix.mobile.networking.models.stores.v1.StoresV1MetadataDTO
import melvetix.mobile.networking.models.stores.v1.toFinderStoreContext
import melvetix.mobile.networking.request.models.finder.GetFinderStoresParams

/**
 * Each query parameter is set only when its param is non-null, so absent fields are left out
 * rather than sent as defaults.
 */
public suspend fun ConsumerApiClient.getFinderStores(params: GetFinderStoresParams): FinderResults {
    val response: ResponseDataWithMetadataDTO<StoresDTO, StoresV1MetadataDTO> =
        get("/stores/v1") {
            if (params.coordinate != null) {
                url.parameters.setLatLon(params.coordinate)
            }
            // The box goes out as four edges: the northeast corner gives top and right, the
            // southwest corner gives bottom and left.
            if (params.boundingBox != null) {
                url.parameters["top_lat"] =
                    params.boundingBox.northeast.latitude.toString()
                url.parameters["right_lon"] =
                    params.boundingBox.northeast.longitude.toString()
                url.parameters["bottom_lat"] =
                    params.boundingBox.southwest.latitude.toString()
                url.parameters["left_lon"] =
                    params.boundingBox.southwest.longitude.toString()
            }
            url.parameters.applyFilters(params.filters)
            if (params.sort != null) {
                url.parameters["sort"] = params.sort.value
            }
            // Paging needs both values; a take without a skip, or the reverse, sends no paging
            // parameters at all.
            if (params.take != null && params.skip != null) {
                url.parameters.setPagination(take = params.take, skip = params.skip)
            }
            if (params.radius != null) {
                // The radius is sent as a mile string, so a value of 25 becomes "25mi".
                url.parameters["radius"] = "${params.radius.value}mi"
            }
            if (params.retailType != null) {
                url.parameters["retail_type"] = params.retailType.key()
            }
        }.body()

    // A missing data object or list gives an empty list, so none of the three store lists is ever
    // null.
    val organicStores =
        response.data?.organicStores?.map { it.toFinderStoreContext() } ?: emptyList()
    val sponsoredStores =
        response.data?.sponsoredStores?.map { it.toFinderStoreContext() } ?: emptyList()
    val spotlightStores =
        response.data?.spotlightStores?.map { it.toFinderStoreContext() } ?: emptyList()

    val availableFilters = response.metadata?.availableFilters?.mapNotNull { it.toFilterGroup() } ?: emptyList()
    // Keys without a display name become null in createSort and are dropped, so only the seven
    // known keys reach the results.
    val availableSorts = response.metadata?.availableSorts?.mapNotNull { it.createSort() } ?: emptyList()

    val initialBoundingBox =
        if (params.shouldCreateInitialBoundingBox && params.coordinate != null) {
            // Spotlight stores are left out, so only sponsored and organic markers shape the
            // starting box.
            createInitialBoundingBox(
                stores = sponsoredStores + organicStores,
                center = params.coordinate,
            )
        } else {
            null
        }

    return FinderResults(
        organicStores = organicStores,
        sponsoredStores = sponsoredStores,
        spotlightStores = spotlightStores,
        availableFilters = availableFilters,
        availableSorts = availableSorts,
        initialBoundingBox = initialBoundingBox,
        totalCount = response.metadata?.totalCount ?: 0,
    )
}

// Grows a box around the center so it holds the nearest marker of every platinum store
// and of the closest other stores, up to numberOfStoresToFit of them.
private fun createInitialBoundingBox(
    stores: List<FinderStoreContext>,
    center: Coordinate,
    numberOfStoresToFit: Int = 5,
): BoundingBox {
    var boundingBox = BoundingBox(center, center)
    // false sorts before true, so the nearest non-platinum stores come first and platinum stores
    // last. A store with no map markers has a null distance, sorts first in its group and adds
    // nothing to the box.
    stores
        .map {
            // List.map runs eagerly before any extend call, so every distance is measured from the
            // box built from the center alone.
            FinderStoreContextWithMapMarkerDistance(
                store = it,
                mapMarkersWithDistance = it.getMapMarkersSortedByDistance(boundingBox.center),
            )
        }.sortedWith(
            compareBy<FinderStoreContextWithMapMarkerDistance>(
                { it.store.isPlatinumPlacement() },
                { it.mapMarkersWithDistance.firstOrNull()?.distance },
            ),
        ).withIndex()
        .forEach { (i, storeContext) ->
            val isPlatinumPlacement = storeContext.store.isPlatinumPlacement()
            // The index counts over the whole sorted list: with the default 5, eight ordinary and
            // two platinum stores keep ordinary indices 0 to 4 plus both platinum ones at 8 and 9.
            if (!isPlatinumPlacement && i >= numberOfStoresToFit) {
                return@forEach
            }

            for (mapMarkerWithDistance in storeContext.mapMarkersWithDistance) {
                boundingBox = boundingBox.extend(mapMarkerWithDistance.mapMarker.coordinate)
            }
        }

    return boundingBox
}

/**
 * A store counts as platinum when any marker uses the prominent image container type; a store
 * without markers never does.
 */
private fun FinderStoreContext.isPlatinumPlacement(): Boolean =
    mapMarkers.any { it.type == DispensaryMapMarkerType.PROMINENT_IMAGE_CONTAINER }

/**
 * Only the nearest marker survives take(1), and a store with no markers gives an empty list.
 */
private fun FinderStoreContext.getMapMarkersSortedByDistance(center: Coordinate): List<MapMarkerWithDistance> =
    mapMarkers
        .map { mapMarker ->
            MapMarkerWithDistance(
                mapMarker = mapMarker,
                distance = center distanceTo mapMarker.coordinate,
            )
        }.sortedBy { it.distance }
        .take(1)

/**
 * The raw key stays as the value sent back in the sort query, while the description is always
 * empty.
 */
private fun String.createSort(): Sort? {
    val displayName = this.getSortDisplayName()

    if (displayName.isBlank()) {
        return null
    }

    return Sort(
        displayName = displayName,
        description = "",
        value = this,
    )
}

/**
 * Any key outside this table maps to an empty string, which createSort reads as unsupported.
 */
private fun String.getSortDisplayName(): String =
    when (this) {
        "default" -> "Recommended"
        "distance" -> "Distance"
        "highest-rated" -> "Highest rated"
        "most-reviews" -> "Most reviews"
        "online-ordering" -> "Online Ordering"
        "a-z" -> "A - Z"
        "z-a" -> "Z - A"
        else -> ""
    }
