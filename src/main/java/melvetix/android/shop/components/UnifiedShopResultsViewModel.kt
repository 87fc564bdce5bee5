package melvetix.android.shop.components

import melvetix.android.nav.NavigationRequest
import melvetix.mobile.models.product.OfferAmount
import melvetix.mobile.models.product.UnifiedProduct
import melvetix.mobile.models.product.UnifiedProductType

internal fun UnifiedProduct.toNavigationRequest(): NavigationRequest {
  // This when returns a value, so it must cover every UnifiedProductType and a new type won't
  // compile until it is handled here.
  return when (type) {
    UnifiedProductType.MENU_ITEM -> {
      // Missing ids and slugs fall back to -1 and an empty string
      NavigationRequest.MenuItem(
        menuItemId = menuItemId ?: -1L,
        variantId = variantId ?: -1L,
        dispensarySlug = dispensary?.slug ?: "",
        "",
        false,
        fromShop = true,
      )
    }
    UnifiedProductType.PRODUCT -> {
      NavigationRequest.ProductDetailPage(
        productSlug = productSlug,
        selectedOfferAmount = OfferAmount(amountLabel, amountValue),
        variantId = variantId,
      )
    }
  }
}
