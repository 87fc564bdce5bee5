/*
 * View holder that shows a default search item's label and reports taps on it into the shared
 * event stream as a DefaultItemClickEvent.
 */
package melvetix.android.search.intro

import android.view.ViewGroup

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.search.R
import melvetix.android.search.databinding.SearchSuggestionItemBinding
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents

class GlobalSearchDefaultItemVH(parent: ViewGroup) :
    MappingViewHolder<GlobalSearchDefaultItemVM>(parent, R.layout.search_suggestion_item) {
    private val viewBinding = SearchSuggestionItemBinding.bind(itemView)

    override fun bind(viewModel: GlobalSearchDefaultItemVM, events: PublishSubject<Any>) {
        // The listener is set again on every bind, so a recycled holder emits the item it
        // currently shows rather than an earlier one.
        viewBinding.searchSuggestionText.setOnClickListener {
            events.onNext(GlobalSearchEvents.DefaultItemClickEvent(viewModel.item))
        }

        viewBinding.searchSuggestionText.apply {
            text = viewModel.item.text
        }
    }
}
