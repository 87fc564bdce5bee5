/*
 * Finds the item's variant whose id matches variantId, returning null when none matches.
 */
package melvetix.android.core.model.menu

import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuItemVariant

fun MenuItem.getCurrentVariant(): MenuItemVariant? =
    variants.find { it.id == variantId }
