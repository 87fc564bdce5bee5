/*
 * Converts a banner payload to a domain banner, turning a null header or subtitle into an empty
 * string.
 */
package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.MenuDealBanner

fun MenuDealBannerDTO.toMenuDealBanner(): MenuDealBanner =
    MenuDealBanner(
        header = header ?: "",
        subtitle = subtitle ?: "",
    )
