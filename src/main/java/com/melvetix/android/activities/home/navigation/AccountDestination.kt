package com.melvetix.android.activities.home.navigation

import com.melvetix.android.R

import melvetix.android.nav.NavControllerDestination

/** Navigation destination that leads to the account tab. */
object AccountDestination : NavControllerDestination {
    /**
     * A getter with no backing field; it returns the resource id on every read.
     */
    override val id: Int
        get() = R.id.nav_destination_account
}
