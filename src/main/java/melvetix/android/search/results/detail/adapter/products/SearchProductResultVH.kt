/*
 * Renders one product search result row. It copies the view model's name, description, brand label
 * and thumbnail into the row's views. On a row tap it emits a product tap event, holding the
 * product and its analytics payload, on the shared events subject. The brand label is formatted
 * from a string resource, so the holder passes its resource provider to the view model at bind
 * time.
 */
package melvetix.android.search.results.detail.adapter.products

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.ext.setTextIfVisible
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.core.ui.image.RemoteImageLoader
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.search.R
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents

class SearchProductResultVH(parent: ViewGroup) :
    MappingViewHolder<SearchProductResultVM>(parent, R.layout.search_product_result_item) {

    private val thumbnailImage: RemoteImageView by bind(R.id.search_product_result_image)
    private val titleText: TextView by bind(R.id.search_product_result_name)
    private val brandText: TextView by bind(R.id.search_product_result_brand_text)
    private val snippetText: TextView by bind(R.id.search_product_result_description_text)

    override fun bind(viewModel: SearchProductResultVM, events: PublishSubject<Any>) {
        // The listener is set again on each bind, replacing the previous one, so a recycled row
        // reports the product it now shows.
        itemView.setOnClickListener {
            val tapEvent = GlobalSearchEvents.ProductResultTapEvent(
                searchResult = viewModel.searchResult,
                analyticsPayload = viewModel.analyticsPayload
            )
            events.onNext(tapEvent)
        }
        // The URL may be null here, whereas the news row always passes an empty string.
        RemoteImageLoader.load(
            thumbnailImage,
            viewModel.imageUrl
        )
        titleText.text = viewModel.productName
        // The brand view's visibility is set before its text. The text comes from brandText, which
        // is empty whenever this flag is false.
        brandText.setVisible(viewModel.brandVisibility)
        brandText.setTextIfVisible(viewModel.brandText(resourceProvider))
        snippetText.text = viewModel.description
    }
}
