package com.melvetix.android.activities.home.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvetix.android.R
import com.melvetix.android.activities.home.MainActivity
import melvetix.android.nav.NavigationDestination

/**
 * The home tab. Inside MainActivity's graph it is reached by [id]; from outside, [intent] brings
 * MainActivity to the front with the initial tab arguments as extras.
 */
class HomeDestination(
  private val context: Context,
  private val initialTabArgs: Bundle? = null,
) : BottomNavDestination(), NavigationDestination {
  override val id: Int get() = ID

  override val intent: Intent
    get() = Intent(context, MainActivity::class.java).apply {
      // An existing MainActivity receives this through onNewIntent instead of a second copy.
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
      initialTabArgs?.let { putExtras(it) }
    }

  companion object {
    /**
     * This id is the pop-up target in BottomNavDestination, so every tab pops back here.
     */
    val ID = R.id.nav_destination_home
  }
}
