/*
 * Opens the reservation history activity with the base activity intent alone and no extras.
 */
package com.melvetix.android.navigation

import android.content.Context
import melvetix.android.nav.ActivityDestination
import melvetix.android.pickup.history.ReservationHistoryActivity

class ReservationHistoryDestination(context: Context) :
  ActivityDestination(context, ReservationHistoryActivity::class.java)
