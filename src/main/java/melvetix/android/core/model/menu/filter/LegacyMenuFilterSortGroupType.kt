package melvetix.android.core.model.menu.filter

/**
 * MULTI_CHOICE is the only constant, so a when over this type has one branch.
 */
enum class LegacyMenuFilterSortGroupType {
  MULTI_CHOICE
}
