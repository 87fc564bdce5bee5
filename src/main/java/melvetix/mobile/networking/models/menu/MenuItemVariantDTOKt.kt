/*
 * Converts the network variant into the domain MenuItemVariant, filling defaults for missing
 * values; the JvmName annotation fixes the class name Java callers see.
 */
@file:JvmName("MenuItemVariantDTOKt")

package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.MenuItemVariant
import melvetix.mobile.models.menu.MenuItemVariantSize
import melvetix.mobile.models.menu.MenuType

fun MenuItemVariantDTO.toMenuItemVariant(): MenuItemVariant {
  // A missing id becomes -1 and missing price or quantity becomes 0.0; deal and offers stay null
  // when absent, and a null medical flag yields RECREATIONAL, like false.
  return MenuItemVariant(
    deal = deal?.toMenuDeal(),
    id = id ?: -1,
    price = price ?: 0.0,
    size = MenuItemVariantSize(
      value = quantity ?: 0.0,
      unit = unit ?: ""
    ),
    offers = offers?.map { it.toMenuDeal() },
    menuType = if (medical == true) MenuType.MEDICAL else MenuType.RECREATIONAL
  )
}
