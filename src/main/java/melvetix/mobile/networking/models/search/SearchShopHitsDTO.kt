/*
 * Holds search hits grouped as brand, dispensary and strain lists for kotlinx.serialization.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.common.BrandDTO
import melvetix.mobile.networking.models.dispensary.DispensaryDTO
import melvetix.mobile.networking.models.strain.StrainDTO

/**
 * Null defaults let a payload omit any list.
 */
@Serializable
data class SearchShopHitsDTO(
    val brand: List<BrandDTO>? = null,
    val dispensary: List<DispensaryDTO>? = null,
    val strain: List<StrainDTO>? = null,
)
