package melvetix.android.product.detail.state

import melvetix.mobile.ui.state.Store

/**
 * The UI store for the product detail page.
 */
class ProductDetailPageStore(val slug: String) : Store<ProductDetailPageState>(
  initialState = ProductDetailPageState(slug = slug),
)
