/*
 * Opens the account settings activity with the base activity intent alone, carrying no extras.
 */
package com.melvetix.android.navigation

import android.content.Context
import melvetix.android.account.settings.MyAccountSettingsActivity
import melvetix.android.nav.ActivityDestination

class MyAccountSettingsDestination(context: Context) :
  ActivityDestination(context, MyAccountSettingsActivity::class.java)
