/*
 * Renders a rating row: the rating number with one decimal, a five-star bar, and the review count
 * in parentheses, optionally in link style. ComposeBotanicRatingView turns the rating into a Float
 * for BotanicRatingBar, which gives each star its own fill fraction. Each star draws the empty
 * icon, then the filled icon clipped to that fraction of its width.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min
import melvetix.android.core.ext.toFormattedString
import melvetix.android.ui.botanic.R

@Composable
fun ComposeBotanicRatingView(
  modifier: Modifier = Modifier,
  rating: Double,
  reviewCount: Long,
  size: Botanic.FontSize = Botanic.FontSize.XSmall,
  starSize: Dp = 12.dp,
  showLink: Boolean = false,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    BotanicText(
      text = rating.toFormattedString(1),
      fontSize = size,
    )
    BotanicRatingBar(
      rating = rating.toFloat(),
      starSize = starSize
    )
    BotanicText(
      string = buildAnnotatedString {
        append("(")

        if (showLink) {
          // Only the count digits take the link style; the parentheses stay plain.
          withStyle(SpanStyles.link()) {
            append(reviewCount.toString())
          }
        } else {
          append(reviewCount.toString())
        }

        append(")")
      },
      fontSize = size
    )
  }
}

@Composable
fun BotanicRatingBar(
  rating: Float,
  starSize: Dp,
) {
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    for (star in 0 until 5) {
      // Clamps what is left of the rating for this star into 0..1, so ratings below 0 or above 5
      // still draw. For rating 3.4, stars 0 to 2 get 1, star 3 gets 0.4 and star 4 gets 0.
      val fill = min(max(0f, rating - star), 1f)
      BotanicRatingBarStar(starSize = starSize, fraction = fill)
    }
  }
}

@Composable
private fun BotanicRatingBarStar(
  starSize: Dp,
  fraction: Float = 0f,
) {
  val emptyImage = ImageVector.vectorResource(R.drawable.ic_star_empty_no_padding)
  val filledImage = ImageVector.vectorResource(R.drawable.ic_star_filled_no_padding)
  val emptyPainter = rememberVectorPainter(image = emptyImage)
  val filledPainter = rememberVectorPainter(image = filledImage)

  Canvas(
    modifier = Modifier
      .size(starSize)
      .padding(1.5.dp),
  ) {
    // The empty star is drawn first so the clipped filled star covers its left part.
    with(emptyPainter) {
      draw(size)
    }
    // Draw the filled star only over the filled fraction of the width
    clipRect(right = size.width - size.width * (1f - fraction), clipOp = ClipOp.Intersect) {
      with(filledPainter) {
        draw(size)
      }
    }
  }
}
