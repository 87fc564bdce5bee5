/*
 * Holds search hits grouped by kind, one optional list each for articles, brands, dispensaries,
 * menu items, products and strains. Every list defaults to null, so a response can carry any
 * subset of kinds. GlobalSearchHitsDTOJsonAdapter does the JSON binding.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.dispensary.DispensaryDTO
import melvetix.android.core.network.model.menu.MenuItemDTO

@JsonClass(generateAdapter = true)
data class GlobalSearchHitsDTO(
    val article: List<GlobalSearchResultsArticleDTO>? = null,
    val brand: List<GlobalSearchResultsBrandDTO>? = null,
    val dispensary: List<DispensaryDTO>? = null,
    val menuItem: List<MenuItemDTO>? = null,
    val product: List<GlobalSearchResultsProductDTO>? = null,
    val strain: List<GlobalSearchResultsStrainDTO>? = null,
)
