package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonClass

// The menu item stored in the cart
@JsonClass(generateAdapter = true)
data class CartMenuItemDTO(
    val brandId: Int? = null,
    val brandName: String? = null,
    val category: String? = null,
    val cbdContent: Double? = null,
    val cbdUnit: String? = null,
    val created: String? = null,
    val description: String? = null,
    val dispensaryId: Long? = null,
    val hidden: Boolean? = null,
    val id: Long? = null,
    val imageUrl: String? = null,
    val isDeleted: Boolean? = null,
    val isReservable: Boolean? = null,
    val isStaffPick: Boolean? = null,
    val lastModified: String? = null,
    val name: String? = null,
    val productId: Double? = null,
    val sortOrder: Double? = null,
    val staffPickOrder: Double? = null,
    val strainId: Double? = null,
    val strainKey: String? = null,
    val strainName: String? = null,
    val sysPeriod: String? = null,
    val thcContent: Double? = null,
    val thcUnit: String? = null,
    val variants: List<CartMenuItemVariantDTO>? = null,
)
