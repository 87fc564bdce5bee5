/*
 * Maps a cart variant DTO to a MenuItemVariant, defaulting each missing value.
 */
package melvetix.mobile.networking.models.ordering

import melvetix.mobile.models.menu.MenuItemVariant
import melvetix.mobile.models.menu.MenuItemVariantSize
import melvetix.mobile.models.menu.MenuType

/**
 * A null or false medical flag gives RECREATIONAL. Cents are divided by 100, so 1250 becomes 12.5,
 * and a null price becomes 0.0.
 */
internal fun CartMenuItemVariantDTO.toMenuItemVariant(): MenuItemVariant =
    MenuItemVariant(
        id = this.id ?: 0L,
        menuType = if (this.medical == true) MenuType.MEDICAL
        else MenuType.RECREATIONAL,
        price = this.packagePriceCents?.let { it.toDouble() / 100.0 } ?: 0.0,
        size = MenuItemVariantSize(
            value = this.packageSize ?: 0.0,
            unit = this.packageUnit ?: ""
        )
    )
