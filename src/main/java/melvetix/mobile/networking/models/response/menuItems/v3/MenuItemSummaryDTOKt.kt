/*
 * Maps a menu-item summary DTO into a MenuItem, filling absent fields with blanks, false, -1 or
 * NONE placeholders. The price fields are folded into at most one variant, which holds at most one
 * deal and one offer built from their labels.
 */
package melvetix.mobile.networking.models.response.menuItems.v3

import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuItemVariant
import melvetix.mobile.models.menu.MenuItemVariantSize
import melvetix.mobile.models.menu.ProductType
import melvetix.mobile.networking.models.toBrand
import melvetix.mobile.networking.models.toDispensary
import melvetix.mobile.networking.models.toStrain

/**
 * A summary without a usable variant yields an empty variants list rather than null.
 */
fun MenuItemSummaryDTO.toMenuItem() =
    MenuItem(
        brand = getBrand(),
        brandVerified = isBrandVerified ?: false,
        cbdContentLabel = cbdContentLabel ?: "",
        dispensary = dispensary?.toDispensary() ?: Dispensary.NONE,
        id = id ?: -1,
        thumbnailUrl = thumbnailUrl ?: "",
        staffPick = isStaffPick ?: false,
        name = name ?: "",
        type = category?.let { ProductType.parse(it) },
        strain = strain?.toStrain(),
        thcContentLabel = thcContentLabel ?: "",
        variantId = variantId ?: -1,
        variants = getVariant()?.let(::listOf).orEmpty(),
        onlineFulfillmentEnabled = onlineFulfillmentEnabled ?: false
    )

/**
 * A nested brand object takes precedence. A non-blank brandName alone builds a name-only Brand,
 * and a null or blank name falls back to Brand.NONE.
 */
private fun MenuItemSummaryDTO.getBrand() =
    when {
        brand != null -> brand.toBrand()
        !brandName.isNullOrBlank() -> Brand(name = brandName)
        else -> Brand.NONE
    }

/**
 * variantId, price and displayPrice must all be present. The null check lets variantId serve as
 * the non-null id, and displayPrice becomes the variant name.
 */
private fun MenuItemSummaryDTO.getVariant(): MenuItemVariant? =
    if (variantId == null || price == null || displayPrice == null) {
        null
    } else {
        MenuItemVariant(
            deal = getDeal(),
            id = variantId,
            name = displayPrice,
            numericPrice = price,
            offers = getOffer()?.let(::listOf).orEmpty(),
            option = MenuItemVariantSize(
                size = quantity ?: 0.0,
                sizeUnit = unit ?: ""
            )
        )
    }

/**
 * Here and in getOffer, a null or blank label yields null; for example, "" builds a MenuDeal that
 * takeIf then discards.
 */
private fun MenuItemSummaryDTO.getDeal(): MenuDeal? =
    dealDiscountLabel?.let { MenuDeal(isActive = true, discountLabel = it) }
        .takeIf { !dealDiscountLabel.isNullOrBlank() }

private fun MenuItemSummaryDTO.getOffer(): MenuDeal? =
    offerLabel?.let { MenuDeal(isActive = true, offerLabel = it) }
        .takeIf { !offerLabel.isNullOrBlank() }
