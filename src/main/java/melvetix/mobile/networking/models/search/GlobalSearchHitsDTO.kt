/*
 * Holds global search results grouped by result kind, each as an optional list that
 * kotlinx.serialization fills; a kind missing from the payload stays null instead of becoming an
 * empty list.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.dispensary.DispensaryDTO
import melvetix.mobile.networking.models.product.v3.ProductV3DTO

/**
 * Dispensaries come in two separate lists, dispensary and menuItemDispensary, which share the
 * DispensaryDTO type.
 */
@Serializable
data class GlobalSearchHitsDTO(
    val article: List<GlobalSearchResultsArticleDTO>? = null,
    val brand: List<GlobalSearchResultsBrandDTO>? = null,
    val dispensary: List<DispensaryDTO>? = null,
    val product: List<GlobalSearchResultsProductDTO>? = null,
    val shopItem: List<ProductV3DTO>? = null,
    val strain: List<GlobalSearchResultsStrainDTO>? = null,
    val menuItemDispensary: List<DispensaryDTO>? = null
)
