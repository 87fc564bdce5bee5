/*
 * Holds one dispensary menu item as decoded from JSON by Moshi, with its potency, strain, brand,
 * staff-pick and variant data. Every property is nullable and defaults to null, so a key missing
 * from the payload decodes to null instead of failing the parse.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds the JSON adapter for this class, so parsing it does not need
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class DispensaryItemDTO(
    val id: Long? = null,
    val name: String? = null,
    val category: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val thcContent: Double? = null,
    val thcPips: Double? = null,
    val thcUnit: String? = null,
    val cbdContent: Double? = null,
    val cbdPips: Double? = null,
    val cbdUnit: String? = null,
    val strainId: Long? = null,
    val strainName: String? = null,
    val strainKey: String? = null,
    val strainSlug: String? = null,
    val strainCategory: String? = null,
    val strainSymbol: String? = null,
    val strainPublicReviewCount: Long? = null,
    val strainRating: Float? = null,
    val brandId: Long? = null,
    val brandName: String? = null,
    val brandSlug: String? = null,
    val isReservable: Boolean? = null,
    val sortOrder: Int? = null,
    val variants: List<DispensaryMenuItemVariantDTO>? = null,
    val isStaffPick: Boolean? = null,
    val staffPickOrder: Int? = null,
)
