/*
 * Holds one dispensary promotion decoded by kotlinx.serialization; every field is nullable and
 * defaults to null, so missing keys still decode, and both dates go through a nullable date-time
 * serializer.
 */
package melvetix.mobile.networking.models.deals

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.networking.models.common.LatLonDTO

/**
 * Data-class equality covers all twelve properties, so two promotions with the same id but
 * different content compare unequal.
 */
@Serializable
data class DispensaryPromotionDTO(
    val id: String? = null,
    val content: String? = null,
    val dispensaryId: Long? = null,
    val dispensaryLocations: List<LatLonDTO>? = null,
    val dispensaryLogoImageUrl: String? = null,
    val dispensaryName: String? = null,
    val dispensarySlug: String? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class) val endDate: ZonedDateTime? = null,
    val finePrint: String? = null,
    val imageUrl: String? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class) val startDate: ZonedDateTime? = null,
    val title: String? = null
)
