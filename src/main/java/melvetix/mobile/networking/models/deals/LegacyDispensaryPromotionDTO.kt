package melvetix.mobile.networking.models.deals

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

/**
 * Every field defaults to null, so a payload missing any key still decodes; the private date
 * strings are still read and written by the serializer.
 */
@Serializable
data class LegacyDispensaryPromotionDTO(
    val dealId: String? = null,
    val details: String? = null,
    val finePrint: String? = null,
    val storeId: String? = null,

    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val endDate: ZonedDateTime? = null,

    private val startDateString: String? = null,

    val title: String? = null,
    private val endDateString: String? = null,

    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val startDate: ZonedDateTime? = null,
    val storeName: String? = null,

    val storeLogoUrl: String? = null,
    val imageUrl: String? = null,
    val storeSlug: String? = null,
    val storeTeir: Int? = null
)
