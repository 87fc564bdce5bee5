/*
 * Event that pairs a navigation destination with a destroy-after-navigate flag, false by default.
 */
package com.melvetix.android.activities.home

import melvetix.android.nav.NavigationDestination

data class NavigationDestinationChangedEvent(
  val destination: NavigationDestination,
  val destroyAfterNavigate: Boolean = false
)
