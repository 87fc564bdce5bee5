/*
 * Lists the user actions on the menu item detail screen as a sealed hierarchy, so a when over them
 * can be exhaustive.
 */
package melvetix.android.dispensary.menu.itemdetail

import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuItemVariant

/**
 * Data classes carry the chosen variant or deal, while the objects mark actions that need no
 * payload.
 */
sealed class MenuItemDetailEvent {
    data class VariantClickEvent(val variant: MenuItemVariant) : MenuItemDetailEvent()

    data class OfferClickEvent(val offer: MenuDeal) : MenuItemDetailEvent()

    object Prop65WarningClickEvent : MenuItemDetailEvent()

    object ViewAllOffersClickEvent : MenuItemDetailEvent()

    object ImageClickEvent : MenuItemDetailEvent()

    object ReportAConcern : MenuItemDetailEvent()
}
