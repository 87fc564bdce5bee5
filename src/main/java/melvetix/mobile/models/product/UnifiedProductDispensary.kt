/*
 * Serializable dispensary summary for a product: identity, logo, optional time zone and schedule.
 */
package melvetix.mobile.models.product

import kotlinx.datetime.TimeZone
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NativeTimeZoneSerializer
import melvetix.mobile.models.dispensary.DaySchedule

/**
 * Time zone decodes through NativeTimeZoneSerializer; omitted optional fields take their defaults.
 */
@Serializable
data class UnifiedProductDispensary(
    val id: Long,
    val name: String,
    val slug: String,
    val logoUrl: String = "",
    @Serializable(NativeTimeZoneSerializer::class)
    val timeZone: TimeZone? = null,
    val schedule: DaySchedule? = null,
)
