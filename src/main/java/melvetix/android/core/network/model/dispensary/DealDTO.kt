/*
 * Carries one deal and its store. Every field is nullable, and start and end each appear both as a
 * LocalDateTime and as a string.
 */
package melvetix.android.core.network.model.dispensary

import org.threeten.bp.LocalDateTime

data class DealDTO(
    val dealId: String?,
    val details: String?,
    val finePrint: String?,
    val storeId: String?,
    val endDate: LocalDateTime?,
    val startDateString: String?,
    val title: String?,
    val endDateString: String?,
    val startDate: LocalDateTime?,
    val storeName: String?,
    val storeLogoUrl: String?,
    val imageUrl: String?,
    val storeSlug: String?,
    val storeTeir: Int?
)
