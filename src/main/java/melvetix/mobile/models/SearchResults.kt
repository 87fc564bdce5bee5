package melvetix.mobile.models

import kotlinx.serialization.Serializable
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.product.Product
import melvetix.mobile.models.product.UnifiedProductResults
import melvetix.mobile.models.strain.Strain

/**
 * Container for categorized search results and their relevance order.
 */
@Serializable
data class SearchResults(
    val strains: List<Strain> = emptyList(),
    val dispensaries: List<Dispensary> = emptyList(),
    val news: List<Article> = emptyList(),
    val brands: List<Brand> = emptyList(),
    val products: List<Product> = emptyList(),
    val dispensariesWithMenuItems: List<Dispensary> = emptyList(),
    val totalCount: Int = 0,
    /**
     * Product search results, read from the top-level productResults field.
     */
    val productResults: UnifiedProductResults? = null,
    val relevanceOrder: RelevanceOrder = RelevanceOrder(),
)
