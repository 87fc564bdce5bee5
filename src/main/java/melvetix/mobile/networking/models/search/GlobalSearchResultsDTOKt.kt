/*
 * Converts a decoded global search response into the SearchResults model, turning each hit
 * category into domain objects.
 */
@file:JvmName("GlobalSearchResultsDTOKt")

package melvetix.mobile.networking.models.search

import melvetix.mobile.models.SearchResults
import melvetix.mobile.networking.models.dispensary.toDispensary

fun GlobalSearchResultsDTO.toSearchResults(): SearchResults {
    // Each category uses orEmpty, so missing hits or a missing category gives an empty list rather
    // than null.
    val strains = hits?.strain?.map { it.toStrain() }.orEmpty()
    val brands = hits?.brand?.map { it.toBrand() }.orEmpty()
    val dispensaries = hits?.dispensary?.map { it.toDispensary() }.orEmpty()
    val articles = hits?.article?.map { it.toArticle() }.orEmpty()
    val products = hits?.product?.map { it.toProduct() }.orEmpty()
    // Menu-item dispensary hits become deals, but they are mapped to dispensaries.
    val deals = hits?.menuItemDispensary?.map { it.toDispensary() }.orEmpty()
    // Missing metadata or count falls back to zero.
    val totalCount = metadata?.totalCount ?: 0

    // Arguments are positional, so this order must match the SearchResults constructor.
    return SearchResults(
        strains,
        dispensaries,
        articles,
        brands,
        products,
        deals,
        totalCount,
    )
}
