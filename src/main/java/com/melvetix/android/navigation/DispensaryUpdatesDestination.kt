/*
 * Opens the dispensary updates screen with the scope id under the same extra key the business
 * hours destination uses.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.dispensary.updates.DispensaryUpdatesActivity
import melvetix.android.nav.ActivityDestination

class DispensaryUpdatesDestination(
  context: Context,
  private val dispensaryScopeId: String
) : ActivityDestination(context, DispensaryUpdatesActivity::class.java) {

  override val intent: Intent
    get() = super.intent.apply {
      putExtra("dispensary_scope_id", dispensaryScopeId)
    }
}
