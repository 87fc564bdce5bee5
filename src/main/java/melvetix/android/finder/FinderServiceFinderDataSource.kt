/*
 * Loads finder stores for the given params and packs them with the filters and sorts to offer. The
 * params become a query for the finder API client, and the client's Rx result is awaited inside a
 * suspend call. The response then becomes results, with filter groups from the filter factory for
 * the retail type, and the factory's sorts ahead of the service's own.
 */
package melvetix.android.finder

import kotlinx.coroutines.rx2.await
import melvetix.android.core.model.finder.FinderSearch
import melvetix.android.core.network.clients.FinderApiClient
import melvetix.android.finder.filter.toFilterGroups
import melvetix.android.finder.store.filter.FinderFilterFactory
import melvetix.mobile.data.finder.FinderDataSource
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.finder.FinderResults
import melvetix.mobile.networking.models.dispensary.GetFinderStoresParams

class FinderServiceFinderDataSource(
  private val finderApiClient: FinderApiClient,
  private val finderFilterFactory: FinderFilterFactory
) : FinderDataSource {

  override suspend fun getDispensaries(params: GetFinderStoresParams): FinderResults {
    // Suspends until the Rx call completes, and a failed call comes out of here as an exception.
    val result: FinderSearch = finderApiClient.finderSearch2(params.toFinderQuery()).await()
    return result.toFinderResults(
      availableFilters = getAvailableFilters(params.retailType ?: RetailType.DISPENSARY),
      availableSorts = getAvailableSorts() + result.availableSortOptions.map { Sort(label = it.displayName, value = it.value) }
    )
  }

  private fun getAvailableFilters(retailType: RetailType): List<FilterGroup> {
    return finderFilterFactory
      .filters(retailType)
      .filter { it.keyName.isNotBlank() }
      .toFilterGroups()
  }

  /**
   * The recommended sort; the service's own sort choices follow it.
   */
  private fun getAvailableSorts(): List<Sort> {
    return finderFilterFactory.sorts.children.map { it.toSort() }
  }
}
