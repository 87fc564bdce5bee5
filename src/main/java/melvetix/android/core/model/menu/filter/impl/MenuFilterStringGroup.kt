/*
 * Describes a filter group whose options carry string values, defaulting to no group type, sort
 * order 0 and enabled; its legacy type is always multi-choice.
 */
package melvetix.android.core.model.menu.filter.impl

import melvetix.android.core.model.menu.filter.LegacyMenuFilterSortGroupType
import melvetix.android.core.model.menu.filter.MenuFilterGroupType
import melvetix.android.core.model.menu.filter.MenuFilterSortGroup
import melvetix.android.core.model.menu.filter.MenuFilterSortOption

data class MenuFilterStringGroup(
  override val label: String,
  override val sublabel: String,
  override val key: String,
  override val options: List<MenuFilterSortOption<String>>,
  override val type: MenuFilterGroupType = MenuFilterGroupType.NONE,
  override val sortOrder: Int = 0,
  override val isEnabled: Boolean = true
) : MenuFilterSortGroup<String> {

  /**
   * Declared in the body rather than the constructor, so copy() cannot set it and equality ignores
   * it.
   */
  override val legacyType: LegacyMenuFilterSortGroupType = LegacyMenuFilterSortGroupType.MULTI_CHOICE
}
