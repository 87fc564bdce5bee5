/*
 * Presents a filter group as a checkbox group row, passing its id and title through and
 * summarising its selected options.
 */
package melvetix.android.filter

import melvetix.android.core.ext.contains
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption

class FilterCheckboxGroupViewModel(
  val group: FilterGroup,
  val selectedFilters: List<FilterOption> = emptyList(),
) : FilterGroupViewModel {
  override val id: String
    get() = group.id

  override val title: String
    get() = group.title

  /**
   * Matches selections by group id and value, joins their titles with comma-space, and is empty
   * when nothing matches.
   */
  override val subtitle: String
    get() = group.options
      .filter { selectedFilters.contains(FilterMatchers.matchingIdentity(it)) }
      .joinToString { option -> option.title }
}
