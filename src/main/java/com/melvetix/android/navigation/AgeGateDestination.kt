/*
 * Opens AgeGateActivity through ActivityDestination: each read of intent takes the base intent and
 * adds the two constructor flags to it as boolean extras.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.nav.ActivityDestination
import melvetix.android.onboarding.agegate.AgeGateActivity

class AgeGateDestination(
  context: Context,
  private val updatedTos: Boolean,
  private val shouldGoHome: Boolean
) : ActivityDestination(context, AgeGateActivity::class.java) {

  override val intent: Intent
    get() = super.intent.apply {
      // AgeGateActivity reads both flags under these literal keys.
      putExtra("updated-tos", updatedTos)
      putExtra("navigateHome", shouldGoHome)
    }
}
