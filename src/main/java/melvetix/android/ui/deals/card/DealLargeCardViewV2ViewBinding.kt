/*
 * Maps the large layout's generated binding onto the shared view interface, copying each view
 * reference once at construction.
 */
package melvetix.android.ui.deals.card

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.ui.botanic.BotanicTagView
import melvetix.android.ui.deals.databinding.DealCardV2LargeBinding

internal class DealLargeCardViewV2ViewBinding(binding: DealCardV2LargeBinding) :
  DealCardViewV2ViewBinding {
  /**
   * Narrows the header to LinearLayout, though callers using the interface still see only a View.
   */
  override val discountHeader: LinearLayout = binding.dealDiscountHeader
  override val discountLabel: TextView = binding.dealDiscount
  /**
   * This is declared non-null here, so for the large style render always sets the categories text
   * and visibility.
   */
  override val categoriesLabel: TextView = binding.dealCategories
  override val titleLabel: TextView = binding.dealTitle
  override val imageView: RemoteImageView = binding.dealImage
  override val availableNowTag: BotanicTagView = binding.dealAvailableNowTag
  override val availableWeekdaysLabel: TextView = binding.dealAvailableWeekdays
  override val availableLocationLabel: TextView = binding.dealLocation
  override val distanceLabel: TextView = binding.dealDistance
  override val favoriteButton: ImageButton = binding.dealFavoriteButton
}
