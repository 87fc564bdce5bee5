/*
 * Holds one finder result snapshot: dispensaries, offered filters, applied filters and load state.
 */
package melvetix.android.finder.store

import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.android.state.LoadState
import melvetix.mobile.models.dispensary.Dispensary

data class FinderResults(
  val dispensaries: List<Dispensary> = emptyList(),
  val filters: List<FinderSearchFilter> = emptyList(),
  val appliedFilters: List<FinderSearchFilter> = emptyList(),
  val loadState: LoadState = LoadState.Init,
) {
  companion object {
    /**
     * Every field is defaulted, so NONE is empty lists with LoadState.Init.
     */
    val NONE = FinderResults()
  }
}
