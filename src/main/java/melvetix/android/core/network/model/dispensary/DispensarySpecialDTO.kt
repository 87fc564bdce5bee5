/*
 * Holds one dispensary special as read by DispensarySpecialDTOJsonAdapter. Every field is
 * nullable, and @Json maps snake_case JSON keys such as store_id onto the camelCase properties.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispensarySpecialDTO(
    val id: Int?,

    @Json(name = "store_id")
    val storeId: Int?,

    @Json(name = "strain_id")
    val strainId: Int?,

    val title: String?,

    val details: String?,

    @Json(name = "fine_print")
    val finePrint: String?,

    @Json(name = "start_date")
    val startDate: String?,

    @Json(name = "end_date")
    val endDate: String?,

    val order: Int?,

    @Json(name = "store_slug")
    val storeSlug: String?,
)
