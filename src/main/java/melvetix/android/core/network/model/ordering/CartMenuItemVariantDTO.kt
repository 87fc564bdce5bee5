package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonClass

/**
 * Variant payload nested inside each cart menu item.
 */
@JsonClass(generateAdapter = true)
data class CartMenuItemVariantDTO(
    val id: Long? = null,
    val medical: Boolean? = null,
    val packagePriceCents: Int? = null,
    val packageSize: Double? = null,
    val packageUnit: String? = null,
)
