/*
 * Bottom-tab destination for the map graph id, which hands its nullable constructor bundle through
 * as arguments, so the arguments may be null.
 */
package com.melvetix.android.activities.home.navigation

import android.os.Bundle
import com.melvetix.android.R

class FinderBottomNavDestination(private val extras: Bundle?) : BottomNavDestination() {
  override val id: Int get() = R.id.nav_destination_map
  override val arguments: Bundle? get() = extras
}
