/*
 * Holds serializable deal filter criteria; every field has a default, so decoding succeeds even
 * when keys are absent.
 */
package melvetix.mobile.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class DealFilters(
    val active: Boolean? = null,
    val categories: List<String> = emptyList(),
    val dispensaries: List<String> = emptyList(),
    val maxDistance: Long? = null
)
