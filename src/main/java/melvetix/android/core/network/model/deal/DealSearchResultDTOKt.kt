/*
 * Maps a deal search response DTO to the domain DealSearchResult, turning the server's available
 * filter groups into a DealFilters of category and dispensary option keys; missing data or
 * metadata fall back to no deals, default filters and a zero count.
 */
@file:JvmName("DealSearchResultDTOKt")

package melvetix.android.core.network.model.deal

import melvetix.android.core.model.common.Sort
import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.menu.DealSearchResult

fun DealSearchResultDTO.toDealSearchResult(): DealSearchResult {
  val availableFilters = metadata?.availableFilters?.toDealFilters() ?: DealFilters()
  val apiSorts: List<Sort> = metadata?.availableSorts
    .orEmpty()
    .map { key ->
      val title = key.replaceFirstChar { it.uppercase() }
      Sort(name = title, key = key)
    }

  return DealSearchResult(
    deals = data.orEmpty().map { it.toMenuDeal() },
    availableFilters = availableFilters,
    totalCount = metadata?.totalCount ?: 0,
  )
}

private fun List<DealFilterDTO>.toDealFilters(): DealFilters {
  val categories = ArrayList<String>()
  val dispensaries = ArrayList<String>()
  forEach { item ->
    val options = item.options.orEmpty()
    // Groups other than categories and dispensaries are ignored, and options without a key are
    // dropped.
    when (item.key) {
      "categories" -> options.mapTo(categories)
      "dispensaries" -> options.mapTo(dispensaries)
      else -> {}
    }
  }
  return DealFilters(
    categories = categories,
    dispensaries = dispensaries
  )
}

/**
 * Appends into the given list and returns that same list.
 */
private fun List<DealFilterOptionDTO>.mapTo(list: MutableList<String>): List<String>
  = mapNotNullTo(list) { it.key }
