/*
 * Holds one similar-strain entry: a nested strain and a tag.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SimilarStrainDTO(
    val strain: StrainDTO? = null,
    val tag: String? = null,
)
