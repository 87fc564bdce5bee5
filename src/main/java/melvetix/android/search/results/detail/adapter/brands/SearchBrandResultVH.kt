/*
 * Renders one brand search result row. Each bind fills the logo, name and description from a
 * SearchBrandResultVM. It also attaches a click listener that publishes a BrandResultTapEvent,
 * carrying the brand and its analytics payload, onto the events subject shared with the list.
 */
package melvetix.android.search.results.detail.adapter.brands

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.image.RemoteImageLoader
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.search.R
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents

class SearchBrandResultVH(parent: ViewGroup) : MappingViewHolder<SearchBrandResultVM>(parent, R.layout.search_brand_result_item) {
    private val thumbnailImage by bind<RemoteImageView>(R.id.search_brand_result_image)
    private val titleText by bind<TextView>(R.id.search_brand_result_name)
    private val snippetText by bind<TextView>(R.id.search_brand_result_description_text)

    override fun bind(viewModel: SearchBrandResultVM, events: PublishSubject<Any>) {
        // The listener is replaced on every bind, so a recycled row reports the brand it currently
        // shows rather than an earlier one.
        itemView.setOnClickListener {
            events.onNext(GlobalSearchEvents.BrandResultTapEvent(viewModel.searchResult, viewModel.analyticsPayload))
        }

        RemoteImageLoader.load(thumbnailImage, viewModel.imageUrl)

        titleText.setText(viewModel.brandName)
        snippetText.setText(viewModel.description)
    }
}
