/*
 * Error body with optional title, detail and metadata map, read through a Moshi-generated adapter.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickupApiErrorDTO(
    val title: String? = null,
    val detail: String? = null,
    val metadata: Map<String, Any>? = null,
)
