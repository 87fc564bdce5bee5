package melvetix.android.core.model.menu.filter

/**
 * How a menu filter group is shown; groups that name no type are NONE.
 */
enum class MenuFilterGroupType {
  NONE
}
