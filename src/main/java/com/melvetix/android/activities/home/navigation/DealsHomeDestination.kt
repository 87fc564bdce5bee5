/*
 * Bottom-tab destination for the deals graph id, which hands its constructor bundle through
 * unchanged as the navigation arguments.
 */
package com.melvetix.android.activities.home.navigation

import android.os.Bundle
import com.melvetix.android.R

class DealsHomeDestination(
  private val args: Bundle
) : BottomNavDestination() {
  override val id: Int get() = R.id.nav_destination_deals
  override val arguments: Bundle get() = args
}
