/*
 * Deserializes search hits into brand, dispensary and strain lists, each null when absent; only
 * dispensary is public.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class SearchShopHitsDTO(
    private val brand: List<BrandDTO>? = null,
    val dispensary: List<DispensaryDTO>? = null,
    private val strain: List<StrainDTO>? = null,
)
