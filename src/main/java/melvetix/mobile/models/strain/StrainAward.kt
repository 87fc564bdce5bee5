/*
 * Serializable award entry holding a text blurb and an image URL, both required.
 */
package melvetix.mobile.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainAward(val blurb: String, val imageUrl: String)
