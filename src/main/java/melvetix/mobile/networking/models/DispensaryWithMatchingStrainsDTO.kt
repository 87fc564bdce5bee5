/*
 * Serializable pair of an optional dispensary and its matched strain entries.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryWithMatchingStrainsDTO(
    val dispensary: DispensaryDTO? = null,
    val matchedStrainNames: List<MatchedStrainDTO>? = null
)
