/*
 * Deprecated navigation destination for user notifications; every instance returns the companion
 * ID, which callers can also read without creating an instance.
 */
package com.melvetix.android.activities.home.navigation

import com.melvetix.android.R

import melvetix.android.nav.NavControllerDestination

@Deprecated("")
class UserNotificationsNavControllerDestination : NavControllerDestination {
    override val id: Int
        get() = ID

    companion object {
        val ID = R.id.nav_destination_user_notifications
    }
}
