/*
 * Shows one autocomplete suggestion in a dropdown row and reports taps as OnItemClicked events.
 */
package melvetix.android.core.ui.search

import android.view.ViewGroup
import android.widget.TextView

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.model.search.AutoCompleteItem
import melvetix.android.core.ui.R
import melvetix.android.core.ui.rv.MappingViewHolder

class SearchItemViewHolder(parent: ViewGroup) : MappingViewHolder<SearchItemViewModel>(parent,
    R.layout.search_widget_dropdown_item) {

  /**
   * Carries the tapped suggestion to whoever listens on the events subject.
   */
  data class OnItemClicked(val model: AutoCompleteItem)

  private val textLabel by bind<TextView>(R.id.search_widget_dropdown_item_text)

  override fun bind(viewModel: SearchItemViewModel, events: PublishSubject<Any>) {
    textLabel.text = viewModel.text
    /**
     * Each bind replaces the listener, so a recycled row reports its current item.
     */
    textLabel.setOnClickListener { events.onNext(OnItemClicked(viewModel.model)) }
  }
}
