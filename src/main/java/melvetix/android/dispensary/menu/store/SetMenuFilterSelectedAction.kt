/*
 * Adds or removes one option on a copy of the applied filters, so the old set is not changed;
 * adding a present option or removing an absent one changes nothing.
 */
package melvetix.android.dispensary.menu.store

import melvetix.mobile.models.menu.MenuFilterOption

class SetMenuFilterSelectedAction(private val filter: MenuFilterOption, private val select: Boolean) : (DispensaryMenuState) -> DispensaryMenuState {
  override fun invoke(oldState: DispensaryMenuState) = with(oldState.appliedFilters.toMutableSet()) {
    if (select) this.add(filter) else this.remove(filter)
    oldState.copy(appliedFilters = this)
  }
}
