/*
 * Nullable fields, all defaulting to null, for one option read from or written to JSON by Moshi.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuFilterOptionDTO(
    val label: String? = null,
    val value: String? = null,
    val badge: String? = null,
    val count: Int? = null,
    val sortOrder: Int? = null,
)
