/*
 * Wraps a response payload of any type T in one nullable data field.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class STEVOListResponseDTO<T>(
    val data: T? = null
)
