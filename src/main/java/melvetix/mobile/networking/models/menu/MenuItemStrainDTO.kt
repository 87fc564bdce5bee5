/*
 * Holds a menu item's strain fields as decoded by kotlinx.serialization, each nullable so that
 * partial payloads still parse.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode to null instead of
 * failing.
 */
@Serializable
data class MenuItemStrainDTO(
    val averageRating: Double? = null,
    val category: String? = null,
    val description: String? = null,
    val descriptionPlain: String? = null,
    val flowerImagePng: String? = null,
    val id: Long? = null,
    val name: String? = null,
    val reviewCount: Int? = null,
    val slug: String? = null
) {
}
