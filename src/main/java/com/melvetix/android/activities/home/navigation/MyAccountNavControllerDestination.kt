/*
 * Exposes the my-account navigation destination id, readable per instance or statically through
 * the companion.
 */
package com.melvetix.android.activities.home.navigation

import com.melvetix.android.R
import melvetix.android.nav.NavControllerDestination

class MyAccountNavControllerDestination : NavControllerDestination {
    override val id: Int get() = ID
    companion object {
        val ID = R.id.nav_destination_my_account
    }
}
