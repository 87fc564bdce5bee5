/*
 * Holder for standard menu items, adding nothing to the shared base holder.
 */
package com.melvetix.android.activities.home.sidenav.adapter

import android.view.ViewGroup

class StandardNavMenuItemVH(parent: ViewGroup) : NavMenuItemVH<StandardNavMenuItemVM>(parent)
