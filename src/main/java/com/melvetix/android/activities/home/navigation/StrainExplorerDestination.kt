/*
 * Bottom-tab destination with no arguments; its id is also a companion constant, so it can be read
 * without an instance.
 */
package com.melvetix.android.activities.home.navigation

import com.melvetix.android.R

class StrainExplorerDestination : BottomNavDestination() {
  override val id: Int get() = ID

  companion object {
    val ID = R.id.nav_destination_strain_explorer
  }
}
