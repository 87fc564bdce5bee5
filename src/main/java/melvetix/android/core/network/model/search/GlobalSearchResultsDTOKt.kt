/*
 * Converts the network search response into the domain SearchResults, using empty lists and a zero
 * total for any missing parts.
 */
package melvetix.android.core.network.model.search

import melvetix.android.core.model.search.SearchResults
import melvetix.android.core.network.model.dispensary.toDispensary

/**
 * Only products use mapNotNull, which drops hits whose conversion returns null.
 */
fun GlobalSearchResultsDTO.toSearchResults(): SearchResults {
  return SearchResults(
    stores = hits?.dispensary?.map { it.toDispensary() } ?: emptyList(),
    products = hits?.product?.mapNotNull { it.toProduct() } ?: emptyList(),
    strains = hits?.strain?.map { it.toStrain() } ?: emptyList(),
    brands = hits?.brand?.map { it.toBrand() } ?: emptyList(),
    articles = hits?.article?.map { it.toArticle() } ?: emptyList(),
    totalResults = metadata?.totalCount ?: 0
  )
}
