/*
 * Immutable card model with a default for every field, so Card() serves as the NONE placeholder.
 * The rating defaults to the NO_RATING sentinel and the load state starts at LoadState.Init.
 */
package melvetix.android.core.model.block

import android.graphics.Color
import melvetix.android.state.LoadState

data class Card(
  val id: String = "",
  val title: String = "",
  val subtitle: String = "",
  val rating: Double = NO_RATING,
  val ratingCount: Long = 0,
  val ratingSuffix: String = "",
  val badgeImageUrl: String = "",
  val badgeImageResId: Int = -1,
  val badgeText: String = "",
  val badgeColor: Int = 0,
  val specialDescriptor: String = "",
  val specialDescriptorColor: Int = Color.BLACK,
  val descriptor: String = "",
  val heroImage: String = "",
  val loadState: LoadState = LoadState.Init,
  val isAd: Boolean = false,
  val actionUrl: String = "",
  val heroImageTintColor: Int = 0,
  val backgroundImageUrl: String = "",
  val foregroundImageUrl: String = "",
  val analyticsPayload: Map<String, Any> = emptyMap()
) {
  companion object {
    /**
     * Data class equality is structural, so any card built entirely from default values equals
     * NONE.
     */
    val NONE = Card()
  }
}

/**
 * Sentinel -1.0 that Card.rating holds when no rating was supplied.
 */
const val NO_RATING = -1.0
