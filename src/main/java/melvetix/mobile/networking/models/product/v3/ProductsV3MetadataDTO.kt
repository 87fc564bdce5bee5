/*
 * Holds the serialized product-list metadata; its filter groups and total count are both null when
 * absent.
 */
package melvetix.mobile.networking.models.product.v3

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.common.FilterGroupDTO

@Serializable
data class ProductsV3MetadataDTO(
    val availableFilters: List<FilterGroupDTO>? = null,
    val totalCount: Int? = null,
)
