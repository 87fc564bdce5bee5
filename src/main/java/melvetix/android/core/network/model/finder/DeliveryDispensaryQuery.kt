/*
 * Carries the parameters of one delivery dispensary search as a single immutable value.
 */
package melvetix.android.core.network.model.finder

import melvetix.android.core.model.finder.FinderSortOption
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.Coordinate

/**
 * Only pagingContext must be supplied; the location and sort stay null unless given.
 */
data class DeliveryDispensaryQuery(
  val latLng: Coordinate? = null,
  val isLatLngDeliveryAddress: Boolean = false,
  val merchUnitName: String = "delivery-platinum-placement",
  val sort: FinderSortOption? = null,
  val pagingContext: SapphirePagingContext
)
