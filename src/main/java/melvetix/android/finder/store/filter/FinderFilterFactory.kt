/*
 * Builds the fixed search filters and sort options the finder offers, with titles read from string
 * resources. Each filter is created lazily once per factory and then reused. The public sort key
 * constant is also read by the store, so a chosen filter carrying it is applied as the sort rather
 * than as a filter option.
 */
package melvetix.android.finder.store.filter

import melvetix.android.core.ResourceProvider
import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.android.finder.R
import melvetix.mobile.models.dispensary.DispensaryFlag
import melvetix.mobile.models.dispensary.RetailType

/**
 * Delivery is expressed as one value of this shared flags key rather than as a key of its own.
 */
private const val FINDER_SEARCH_FILTER_FLAGS_AGG = "flags_terms_agg"

const val FINDER_SEARCH_SORT_AGG = "sort"

class FinderFilterFactory(private val resourceProvider: ResourceProvider) {
  val deliveryFilter: FinderSearchFilter by lazy {
    FinderSearchFilter(
      title = resourceProvider.getString(R.string.finder_label_delivery_filter),
      keyName = FINDER_SEARCH_FILTER_FLAGS_AGG,
      keyValue = DispensaryFlag.DELIVERY.value,
    )
  }

  val melvetixPickupFilter: FinderSearchFilter by lazy {
    FinderSearchFilter(
      title = resourceProvider.getString(R.string.label_melvetix_pickup),
      keyName = "has_reservations_enabled_terms_agg",
      keyValue = "true",
    )
  }

  val defaultSort: FinderSearchFilter by lazy {
    FinderSearchFilter(
      title = resourceProvider.getString(R.string.finder_label_recommended),
      keyName = FINDER_SEARCH_SORT_AGG,
      keyValue = "default",
    )
  }

  /**
   * The finder service's sort choices, as the children of one single-select sort filter.
   */
  val sorts: FinderSearchFilter by lazy {
    // The default sort is the only child here, and it carries the same sort key, so picking it is
    // applied as the sort rather than as a filter.
    FinderSearchFilter(
      title = resourceProvider.getString(R.string.sort_by),
      keyName = FINDER_SEARCH_SORT_AGG,
      isSingleSelect = true,
      children = listOf(defaultSort),
    )
  }

  /**
   * Delivery and pickup filter dispensaries; the other retail types get no filters.
   */
  fun filters(retailType: RetailType): List<FinderSearchFilter> =
    if (retailType == RetailType.DISPENSARY) listOf(deliveryFilter, melvetixPickupFilter) else emptyList()
}
