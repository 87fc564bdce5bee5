/*
 * Opens the notification center activity with the base activity intent alone and no extras.
 */
package com.melvetix.android.navigation

import android.content.Context
import melvetix.android.nav.ActivityDestination
import melvetix.android.userNotifications.NotificationCenterActivity

class NotificationCenterDestination(context: Context) :
  ActivityDestination(context, NotificationCenterActivity::class.java)
