/*
 * Fetches store-finder results from the consumer API's "/stores/v1" route and turns the response
 * envelope into FinderResults. getFinderStores builds the query from GetFinderStoresParams, maps
 * the organic, sponsored and spotlight store lists, and reads the available filters and sorts from
 * the metadata. When asked to, it then computes an initial map bounding box with
 * createInitialBoundingBox. That method ranks stores by isPlatinumPlacement and by each store's
 * nearest marker from getMapMarkersSortedByDistance, then folds those markers into a BoundingBox.
 */
package melvetix.mobile.networking.endpoints

import io.ktor.client.call.body
import melvetix.mobile.core.PLATFORM
import melvetix.mobile.core.Platform
import melvetix.mobile.models.BoundingBox
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.DispensaryMapMarker
import melvetix.mobile.models.dispensary.DispensaryMapMarkerType
import melvetix.mobile.models.finder.FinderResults
import melvetix.mobile.models.finder.FinderStoreContext
import melvetix.mobile.networking.clients.internal.ConsumerApiClient
import melvetix.mobile.networking.extensions.applyFilters
import melvetix.mobile.networking.extensions.setPagination
import melvetix.mobile.networking.extensions.setVapingOptOut
import melvetix.mobile.networking.models.common.DataWithMetadataEnvelopeDTO
import melvetix.mobile.networking.models.common.distanceTo
import melvetix.mobile.networking.models.common.toFilterGroup
import melvetix.mobile.networking.models.dispensary.FinderSearchStrategy
import melvetix.mobile.networking.models.dispensary.GetFinderStoresParams
import melvetix.mobile.networking.models.dispensary.v1.StoresDTO
import melvetix.mobile.networking.models.dispensary.v1.StoresV1MetadataDTO
import melvetix.mobile.networking.models.dispensary.v1.toFinderStoreContext

class FinderEndpoint(
    private val consumerApiClient: ConsumerApiClient
) {

    suspend fun getFinderStores(
        params: GetFinderStoresParams
    ): FinderResults {
        val response = consumerApiClient.get("/stores/v1") {
            // The search strategy writes its own query parameters; a null strategy adds none.
            params.searchStrategy?.apply(url.parameters)
            url.parameters.applyFilters(params.filters)
            // The vaping opt-out flag is sent as true only when running on iOS.
            url.parameters.setVapingOptOut(PLATFORM == Platform.IOS)
            params.sort?.let {
                url.parameters.set("sort", it.value)
            }
            // Pagination is applied only when both take and skip are present; if only one is
            // given, it is ignored.
            if (params.take != null && params.skip != null) {
                url.parameters.setPagination(take = params.take, skip = params.skip)
            }
            params.retailType?.let {
                url.parameters.set("retail_type", it.key())
            }
        }.body<DataWithMetadataEnvelopeDTO<StoresDTO, StoresV1MetadataDTO>>()

        // A missing data object or a missing list becomes an empty list, so callers never see null
        // store lists.
        val organicStores = response.data?.organicStores?.map { it.toFinderStoreContext() }.orEmpty()
        val sponsoredStores = response.data?.sponsoredStores?.map { it.toFinderStoreContext() }.orEmpty()
        val spotlightStores = response.data?.spotlightStores?.map { it.toFinderStoreContext() }.orEmpty()

        // mapNotNull drops every metadata filter whose conversion returns null, and the same
        // happens to sorts below.
        val filters: List<FilterGroup> = response.metadata?.availableFilters?.mapNotNull { filter ->
            filter.toFilterGroup()
        }.orEmpty()
        val sorts: List<Sort> = response.metadata?.availableSorts?.mapNotNull {
            it.createSort()
        }.orEmpty()
        // A box is built only when the flag is set and the strategy is coordinate-based or
        // organization-id-based; any other strategy, or the flag being false, yields null.
        val initialBoundingBox = when {
            params.shouldCreateInitialBoundingBox &&
                params.searchStrategy is FinderSearchStrategy.CoordinateGeoSearchStrategy -> {
                createInitialBoundingBox(
                    stores = sponsoredStores + organicStores,
                    origin = params.searchStrategy.latLng
                )
            }

            params.shouldCreateInitialBoundingBox &&
                params.searchStrategy is FinderSearchStrategy.OrganizationIdFinderSearchStrategy -> {
                // Organization searches have no searched point, so the origin falls back to the
                // first marker of the first store, which is a sponsored store when any exist.
                createInitialBoundingBox(
                    stores = sponsoredStores + organicStores
                )
            }

            else -> null
        }
        // totalCount is 0 when the metadata is missing.
        return FinderResults(
            organicStores = organicStores,
            sponsoredStores = sponsoredStores,
            spotlightStores = spotlightStores,
            availableFilters = filters,
            availableSorts = sorts,
            initialBoundingBox = initialBoundingBox,
            totalCount = response.metadata?.totalCount ?: 0L
        )
    }

    // Grows a box from the origin (or the first store's first marker) over the nearest marker of
    // each store: non-platinum stores come first and stop once the count is reached, platinum
    // stores are always included.
    private fun createInitialBoundingBox(
        stores: List<FinderStoreContext>,
        origin: Coordinate? = null,
        maximumOrganicStoreCount: Int = 5
    ): BoundingBox? {
        // Returns null when there is no origin and the first store has no markers.
        val coordinateOfOrigin =
            origin ?: stores.firstOrNull()?.mapMarkers?.firstOrNull()?.coordinate ?: return null

        val initial = BoundingBox(
            southwest = coordinateOfOrigin,
            northeast = coordinateOfOrigin
        )

        // Stores without markers are skipped. compareBy orders false before true, so non-platinum
        // stores come first, each group sorted by its nearest-marker distance in ascending order.
        return stores.filter { store ->
            store.mapMarkers.isNotEmpty()
        }.map { store ->
            FinderStoreContextWithMapMarkerDistance(
                store = store,
                mapMarkersWithDistance = getMapMarkersSortedByDistance(
                    store = store,
                    coordinate = initial.center
                )
            )
        }
            .sortedWith(
                compareBy(
                    { isPlatinumPlacement(it.store) },
                    { it.mapMarkersWithDistance.firstOrNull()?.distance ?: Float.MAX_VALUE }
                )
            )
            .fold(
                initial = Pair(initial, 0)
            ) { (acc, organicStoreCount), store ->

                val isPlatinum = isPlatinumPlacement(store.store)
                // With the default limit of 5, 7 non-platinum stores and 2 platinum ones, the 5
                // nearest non-platinum stores extend the box, the next 2 are skipped, and both
                // platinum stores still extend it. Platinum stores also bump the counter, but they
                // sort last, so this cannot exclude anything.
                if (isPlatinum || organicStoreCount < maximumOrganicStoreCount) {
                    // mapMarkersWithDistance holds at most one marker, so each included store
                    // extends the box by its nearest marker only.
                    val newBox = store.mapMarkersWithDistance.fold(
                        initial = acc
                    ) { innerAcc, mapMarker ->
                        innerAcc.extend(mapMarker.mapMarker.coordinate)
                    }
                    Pair(newBox, organicStoreCount + 1)
                } else {
                    Pair(acc, organicStoreCount)
                }
            }.first
    }

    private fun isPlatinumPlacement(store: FinderStoreContext): Boolean {
        if (store.mapMarkers.isEmpty()) return false
        // A store counts as platinum if any of its markers has the PROMINENT_IMAGE_CONTAINER type.
        return store.mapMarkers.any {
            it.type == DispensaryMapMarkerType.PROMINENT_IMAGE_CONTAINER
        }
    }

    private fun getMapMarkersSortedByDistance(
        store: FinderStoreContext,
        coordinate: Coordinate
    ): List<MapMarkerWithDistance> {
        // Distances are measured from the center of the initial one-point box. take(1) keeps only
        // the nearest marker.
        return store.mapMarkers.map { mapMarker ->
            MapMarkerWithDistance(mapMarker, coordinate.distanceTo(mapMarker.coordinate))
        }.sortedBy { it.distance }.take(1)
    }

    private data class FinderStoreContextWithMapMarkerDistance(
        val store: FinderStoreContext,
        val mapMarkersWithDistance: List<MapMarkerWithDistance>
    )

    private data class MapMarkerWithDistance(
        val mapMarker: DispensaryMapMarker,
        val distance: Float
    )

    /**
     * A blank label makes this return null, so mapNotNull drops unknown sort keys. The raw API
     * string becomes value, which is sent back as the "sort" parameter, and key is left empty.
     */
    private fun String.createSort(): Sort? {
        val display = getSortDisplayName()
        if (display.isBlank()) {
            return null
        }
        return Sort(
            label = display,
            key = "",
            value = this
        )
    }

    /**
     * Maps the known API sort keys to display labels; any other string returns "", which marks it
     * as unsupported.
     */
    private fun String.getSortDisplayName(): String = when (this) {
        "highest-rated" -> "Highest rated"
        "most-reviews" -> "Most reviews"
        "distance" -> "Distance"
        "z-a" -> "Z - A"
        "a-z" -> "A - Z"
        "default" -> "Recommended"
        "online-ordering" -> "Online Ordering"
        else -> ""
    }
}
