/*
 * Menu item model with a label, an action and an optional detail image resource defaulting to
 * null.
 */
package com.melvetix.android.activities.home.sidenav.adapter

import melvetix.android.nav.NavMenuAction

data class StandardNavMenuItemVM(
    override val detailImageResource: Int? = null,
    override val label: String,
    override val navMenuItem: NavMenuAction
) : NavMenuItemVM<StandardNavMenuItemVM>
