/*
 * Holds one menu deal decoded from a network payload with kotlinx.serialization. Every property is
 * nullable and defaults to null, so a payload that leaves out any key still decodes. The start and
 * end timestamps go through a custom nullable serializer into ZonedDateTime, and the nested
 * dispensary decodes as its own DTO.
 */
package melvetix.mobile.networking.models.menu

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.networking.models.dispensary.DispensaryDTO

/**
 * Callers must null-check every field. windowStartTime and windowEndTime stay raw strings, unlike
 * startsAt and endsAt.
 */
@Serializable
data class MenuDealDTO(
    val id: Long? = null,
    val active: Boolean? = null,
    val daysOfWeek: List<String>? = null,
    val discountAmount: Double? = null,
    val discountType: String? = null,
    val dispensary: DispensaryDTO? = null,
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
    val discountLabel: String? = null,
    val windowStartTime: String? = null,
    val windowEndTime: String? = null,
)
