/*
 * Gives DealCardViewV2 one set of view references whichever layout was inflated, so render
 * addresses both card styles alike; render skips categoriesLabel when it is null.
 */
package melvetix.android.ui.deals.card

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.ui.botanic.BotanicTagView

internal interface DealCardViewV2ViewBinding {
  val discountHeader: View
  val discountLabel: TextView
  val categoriesLabel: TextView?
  val imageView: RemoteImageView
  val titleLabel: TextView
  val availableNowTag: BotanicTagView
  val favoriteButton: ImageButton
  val distanceLabel: TextView
  val availableLocationLabel: TextView
  val availableWeekdaysLabel: TextView
}
