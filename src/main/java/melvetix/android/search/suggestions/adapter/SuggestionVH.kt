package melvetix.android.search.suggestions.adapter

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.search.R
import melvetix.android.search.databinding.SearchSuggestionItemBinding
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents

/**
 * Row for one autocomplete suggestion (written from SearchSuggestionsAdapter and the presenter's
 * click stream): shows the suggestion's title and publishes a SuggestionClickEvent when tapped.
 */
class SuggestionVH(parent: ViewGroup) :
    MappingViewHolder<SuggestionVM>(parent, R.layout.search_suggestion_item) {
    private val viewBinding = SearchSuggestionItemBinding.bind(itemView)

    override fun bind(viewModel: SuggestionVM, events: PublishSubject<Any>) {
        viewBinding.searchSuggestionText.text = viewModel.suggestionText
        viewBinding.searchSuggestionText.setOnClickListener {
            events.onNext(GlobalSearchEvents.SuggestionClickEvent(viewModel.suggestion))
        }
    }
}
