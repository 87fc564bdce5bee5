package com.melvetix.android.activities.home.navigation

import com.melvetix.android.R

class HomeDestination : BottomNavDestination() {
  override val id: Int get() = ID

  companion object {
    /**
     * This id is the pop-up target in BottomNavDestination, so every tab pops back here.
     */
    val ID = R.id.nav_destination_home
  }
}
