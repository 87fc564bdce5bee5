package melvetix.mobile.networking.models.menu

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

/**
 * Every field is nullable with a null default, so a deal missing any key still decodes. endsAt and
 * startsAt need their own serializer because kotlinx.serialization has none built in for
 * ZonedDateTime.
 */
@Serializable
data class FeaturedMenuDealDTO(
    val id: Long? = null,
    val active: Boolean? = null,
    val daysOfWeek: List<String>? = null,
    val discountAmount: Double? = null,
    val discountType: String? = null,
    val discountedPrice: Long? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val endsAt: ZonedDateTime? = null,
    val imageUrl: String? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val startsAt: ZonedDateTime? = null,
    val title: String? = null,
    val menuItemCategories: List<String>? = null,
    val isMedical: Boolean? = null,
    val isRecreational: Boolean? = null,
    val buyQuantity: Int? = null,
    val getQuantity: Int? = null,
    val kind: String? = null,
    val limitPerOrder: Int? = null,
    val finePrint: String? = null,
    val shortDisplayTitle: String? = null,
    val discountLabel: String? = null
)
