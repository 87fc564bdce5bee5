/*
 * Opens the dispensary screen for a slug by merging extras from a destination-argument object into
 * the base activity intent.
 */
package com.melvetix.android.navigation

import android.content.Context
import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.dispensary.DispensaryActivity
import melvetix.android.nav.ActivityDestination
import melvetix.android.nav.destinations.DispensaryDestinationArgument

class DispensaryDestination(
  context: Context,
  private val slug: String,
  private val expanded: Boolean = false,
  private val initialMenuArguments: MenuArguments? = null
) : ActivityDestination(context, DispensaryActivity::class.java) {

  override val intent get() = super.intent.apply {
    // The argument object is built from the slug, the expanded flag (false unless given) and the
    // optional initial menu arguments, the last passed by name.
    putExtras(DispensaryDestinationArgument(slug, expanded, initialMenuArguments = initialMenuArguments).extras)
  }
}
