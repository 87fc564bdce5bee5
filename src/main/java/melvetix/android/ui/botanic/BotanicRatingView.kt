/*
 * Shows a numeric rating twice, as text and on a read-only rating bar, plus a review count in
 * parentheses, all inflated from one layout into this FrameLayout. The count can be drawn as plain
 * text or with its number underlined and tinted green.
 */
package melvetix.android.ui.botanic

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import melvetix.android.core.ext.toFormattedString
import melvetix.android.core.ui.BetterRatingBar
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.databinding.BotanicRatingViewBinding

class BotanicRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
  private val viewBinding = BotanicRatingViewBinding.inflate(LayoutInflater.from(context), this, true)

  private val ratingLabel: TextView = viewBinding.botanicRatingViewRating
  private val ratingBar: BetterRatingBar = viewBinding.botanicRatingViewRatingBar
  private val reviewCountLabel: TextView = viewBinding.botanicRatingViewReviewCount

  init {
    // Marks the bar as an indicator so it only displays the value and ignores touch input.
    ratingBar.setIsIndicator(true)
  }

  fun setRating(rating: Float) {
    ratingLabel.text = rating.toFormattedString()
    ratingBar.setRating(rating)
  }

  fun setReviewCount(reviewCount: Long, linkify: Boolean = false) {
    reviewCountLabel.text = getReviewCount(reviewCount, linkify)
  }

  private fun getReviewCount(reviewCount: Long, linkify: Boolean): CharSequence {
    val reviewCountString = "($reviewCount)"
    return if (linkify) {
      // Style only the number, leaving the surrounding parentheses untouched
      SpannableString(reviewCountString).apply {
        // The span end is exclusive, so for "(42)" lastIndex is 3 and the range 1 until 3 covers
        // just "42".
        setSpan(UnderlineSpan(), 1, lastIndex, 0)
        setSpan(ForegroundColorSpan(Botanic.Color.green.toArgb()), 1, lastIndex, 0)
      }
    } else reviewCountString
  }
}
