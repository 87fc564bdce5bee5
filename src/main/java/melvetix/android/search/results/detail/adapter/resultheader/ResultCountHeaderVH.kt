/*
 * Shows the result count header: one label whose text the view model formats from its count and
 * query, using the holder's resource provider. It never emits events, so the events subject goes
 * unused.
 */
package melvetix.android.search.results.detail.adapter.resultheader

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.search.R
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents

class ResultCountHeaderVH(parent: ViewGroup) :
    MappingViewHolder<ResultCountHeaderVM>(parent, R.layout.search_result_count_header) {

    private val headerLabel: TextView by bind(R.id.search_result_count_header_label)

    override fun bind(viewModel: ResultCountHeaderVM, events: PublishSubject<Any>) {
        headerLabel.text = viewModel.headerLabelText(resourceProvider)
    }
}
