/*
 * Optional offer and variant details passed to a product detail page, read from a Bundle and
 * written to a Bundle or an Intent. Each field is written only when non-null, and a missing key
 * reads back as null.
 */
package melvetix.android.nav.arguments

import android.content.Intent
import android.os.Bundle
import melvetix.mobile.models.product.ProductFulfillmentMethod

private const val EXTRA_OFFER_AMOUNT = "filter[amount]"
private const val EXTRA_OFFER_FULFILLMENT = "filter[fulfillment]"
private const val EXTRA_VARIANT_ID = "variant_id"

class ProductDetailPageArguments(
  val offerFulfillmentMethod: ProductFulfillmentMethod? = null,
  val offerAmount: String? = null,
  val variantId: Long? = null
) : NavigationArguments {

  constructor(
    bundle: Bundle
  ) : this(
    offerFulfillmentMethod = bundle.getFulfillmentMethod(EXTRA_OFFER_FULFILLMENT),
    offerAmount = bundle.getString(EXTRA_OFFER_AMOUNT),
    variantId = if (bundle.containsKey(EXTRA_VARIANT_ID)) bundle.getLong(EXTRA_VARIANT_ID) else null
  )

  override fun writeTo(
    intent: Intent,
  ) {
    val bundle = Bundle()
    writeTo(bundle)
    intent.putExtras(bundle)
  }

  override fun writeTo(
    bundle: Bundle
  ) {
    offerFulfillmentMethod?.let {
      bundle.putFulfillmentMethod(EXTRA_OFFER_FULFILLMENT, it)
    }
    offerAmount?.let {
      bundle.putString(EXTRA_OFFER_AMOUNT, it)
    }
    variantId?.let {
      bundle.putLong(EXTRA_VARIANT_ID, it)
    }
  }
}
