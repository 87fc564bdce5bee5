/*
 * Header row of the suggestion list, which inflates the header layout and shows the section name
 * computed by its model.
 */
package melvetix.android.search.suggestions.adapter

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.search.R

/**
 * Header VH for a suggestion section.
 */
class SuggestionSectionVH(parent: ViewGroup) :
  MappingViewHolder<SuggestionSectionVM>(parent, R.layout.search_suggestion_header_item) {
  private val sectionText: TextView by bind(R.id.search_suggestion_text)

  override fun bind(
    viewModel: SuggestionSectionVM,
    events: PublishSubject<Any>
  ) {
    // Only sets the text and never uses the events subject, so header rows publish no events.
    sectionText.text = viewModel.sectionName
  }
}
