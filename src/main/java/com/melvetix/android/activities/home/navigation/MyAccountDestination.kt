/*
 * Gives the my-account navigation destination its resource ID, which is kept in the companion
 * constant.
 */
package com.melvetix.android.activities.home.navigation

import com.melvetix.android.R
import melvetix.android.nav.NavControllerDestination

class MyAccountDestination : NavControllerDestination {
    override val id: Int
        get() = ID

    companion object {
        val ID = R.id.nav_destination_my_account
    }
}
