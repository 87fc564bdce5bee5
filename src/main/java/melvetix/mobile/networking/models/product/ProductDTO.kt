/*
 * Holds one product record for kotlinx.serialization, with its brand and strain nested as their
 * own serializable types.
 */
package melvetix.mobile.networking.models.product

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.common.BrandDTO
import melvetix.mobile.networking.models.strain.StrainDTO

/**
 * All fifteen properties are nullable and default to null, so decoding does not fail when a field
 * is missing and that property stays null; callers must null-check every value, including id.
 */
@Serializable
public data class ProductDTO(
    public val id: Long? = null,
    public val slug: String? = null,
    public val affiliateLinkUrl: String? = null,
    public val avgApprovedPublicReviewRating: Double? = null,
    public val brand: BrandDTO? = null,
    public val categoryName: String? = null,
    public val cbdContentLabel: String? = null,
    public val countApprovedPublicReviews: Int? = null,
    public val description: String? = null,
    public val imageUrl: String? = null,
    public val name: String? = null,
    public val strain: StrainDTO? = null,
    public val subcategoryName: String? = null,
    public val thcContentLabel: String? = null,
    public val hasShippingAvailable: Boolean? = null
)
