/*
 * Holds a strain's slug and name, each defaulting to null when absent.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LegacyStrainDTO(
    val slug: String? = null,
    val name: String? = null
)
