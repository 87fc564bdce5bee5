/*
 * Maps the small V2 deal card layout binding onto the shared deal card view interface, so common
 * card code can fill this layout through the same properties as other card variants. Each view is
 * taken from the binding once, at construction.
 */
package melvetix.android.ui.deals.card

import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.ui.botanic.BotanicTagView
import melvetix.android.ui.deals.databinding.DealCardV2SmallBinding

class DealSmallCardViewV2ViewBinding(
  binding: DealCardV2SmallBinding,
) : DealCardViewV2ViewBinding {

  /**
   * Always null because this layout has no categories view, so code that fills the card must
   * handle its absence.
   */
  override val categoriesLabel: TextView? = null

  override val discountHeader: FrameLayout = binding.dealDiscountHeader

  override val discountLabel: TextView = binding.dealDiscount

  override val titleLabel: TextView = binding.dealTitle

  override val imageView: RemoteImageView = binding.dealImage

  override val availableNowTag: BotanicTagView = binding.dealAvailableNowTag

  override val availableWeekdaysLabel: TextView = binding.dealAvailableWeekdays

  override val availableLocationLabel: TextView = binding.dealLocation

  override val distanceLabel: TextView = binding.dealDistance

  override val favoriteButton: ImageButton = binding.dealFavoriteButton
}
