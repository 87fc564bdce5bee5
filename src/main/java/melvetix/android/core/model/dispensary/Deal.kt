/*
 * Immutable deal record in which only type has no default, so every construction must pass it. The
 * other fields default to null, empty strings or lists, or false.
 */
package melvetix.android.core.model.dispensary

import java.time.DayOfWeek
import java.time.ZonedDateTime

import melvetix.android.core.model.deal.Discount
import melvetix.mobile.models.dispensary.Dispensary

data class Deal(
    val dispensary: Dispensary? = null,
    val endDate: ZonedDateTime? = null,
    val id: String = "",
    val imageUrl: String = "",
    val startDate: ZonedDateTime? = null,
    val title: String = "",
    val shortTitle: String = "",
    val type: Type,
    val discount: Discount? = null,
    val categories: List<String> = listOf(),
    val daysOfWeek: List<DayOfWeek> = listOf(),
    val isActive: Boolean = false,
    val isMedical: Boolean = false,
    val isRecreational: Boolean = false
) {
    /**
     * PROMOTION is the only Type value, so every Deal carries that type.
     */
    enum class Type {
        PROMOTION
    }
}
