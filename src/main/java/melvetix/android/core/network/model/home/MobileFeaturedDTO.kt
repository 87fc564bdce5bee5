/*
 * Holds one featured entry parsed from JSON with Moshi: a flat record of address, contact, image,
 * rating and campaign fields. Every field is nullable, so absent keys decode to null instead of
 * failing. The date fields and the nested location depend on adapters that the Moshi instance must
 * supply.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.LatLngDTO
import java.time.ZonedDateTime

/**
 * The adapter is generated at build time. Because allProducts is typed Any, its elements arrive as
 * Moshi's generic maps, lists, strings, numbers or booleans.
 */
@JsonClass(generateAdapter = true)
data class MobileFeaturedDTO(
    val address1: String?,
    val address2: String?,
    val allProducts: List<Any>?,
    val approved: Boolean?,
    val blurb: String?,
    val city: String?,
    val country: String?,
    val coverPhotoUrl: String?,
    val customMapMarkerUrl: String?,
    val dateAdded: ZonedDateTime?,
    val email: String?,
    val flags: List<String>?,
    val featuredImage: String?,
    val featuredUrl: String?,
    val hasReservationsEnabled: Boolean?,
    val id: Long?,
    val lastMenuUpdate: ZonedDateTime?,
    val legacyHours: String?,
    val logoImageUrl: String?,
    val mapMarkerLevel: String?,
    val marqueeSearchRadius: Int?,
    val medical: Boolean?,
    val name: String?,
    val numberOfReviews: Long?,
    val phone: String?,
    val primaryLocation: LatLngDTO?,
    val ravenId: String?,
    val recreational: Boolean?,
    val retailType: String?,
    val slug: String?,
    val starRating: Double?,
    val state: String?,
    val tagLine: String?,
    val tier: Int?,
    val userId: Int?,
    val zip: String?,
    val merchandisingCampaignId: Long?
)
