/*
 * Serializable wrapper around a list of color strings; their format is not checked here.
 */
package melvetix.mobile.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainCelebration(
    val colors: List<String>
)
