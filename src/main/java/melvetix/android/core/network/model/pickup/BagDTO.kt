/*
 * Describes a bag read from JSON; every property is nullable and defaults to null, so any field
 * may be absent.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * bagItems is read and written under the JSON name cartItems.
 */
@JsonClass(generateAdapter = true)
@Deprecated("")
data class BagDTO(
    val id: Long? = null,
    val createdAt: ZonedDateTime? = null,
    val userId: Long? = null,
    val sessionId: String? = null,
    val dispensaryId: Long? = null,
    val reservationId: Long? = null,
    @Json(name = "cartItems") val bagItems: List<BagItemDTO>? = null,
    val dispensaryData: DispensaryDataDTO? = null
)
