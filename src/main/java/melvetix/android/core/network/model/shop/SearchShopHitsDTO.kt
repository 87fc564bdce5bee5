/*
 * Holds one search result's hit groups as three nullable lists, so a missing or null key stays
 * null rather than empty.
 */
package melvetix.android.core.network.model.shop

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.dispensary.DispensaryDTO
import melvetix.android.core.network.model.search.BrandDTO
import melvetix.android.core.network.model.stevo.StrainDTO

@JsonClass(generateAdapter = true)
data class SearchShopHitsDTO(
    val brand: List<BrandDTO>?,
    val dispensary: List<DispensaryDTO>?,
    val strain: List<StrainDTO>?,
)
