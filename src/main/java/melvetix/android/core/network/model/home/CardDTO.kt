/*
 * Holds one card's display values in an immutable data class, with every property nullable.
 */
package melvetix.android.core.network.model.home

/**
 * rating is numeric, but ratingCount is kept as a String.
 */
data class CardDTO(
    val position: Int?,
    val title: String?,
    val subtitle: String?,
    val descriptor: String?,
    val rating: Double?,
    val ratingCount: String?,
    val ratingSuffix: String?,
    val heroImage: String?,
    val badgeText: String?,
    val badgeColor: String?,
    val badgeImage: String?,
    val specialDescriptor: String?,
    val specialDescriptorColor: String?
)
