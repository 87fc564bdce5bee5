/*
 * Opens PlaceSearchActivity using the base destination intent, with no extras or flags added.
 */
package com.melvetix.android.navigation

import android.content.Context

import melvetix.android.location.PlaceSearchActivity
import melvetix.android.nav.ActivityDestination

class PlaceSearchDestination(context: Context) :
    ActivityDestination(context, PlaceSearchActivity::class.java) {
}
