/*
 * RecyclerView adapter that maps header and search-item view models to their view holders and
 * exposes row clicks as a stream of AutoCompleteItem.
 */
package melvetix.android.core.ui.search

import io.reactivex.Observable
import melvetix.android.core.model.search.AutoCompleteItem
import melvetix.android.core.ui.rv.HeaderVH
import melvetix.android.core.ui.rv.HeaderVM
import melvetix.android.core.ui.rv.MappingAdapter

class SearchAdapter : MappingAdapter() {
  init {
    registerFactory(HeaderVH.Factory(), HeaderVM::class.java)
    registerFactory({
      SearchItemViewHolder(it)
    }, SearchItemViewModel::class.java)
  }

  fun observeOnItemClickedEvent(): Observable<AutoCompleteItem> {
    // Filters the inherited event stream down to click events and unwraps each clicked item.
    return events.ofType(SearchItemViewHolder.OnItemClicked::class.java)
        .map { it.model }
  }
}
