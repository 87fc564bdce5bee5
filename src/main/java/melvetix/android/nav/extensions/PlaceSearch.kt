/*
 * Builds the "location-search" intent, either returned for the caller to launch or started right
 * away from a context.
 */
package melvetix.android.nav.extensions

import android.content.Context
import android.content.Intent
import melvetix.android.nav.Navigator

fun Navigator.gotoPlaceSearch(context: Context) {
  context.startActivity(createPlaceSearchIntent())
}

fun Navigator.createPlaceSearchIntent(): Intent = buildNavigationIntent("location-search")
