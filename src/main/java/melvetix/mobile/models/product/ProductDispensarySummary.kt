/*
 * Holds a serializable summary of a dispensary tied to a product: its name, slug, logo, schedules,
 * distance, review figures, tags and open status.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable
import melvetix.mobile.core.units.Miles
import melvetix.mobile.models.dispensary.DaySchedule
import melvetix.mobile.models.dispensary.DispensaryOpenStatuses

/**
 * Every field has a default, so decoding fills in any missing key, and distance and open status
 * stay null when absent.
 */
@Serializable
data class ProductDispensarySummary(
    val dispensaryLogoUrl: String = "",
    val dispensarySchedules: List<DaySchedule> = emptyList(),
    val dispensaryName: String = "",
    val dispensarySlug: String = "",
    val distanceMi: Miles? = null,
    val reviewCount: Int = 0,
    val reviewRating: Double = 0.0,
    val tags: List<String> = emptyList(),
    val currentStatuses: DispensaryOpenStatuses? = null,
    val isDispensaryInStore: Boolean = false,
)
