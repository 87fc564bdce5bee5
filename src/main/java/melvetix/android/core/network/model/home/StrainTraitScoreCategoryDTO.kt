/*
 * Holds trait scores in five categories, each one a nullable map from a String key to a Float
 * score.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StrainTraitScoreCategoryDTO(
    val condition: Map<String, Float>?,
    val effect: Map<String, Float>?,
    val flavor: Map<String, Float>?,
    val negative: Map<String, Float>?,
    val symptom: Map<String, Float>?
)
