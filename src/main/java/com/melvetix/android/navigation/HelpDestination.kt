/*
 * Opens the help activity with the base activity intent unchanged and no extras.
 */
package com.melvetix.android.navigation

import android.content.Context
import melvetix.android.help.HelpActivity
import melvetix.android.nav.ActivityDestination

class HelpDestination(context: Context) : ActivityDestination(context, HelpActivity::class.java)
