/*
 * Deprecated navigation destination for help; every instance reports the one resource id held in
 * the companion.
 */
package com.melvetix.android.activities.home.navigation

import com.melvetix.android.R

import melvetix.android.nav.NavControllerDestination

@Deprecated("")
class HelpNavControllerDestination : NavControllerDestination {
    override val id: Int
        get() = ID

    companion object {
        val ID = R.id.nav_destination_help
    }
}
