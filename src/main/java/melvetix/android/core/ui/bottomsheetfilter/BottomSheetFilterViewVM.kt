/*
 * Immutable sheet state: the available filters, the selected and expanded sets, and the strategies
 * that decide how reset, selection and group expansion change those sets.
 */
package melvetix.android.core.ui.bottomsheetfilter

import melvetix.android.core.model.Filter

data class BottomSheetFilterViewVM(
  val filters: List<Filter> = emptyList(),
  val resetStrategy: ResetStrategy<out Filter> = DefaultResetStrategy(),
  val selectionStrategy: SelectionStrategy<out Filter> = DefaultSelectionStrategy(),
  val groupExpandStrategy: FilterGroupExpandStrategy<out Filter> = DefaultFilterGroupExpandStrategy(),
  val selectedFilters: Set<Filter> = emptySet(),
  val expandedFilters: Set<Filter> = emptySet()
)
