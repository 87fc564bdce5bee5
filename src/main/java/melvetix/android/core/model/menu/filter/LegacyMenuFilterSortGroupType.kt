/*
 * Two-valued enum separating multi-choice from single-choice filter sort groups.
 */
package melvetix.android.core.model.menu.filter

enum class LegacyMenuFilterSortGroupType {
  MULTI_CHOICE,
  SINGLE_CHOICE
}
