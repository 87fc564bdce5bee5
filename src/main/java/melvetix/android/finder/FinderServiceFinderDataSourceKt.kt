@file:JvmName("FinderServiceFinderDataSourceKt")

package melvetix.android.finder

import kotlinx.datetime.toKotlinDayOfWeek
import kotlinx.datetime.toKotlinLocalTime
import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.model.finder.FinderSearch
import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.android.core.network.model.finder.v2.FinderQuery
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.DispensaryMapMarker
import melvetix.mobile.models.dispensary.DispensaryMapMarkerType
import melvetix.mobile.models.dispensary.DispensaryOpenStatus
import melvetix.mobile.models.dispensary.DispensaryStatusChangeAt
import melvetix.mobile.models.dispensary.DispensaryStatusChangeType
import melvetix.mobile.models.finder.FinderResults
import melvetix.mobile.models.finder.FinderStoreContext
import melvetix.mobile.networking.models.dispensary.FinderSearchStrategy
import melvetix.mobile.networking.models.dispensary.GetFinderStoresParams

/**
 * Converts params to FinderQuery to utilize the Finder V2 endpoint
 */
internal fun GetFinderStoresParams.toFinderQuery(): FinderQuery {
  // The center and radius come from a coordinate search, the box from a bounding-box search.
  // Radius gets a mile suffix, e.g. value 25 becomes "25mi", and stays null when unset. Each
  // filter's groupId is sent as its keyName. A sort entry is always sent; with no sort chosen its
  // value is empty.
  val coordinateSearch = searchStrategy as? FinderSearchStrategy.CoordinateGeoSearchStrategy
  return FinderQuery(
    latLng = coordinateSearch?.latLng,
    retailType = retailType,
    radius = coordinateSearch?.radius?.let { "${it.value}mi" },
    boundingBox = (searchStrategy as? FinderSearchStrategy.BoundingBoxGeoSearchStrategy)?.boundingBox,
    filters = filters.map { FinderSearchFilter(keyName = it.groupId, keyValue = it.value) },
    sort = FinderSearchFilter(keyName = "sort", keyValue = sort?.value.orEmpty())
  )
}

/**
 * Converts a finder search response into finder results
 */
internal fun FinderSearch.toFinderResults(
  availableFilters: List<FilterGroup>,
  availableSorts: List<Sort>
): FinderResults = FinderResults(
  // The finder service sends no map markers or open status, so each store gets a plain icon at its
  // primary location and its status from its schedule.
  organicStores = dispensaries.map { store ->
    FinderStoreContext(
      store = store,
      openStatus = store.schedule?.let { schedule ->
        val now = DateTimeFactory.now
        val isOpen = schedule.isOpen(now)
        (if (isOpen) schedule.getNextClosesAt(now) else schedule.getNextOpensAt(now))?.let {
          val type = if (isOpen) DispensaryStatusChangeType.CLOSE else DispensaryStatusChangeType.OPEN
          DispensaryOpenStatus(isOpen, DispensaryStatusChangeAt(type, it.dayOfWeek.toKotlinDayOfWeek(), it.toLocalTime().toKotlinLocalTime(), schedule.timeZone), schedule.isOpen24h(now))
        }
      },
      mapMarkers = listOfNotNull(store.primaryLocation?.let {
        DispensaryMapMarker(DispensaryMapMarkerType.ICON, store.logoImage, it)
      })
    )
  },
  availableFilters = availableFilters,
  availableSorts = availableSorts,
  totalCount = storesCount.toLong()
)
