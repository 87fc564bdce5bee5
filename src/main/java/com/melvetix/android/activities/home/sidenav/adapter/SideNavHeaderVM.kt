/*
 * Model for the side navigation header, holding the location name and whether sign-in buttons
 * show.
 */
package com.melvetix.android.activities.home.sidenav.adapter

import melvetix.android.core.ui.rv.MappingModel

data class SideNavHeaderVM(
    val locationName: String,
    val showSignInSignUpButtons: Boolean
) : MappingModel<SideNavHeaderVM> {

    /**
     * Any two headers count as the same item, so only content changes distinguish them.
     */
    override fun areItemsTheSame(otherItem: SideNavHeaderVM) = true

    override fun areContentsTheSame(otherItem: SideNavHeaderVM) = otherItem == this
}
