/*
 * Two optional Int fields, close and open, both defaulting to null.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenPeriodDTO(
    val close: Int? = null,
    val `open`: Int? = null,
)
