/*
 * Describes a single-choice group of sort options inside a shared list of selected filter and sort
 * options. getOptions picks this group's entries out of that mixed list, and select returns a new
 * list in which earlier sort choices are replaced by the given option.
 */
package melvetix.android.core.model.menu.filter.impl

import melvetix.android.core.model.menu.filter.LegacyMenuFilterSortGroupType
import melvetix.android.core.model.menu.filter.MenuFilterGroupType
import melvetix.android.core.model.menu.filter.MenuFilterSortGroup
import melvetix.android.core.model.menu.filter.MenuFilterSortOption
import melvetix.android.core.model.menu.filter.MenuSortOrder

// SORT OPTIONS GROUP.
data class MenuSortGroup(
  override val label: String = "",
  override val sublabel: String = "",
  override val key: String = "",
  override val options: List<MenuFilterSortOption<MenuSortOrder>> = emptyList(),
  override val type: MenuFilterGroupType = MenuFilterGroupType.NONE,
  override val sortOrder: Int = 0
) : MenuFilterSortGroup<MenuSortOrder> {

  override val legacyType: LegacyMenuFilterSortGroupType = LegacyMenuFilterSortGroupType.SINGLE_CHOICE

  /**
   * Keeps only MenuSortOption entries, so options from other group types in the shared list are
   * left out.
   */
  override fun getOptions(from: List<MenuFilterSortOption<*>>): List<MenuFilterSortOption<*>> =
    from.filterIsInstance<MenuSortOption>()

  override fun select(
    option: MenuFilterSortOption<*>,
    selectedOptions: List<MenuFilterSortOption<*>>
  ): List<MenuFilterSortOption<*>> =
    selectedOptions
      .toMutableList()
      .also {
        // Drops every earlier sort choice before adding the new one, so the group stays
        // single-choice; other option kinds in the list are kept.
        it.removeAll { option -> option is MenuSortOption }
        it.add(option)
      }

  override val isEnabled: Boolean = true

  companion object {
    val NONE = MenuSortGroup()
  }
}
