/*
 * A menu item's brand as read from JSON. Every property defaults to null, so a key missing from
 * the input leaves that property null.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuItemBrandDTO(
        val availableCountries: List<String>? = null,
        val buyBoxEnabled: Boolean? = null,
        val description: String? = null,
        val id: Long? = null,
        val informationWebsite: String? = null,
        val isProductAffiliateLinksEnabled: Boolean? = null,
        val logo: String? = null,
        val name: String? = null,
        val slug: String? = null,
        val tagline: String? = null,
)
