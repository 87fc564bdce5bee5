/*
 * Maps each wrapped banner to the domain model; null data gives an empty list.
 */
package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.MenuDealBanner

fun MenuDealBannersEnvelopeDTO.toMenuDealBanners(): List<MenuDealBanner> =
    data?.map { it.toMenuDealBanner() } ?: emptyList()
