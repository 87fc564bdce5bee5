/*
 * Implements the destination interface directly instead of extending the activity base, and leaves
 * intent building to the delivery list activity's factory with optional arguments.
 */
package com.melvetix.android.navigation

import android.content.Context
import melvetix.android.delivery.DeliveryListActivity
import melvetix.android.nav.NavigationDestination
import melvetix.android.nav.arguments.DeliveryListArguments

class DeliveryListDestination(
  private val context: Context,
  private val args: DeliveryListArguments? = null
) : NavigationDestination {
  override val intent get() = DeliveryListActivity.newIntent(context, args)
}
