/*
 * Gives every bottom-tab destination the same navigation options. It pops back to the home
 * destination but keeps home itself, and saves the state of popped entries. It then restores any
 * saved state for the target tab.
 */
package com.melvetix.android.activities.home.navigation

import androidx.navigation.NavOptions
import melvetix.android.nav.NavControllerDestination

abstract class BottomNavDestination : NavControllerDestination {
  override val navOptions: NavOptions get() = NavOptions.Builder()
    .setRestoreState(true)
    .setPopUpTo(HomeDestination.ID, false, true)
    .build()
}
