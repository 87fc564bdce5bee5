/*
 * Registers the menu item holder factory and gives every holder it creates the same fixed size.
 */
package melvetix.android.dispensary.menu.ui

import android.view.ViewGroup
import melvetix.android.core.ui.ext.dp
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.core.ui.rv.MappingViewHolder
import toothpick.Scope

class SponsoredMenuItemsAdapter(scope: Scope) : MappingAdapter(scope) {

  init {
    registerFactory(::MenuItemViewHolder)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
    return super.onCreateViewHolder(parent, viewType).also {
      // The 240 by 360 dp size is converted to pixels for the parent's context and replaces
      // whatever layout params the inflated view had.
      it.itemView.layoutParams = ViewGroup.LayoutParams(
        240.dp(parent.context).toInt(),
        360.dp(parent.context).toInt()
      )
    }
  }
}
