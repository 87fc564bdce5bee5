/*
 * Binds one strain search result row. Every value it shows is prepared in advance by
 * SearchStrainResultVM, so this class only assigns them. A tap anywhere on the row sends a
 * StrainResultTapEvent that carries the strain and its analytics payload. The image loads from a
 * remote URL, with a default strain drawable passed as the fallback.
 */
package melvetix.android.search.results.detail.adapter.strain

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.BetterRatingBar
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.image.RemoteImageLoader
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.search.R
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents

class SearchStrainResultVH(parent: ViewGroup) : MappingViewHolder<SearchStrainResultVM>(parent, R.layout.search_strain_result_item) {

    private val strainImage: RemoteImageView by bind(R.id.search_strain_result_image)
    private val strainName: TextView by bind(R.id.search_strain_result_name)
    private val strainDescription: TextView  by bind(R.id.search_strain_result_description)
    private val ratingValue : TextView by bind(R.id.search_strain_result_rating_text)
    private val ratingBar: BetterRatingBar by bind(R.id.search_strain_result_rating_bar)
    private val ratingCount : TextView by bind(R.id.search_strain_result_rating_count)

    override fun bind(viewModel: SearchStrainResultVM, events: PublishSubject<Any>) {
        // The listener is replaced on every bind, so a recycled row always reports the strain it
        // is showing now, not the one it showed before.
        itemView.setOnClickListener {
            events.onNext(GlobalSearchEvents.StrainResultTapEvent(viewModel.searchResult, viewModel.analyticsPayload))
        }

        // The fallback drawable is passed by name, next to the strain's image URL, and
        // RemoteImageLoader decides when to use it.
        RemoteImageLoader.load(strainImage, RemoteImageLoaderRequest(
                viewModel.imageUrl,
                fallbackDrawable = R.drawable.ic_global_search_strain_default))

        strainName.text = viewModel.nameText
        strainDescription.text = viewModel.descriptionText
        ratingValue.text = viewModel.ratingValueText
        // The bar and the rating text both come from the same float, so they always agree. The
        // text only adds rounding to one decimal place.
        ratingBar.setRating(viewModel.ratingValue)
        ratingCount.text = viewModel.ratingCountText
    }
}
