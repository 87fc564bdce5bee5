/*
 * Opens strain details by letting the arguments object write its own extras into the base intent,
 * so this class names no extra keys itself.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.nav.ActivityDestination
import melvetix.android.nav.arguments.StrainDetailArguments
import melvetix.android.strains.detail.StrainDetailActivity

class StrainDestination(context: Context, private val arguments: StrainDetailArguments) :
  ActivityDestination(context, StrainDetailActivity::class.java) {

  override val intent: Intent
    get() = super.intent.apply {
      arguments.writeTo(this)
    }
}
