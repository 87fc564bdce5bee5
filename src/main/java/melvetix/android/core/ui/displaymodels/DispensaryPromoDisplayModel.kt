/*
 * Exposes a promotion's image and texts for display, always with a crop-fit CDN image setting. The
 * expiry text takes its ResourceProvider per call rather than storing one. It is empty when the
 * promotion has no end date, and otherwise the formatted date is inserted into the expires-on
 * template.
 */
package melvetix.android.core.ui.displaymodels

import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.toMonthDayYearString
import melvetix.android.core.ui.R
import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.mobile.models.dispensary.DispensaryPromotion

class DispensaryPromoDisplayModel(
  private val promo: DispensaryPromotion
) {

  val imageUrl: String = promo.imageUrl
  val imageCdnParams = ImageCdnParams(
    fit = ImageCdnParams.Fit.CROP
  )
  val title: String = promo.title
  val description: String = promo.details
  val finePrint: String = promo.finePrint

  fun getExpiresOn(resProvider: ResourceProvider): String {
    return promo.endDate
      ?.toMonthDayYearString()
      ?.let { resProvider.getString(R.string.text_expires_on_prefix, it) }
      ?: ""
  }
}
