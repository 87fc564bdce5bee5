package melvetix.android.ui.strain.review

import androidx.annotation.DrawableRes

/**
 * MVVM view model for generating strings and icon resource IDs for
 * flavor and feeling traits in reviews for a strain.
 */
class StrainTraitViewModel(
  val name: String,
  @DrawableRes val icon: Int?
)
