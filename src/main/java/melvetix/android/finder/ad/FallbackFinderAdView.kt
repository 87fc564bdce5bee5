/*
 * Shows a dispensary's logo, name, star rating and review count in place of an image banner ad.
 * The layout is inflated and attached to this FrameLayout once, at construction. render only
 * rebinds its views from the display model.
 */
package melvetix.android.finder.ad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import melvetix.android.core.ext.layoutInflater
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.core.ui.image.load
import melvetix.android.finder.R
import melvetix.android.finder.databinding.FallbackFinderAdViewBinding

/**
 * Renders a fallback experience when there is no ad.
 */
internal class FallbackFinderAdView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  private val viewBinding = FallbackFinderAdViewBinding.inflate(context.layoutInflater, this, true)

  fun render(displayModel: DispensaryDisplayModel) {
    with(viewBinding) {
      // A missing logo URL is passed on empty, and the placeholder drawable is used as the
      // fallback image.
      logo.load(
        request = RemoteImageLoaderRequest(
          url = displayModel.logoImageUrl.orEmpty(),
          fallbackDrawable = R.drawable.icon_placeholder,
        )
      )
      dispensaryName.text = displayModel.name
      // A missing star rating or review count is shown as zero.
      ratingView.setRating((displayModel.dispensary.starRating ?: 0.0).toFloat())
      ratingView.setReviewCount(displayModel.dispensary.numberOfReviews?.toLong() ?: 0L)
    }
  }
}
