package melvetix.android.dispensary.menu.itemdetail.variant

import melvetix.android.core.ui.rv.MappingAdapter
import toothpick.Scope

/** The carousel's sizes, one card each. */
class MenuItemVariantSelectorAdapter(scope: Scope) : MappingAdapter(scope) {
  init {
    registerFactory(::MenuItemVariantVH)
  }
}
