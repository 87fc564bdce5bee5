/*
 * Maps a search result DTO into the domain FinderSearch, merging sponsored and regular stores into
 * one list and replacing null counts with 0.
 */
package melvetix.android.core.network.model.finder.v2

import melvetix.android.core.model.finder.FinderSearch
import melvetix.android.core.model.finder.FinderSortOption
import melvetix.android.core.network.common.orZero
import melvetix.android.core.network.model.finder.toDispensary

internal fun FinderSearchResultDTO.toFinderSearch(): FinderSearch =
  FinderSearch(
    dispensaries =
      buildList {
        // Sponsored stores go first and are flagged as ads, so 2 sponsored and 3 regular stores
        // yield 5 dispensaries whose first 2 have isAd set.
        sponsoredStores?.let { stores ->
          addAll(stores.map { it.toDispensary(isAd = true) })
        }
        stores?.let { stores ->
          addAll(stores.map { it.toDispensary() })
        }
      },
    storesCount = storesCount ?: 0,
    currentPage = currentPage ?: 0,
    pageCount = pageCount ?: 0,
    availableSortOptions =
      availableSorts?.asSequence()
        ?.map { it.toFinderSortOption() }
        ?.filter { it != FinderSortOption.NONE }
        ?.toList()
        .orEmpty()
  )
