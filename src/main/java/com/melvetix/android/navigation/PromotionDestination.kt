/*
 * Opens promotion details, passing the deal id as a single string extra on the base activity
 * intent.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.deals.details.PromotionDetailsActivity
import melvetix.android.nav.ActivityDestination

class PromotionDestination(
  context: Context,
  private val dealId: String
) : ActivityDestination(context, PromotionDetailsActivity::class.java) {

  override val intent: Intent
    get() = super.intent.apply {
      putExtra("extra_deal_id", dealId)
    }
}
