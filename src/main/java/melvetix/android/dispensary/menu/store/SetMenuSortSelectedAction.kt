package melvetix.android.dispensary.menu.store

import melvetix.mobile.models.menu.MenuSort

class SetMenuSortSelectedAction(
  private val sort: MenuSort,
  private val select: Boolean
) : (DispensaryMenuState) -> DispensaryMenuState {
  override fun invoke(oldState: DispensaryMenuState): DispensaryMenuState =
    with(oldState.appliedSorts.toMutableList()) {
      if (select) {
        // Only one sort is applied at a time, so remove any others
        clear()
        add(sort)
      } else {
        // Only this sort is removed. If it was not applied, the list stays the same.
        remove(sort)
      }
      oldState.copy(appliedSorts = this)
    }
}
