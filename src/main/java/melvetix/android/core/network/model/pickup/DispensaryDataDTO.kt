/*
 * Holds one dispensary record as it is read from or written to JSON through Moshi. Every property
 * is nullable and defaults to null, so any subset of keys can be decoded.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.dispensary.MapMarkerLocationDTO

/**
 * The annotation pairs this class with DispensaryDataDTOJsonAdapter for Moshi.
 */
@JsonClass(generateAdapter = true)
data class DispensaryDataDTO(
    val id: Long? = null,
    val slug: String? = null,
    val name: String? = null,
    val tagLine: String? = null,
    val description: String? = null,
    val state: String? = null,
    val phone: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val zip: String? = null,
    val country: String? = null,
    val city: String? = null,
    val mapMarkerLocations: List<MapMarkerLocationDTO>? = null,
    val coverPhotoUrl: String? = null,
    val logoUrl: String? = null,
    val schedule: ScheduleDTO? = null,
    val tags: List<String>? = null,
    val timeZone: String? = null
)
