/*
 * Renders one dispensary search result row from the DispensaryDisplayModel held by a
 * SearchDispensaryResultVM. Binding loads the logo with a fallback drawable and fills in the name,
 * rating, review count, hours and distance. It shows or hides the hours, distance and pickup views
 * by the display model's flags. A row tap publishes a DispensaryResultTapEvent with the dispensary
 * and the analytics payload.
 */
package melvetix.android.search.results.detail.adapter.dispensary

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.BetterRatingBar
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.core.ui.image.RemoteImageLoader
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.search.R
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents

class SearchDispensaryResultVH(parent: ViewGroup) 
: MappingViewHolder<SearchDispensaryResultVM>(parent, R.layout.search_dispensary_result_item) {
    private val logoImage by bind<RemoteImageView>(R.id.search_dispensary_result_image)
    private val dispensaryName by bind<TextView>(R.id.search_dispensary_result_name)

    private val ratingValue by bind<TextView>(R.id.search_dispensary_result_rating_text)
    private val ratingBar by bind<BetterRatingBar>(R.id.search_dispensary_result_rating_bar)
    private val ratingCount by bind<TextView>(R.id.search_dispensary_result_rating_count)

    private val openStatusText by bind<TextView>(R.id.search_dispensary_result_open_status)
    private val nextOpenCloseTimeText by bind<TextView>(R.id.search_dispensary_result_close_time)
    private val distanceText by bind<TextView>(R.id.search_dispensary_result_distance_text)

    private val pickupFlag by bind<View>(R.id.search_dispensary_result_pickup_flag)

    override fun bind(viewModel: SearchDispensaryResultVM, events: PublishSubject<Any>) {
        val dd = viewModel.displayModel

        // Replaced on every bind, so a recycled row reports the dispensary it currently shows.
        itemView.setOnClickListener {
            events.onNext(GlobalSearchEvents.DispensaryResultTapEvent(dd.dispensary, viewModel.analyticsPayload))
        }

        // The logo request uses a default dispensary drawable as its fallback (the CDN params have
        // no alignment option).
        val params = ImageCdnParams()
        // A missing logo URL is passed on as an empty string rather than null.
        val request = RemoteImageLoaderRequest(
                url = dd.logoImageUrl.orEmpty(),
                fallbackDrawable = R.drawable.ic_global_search_dispensary_default,
                params = params
        )

        RemoteImageLoader.load(logoImage, request)

        dispensaryName.text = dd.name

        // The rating appears twice: once as preformatted text and once as a numeric value for the
        // bar.
        ratingValue.text = dd.rating
        ratingBar.setRating(dd.ratingValue)
        ratingCount.text = dd.reviewCount

        // Text is assigned even when the view is hidden, so a recycled row never keeps another
        // dispensary's hours.
        openStatusText.setVisible(dd.showHours)
        openStatusText.text = dd.openStatusString
        nextOpenCloseTimeText.setVisible(dd.showHours)
        nextOpenCloseTimeText.text = dd.nextOpenCloseTime

        distanceText.setVisible(dd.showDistance)
        // distance() is called on every bind, whether or not the distance view is shown.
        distanceText.text = dd.distance()

        pickupFlag.setVisible(dd.showPickupIndicator)
    }
}
