/*
 * Opens the account activity with the base intent alone, carrying no extras.
 */
package com.melvetix.android.navigation

import android.content.Context
import melvetix.android.account.MyAccountActivity
import melvetix.android.nav.ActivityDestination

class MyAccountDestination(context: Context) : ActivityDestination(context, MyAccountActivity::class.java)
