/*
 * Holds one terpene entry from the network, and any field may be null.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TerpeneDTO(
    val description: String?,
    val icon: String?,
    val name: String?,
    val score: Float?
)
