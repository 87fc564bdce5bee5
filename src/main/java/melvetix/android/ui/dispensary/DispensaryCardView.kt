/*
 * A card view that shows a dispensary summary: logo, ad flag, name, license label, rating,
 * ordering capabilities, open status and distance. The layout is inflated and bound once in init.
 * After that, render can be called any number of times to fill the views from a display model.
 * Each render sets each of these views again, so a reused card fully shows the new dispensary.
 */
package melvetix.android.ui.dispensary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.ext.dpToPx
import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.core.ui.image.RemoteImageLoader
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.ui.dispensary.databinding.DispensaryCardBinding

class DispensaryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    private val viewBinding: DispensaryCardBinding

    init {
        // Inflating with this card as the root attaches the layout, so getChildAt(0) is its root
        // view. Binding must therefore come after inflation.
        View.inflate(context, R.layout.dispensary_card, this)
        viewBinding = DispensaryCardBinding.bind(getChildAt(0))
        // Converts 8 dp to pixels for the device density before it is used as the elevation.
        cardElevation = context.dpToPx(8f)
    }

    fun render(displayModel: DispensaryDisplayModel) {
        RemoteImageLoader.load(
            imageView = viewBinding.logoImage,
            request = RemoteImageLoaderRequest(
                url = displayModel.logoImageUrl,
                placeholderResId = R.drawable.icon_placeholder,
                params = ImageCdnParams(
                    roundedCorners = true,
                ),
            ),
        )

        viewBinding.advertisementFlag.isVisible = displayModel.showAdIndicator
        viewBinding.storeName.text = displayModel.name
        viewBinding.licenseLabel.text = displayModel.licenseLabel

        // A missing rating or review count falls back to zero; for example, a null starRating
        // shows 0.0 stars.
        viewBinding.ratingView.setRating((displayModel.dispensary.starRating ?: 0.0).toFloat())
        viewBinding.ratingView.setReviewCount((displayModel.dispensary.numberOfReviews ?: 0).toLong())

        viewBinding.orderingCapabilitiesView.orderingCapability = displayModel.orderingCapability
        viewBinding.orderingCapabilitiesView.showPickupFlag = displayModel.showPickupFlag
        viewBinding.orderingCapabilitiesView.showDeliveryFlag = displayModel.showDeliveryFlag

        viewBinding.openStatus.text = displayModel.openStatusString
        viewBinding.distance.text = displayModel.distance()
        // The distance text is set even when it is hidden; only its visibility follows
        // showDistance.
        viewBinding.distance.isVisible = displayModel.showDistance
    }
}
