/*
 * Navigates a NavController by unpacking a destination's id, arguments and options.
 */
@file:JvmName("NavControllerDestinationKt")

package melvetix.android.nav

import androidx.navigation.NavController

fun NavController.navigate(destination: NavControllerDestination) {
  navigate(destination.id, destination.arguments, destination.navOptions)
}
