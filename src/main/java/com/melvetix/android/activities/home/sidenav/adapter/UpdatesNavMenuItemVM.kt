/*
 * Menu item model that keeps the raw update count private, exposing only whether to show a badge
 * and its text.
 */
package com.melvetix.android.activities.home.sidenav.adapter

import melvetix.android.nav.NavMenuAction

data class UpdatesNavMenuItemVM(
    override val label: String,
    override val navMenuItem: NavMenuAction,
    override val detailImageResource: Int? = null,
    private val updatesCount: Int
) : NavMenuItemVM<UpdatesNavMenuItemVM> {

    /**
     * Zero or negative counts hide the badge.
     */
    val shouldShowUpdatesCount: Boolean
        get() = updatesCount > 0

    // Counts of ten or more are shown as "9+"
    val updatesCountText: String
        get() = if (updatesCount < 10) updatesCount.toString() else "9+"
}
