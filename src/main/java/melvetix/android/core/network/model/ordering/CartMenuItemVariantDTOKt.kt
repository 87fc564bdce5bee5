/*
 * Maps a cart variant DTO onto the menu model, replacing missing values with zero, empty text or
 * recreational.
 */
package melvetix.android.core.network.model.ordering

import melvetix.mobile.models.menu.MenuItemVariant
import melvetix.mobile.models.menu.MenuItemVariantSize
import melvetix.mobile.models.menu.MenuType

internal fun CartMenuItemVariantDTO.toVariant(): MenuItemVariant {
    // Cents become units by dividing by 100.0, so 1250 gives 12.5; a medical value of null or
    // false both yield RECREATIONAL.
    return MenuItemVariant(
        id = this.id ?: 0,
        price = (this.packagePriceCents ?: 0) / 100.0,
        size = MenuItemVariantSize(
            value = this.packageSize ?: 0.0,
            unit = this.packageUnit ?: "",
        ),
        menuType = if (this.medical == true) MenuType.MEDICAL else MenuType.RECREATIONAL,
    )
}
