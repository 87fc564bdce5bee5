/*
 * Holds one menu deal decoded from network JSON, with a nested dispensary object, start and end
 * times, discount amounts and buy-get quantities.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Moshi generates this class's JSON adapter at build time; because every property is nullable and
 * defaults to null, a missing key decodes to null, so callers must null-check each field.
 */
@JsonClass(generateAdapter = true)
data class MenuDealDTO(
    val active: Boolean? = null,
    val daysOfWeek: List<String>? = null,
    val discountAmount: Long? = null,
    val discountType: String? = null,
    val discountedPrice: Long? = null,
    val discountLabel: String? = null,
    val dispensary: MenuDealDispensaryDTO? = null,
    val endsAt: ZonedDateTime? = null,
    val id: Long? = null,
    val imageUrl: String? = null,
    val menuItemCategories: List<String>? = null,
    val sortOrder: Int? = null,
    val startsAt: ZonedDateTime? = null,
    val title: String? = null,
    val totalSavings: Long? = null,
    val isMedical: Boolean? = null,
    val isRecreational: Boolean? = null,
    val kind: String? = null,
    val buyQuantity: Int? = null,
    val getQuantity: Int? = null,
    val limitPerOrder: Int? = null,
    val finePrint: String? = null,
    val shortDisplayTitle: String? = null,
)
