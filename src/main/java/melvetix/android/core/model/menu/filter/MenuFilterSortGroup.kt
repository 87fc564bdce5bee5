package melvetix.android.core.model.menu.filter

/**
 * A group of menu filter or sort options of one value type.
 */
interface MenuFilterSortGroup<T> {
  val label: String
  val sublabel: String
  val key: String
  val options: List<MenuFilterSortOption<T>>
  val type: MenuFilterGroupType
  val sortOrder: Int
  val isEnabled: Boolean
  val legacyType: LegacyMenuFilterSortGroupType

  /**
   * The options of [from] that belong to this group.
   */
  fun getOptions(from: List<MenuFilterSortOption<*>>): List<MenuFilterSortOption<*>> =
    from.filter { it.groupKey == key }

  /**
   * The selection after [option] is chosen: a multi-choice group adds it beside the others.
   */
  fun select(
    option: MenuFilterSortOption<*>,
    selectedOptions: List<MenuFilterSortOption<*>>
  ): List<MenuFilterSortOption<*>> =
    if (option in selectedOptions) selectedOptions else selectedOptions + option
}

/**
 * The star projection lets a group of any value type report its label.
 */
fun MenuFilterSortGroup<*>.toAnalyticsData(): Map<String, Any?> = mapOf(
  "group" to label
)
