/*
 * Maps a MenuItemBrandDTO to a Brand, turning missing values into 0 or empty strings.
 */
package melvetix.android.core.network.model.menu

import melvetix.mobile.models.brand.Brand

public fun MenuItemBrandDTO.toBrand(): Brand = Brand(
    id = id ?: 0L,
    slug = slug ?: "",
    name = name ?: "",
    description = description ?: "",
    logoUrl = logo ?: "",
    tagline = tagline ?: "",
)
