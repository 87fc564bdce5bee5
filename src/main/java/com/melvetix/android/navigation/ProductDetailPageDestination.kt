/*
 * Opens a product page for a slug; the amount filter and the variant id are added only when they
 * are non-null.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.nav.ActivityDestination
import melvetix.android.product.detail.ProductDetailPageActivity
import melvetix.mobile.models.product.OfferAmount

class ProductDetailPageDestination(
  context: Context,
  private val slug: String,
  private val amount: OfferAmount?,
  private val variantId: Long?
) : ActivityDestination(context, ProductDetailPageActivity::class.java) {

  override val intent: Intent
    get() = super.intent.apply {
      putExtra("slug", slug)

      if (amount != null) {
        // Only the amount's value is stored, not the OfferAmount itself.
        putExtra("filter[amount]", amount.value)
      }

      if (variantId != null) {
        // A null variantId writes no extra; otherwise the value goes in as a long.
        putExtra("variant_id", variantId)
      }
    }
}
