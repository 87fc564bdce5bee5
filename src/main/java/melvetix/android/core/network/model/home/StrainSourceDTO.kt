/*
 * Holds one strain record read from JSON. Every property is nullable, so any key missing from the
 * payload leaves that property null.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StrainSourceDTO(
    val symbol: String?,
    val rating: Float?,
    val name: String?,
    val publicReviewCount: Int?,
    val shortDescription: String?,
    val category: String?,
    val slug: String?,
    val strainTraitScoresByCategoryByName: StrainTraitScoreCategoryDTO?,
    val topEffectTag: String?,
    val nugImage: String?
)
