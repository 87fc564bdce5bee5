/*
 * Opens the business hours activity by adding the dispensary scope id as a single string extra to
 * the base activity intent.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.dispensary.businesshours.BusinessHoursActivity
import melvetix.android.nav.ActivityDestination

class BusinessHoursDestination(
  context: Context,
  private val scopeId: String
) : ActivityDestination(context, BusinessHoursActivity::class.java) {

  override val intent: Intent
    get() = super.intent.apply {
      putExtra("dispensary_scope_id", scopeId)
    }
}
