/*
 * Maps a variant DTO to the MenuItemVariant model, replacing missing values with fixed fallbacks.
 */
@file:JvmName("MenuItemVariantDTOKt")

package melvetix.android.core.network.model.menu

import melvetix.android.core.network.model.deal.toMenuDeal
import melvetix.mobile.models.menu.MenuItemVariant
import melvetix.mobile.models.menu.MenuItemVariantSize
import melvetix.mobile.models.menu.MenuType

/**
 * For example, medical false or null gives RECREATIONAL, a null price, id or quantity becomes
 * zero, and null offers become an empty list.
 */
fun MenuItemVariantDTO.toVariant() = MenuItemVariant(
    price = price ?: 0.0,
    medical = (medical == true).let { if (it) MenuType.MEDICAL else MenuType.RECREATIONAL },
    offers = offers?.map { it.toMenuDeal() } ?: emptyList(),
    deal = deal?.toMenuDeal(),
    id = id ?: 0L,
    size = MenuItemVariantSize(
        amount = quantity ?: 0.0,
        unit = unit ?: ""
    ),
)
