/*
 * Holds one deal record for its generated Moshi adapter, with JSON keys equal to the property
 * names. The two ZonedDateTime fields need a ZonedDateTime adapter registered on the Moshi
 * instance.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class LegacyDealDTO (
    val dealId: String?,

    val details: String?,

    val finePrint: String?,

    val storeId: String?,

    val endDate: ZonedDateTime?,

    val startDateString: String?,

    val title: String?,

    val endDateString: String?,

    val startDate: ZonedDateTime?,

    val storeName: String?,

    val storeLogoUrl: String?,

    val imageUrl: String?,

    val storeSlug: String?,

    val storeTeir: Int?

)
