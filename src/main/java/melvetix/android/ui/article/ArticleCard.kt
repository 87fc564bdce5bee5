/*
 * Lays out an article as a clickable card with a remote thumbnail on top, then a padded block of
 * category tags, the title, the author and, when it is known, the date. The caller's ratio sets
 * the thumbnail's shape, and two previews render the card at fixed sizes, one with each ratio.
 */
package melvetix.android.ui.article

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import melvetix.android.core.ext.toMonthDayYearString
import melvetix.android.core.model.articles.Article
import melvetix.android.core.model.zonedDateTimeEpoch
import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.BotanicTag
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.RemoteImage

/**
 * Taps anywhere on the card go to onClick, and modifier is applied to the outer card, so callers
 * size the card through it.
 */
@Composable
fun ArticleCard(
  modifier: Modifier = Modifier,
  article: Article,
  ratio: ArticleCardImageRatio = ArticleCardImageRatio.Standard,
  onClick: () -> Unit,
) {
  BotanicCard(
    modifier = modifier,
    onClick = onClick,
  ) {
    Column {
      // aspectRatio reads ratio.value as width divided by height, so the image's height follows
      // the card's width. The CDN request asks for a cropped image to fill that shape.
      RemoteImage(
        modifier = Modifier.aspectRatio(ratio.value),
        request = RemoteImageLoaderRequest(
          url = article.thumbnail,
          params = ImageCdnParams(
            fit = ImageCdnParams.Fit.CROP,
          ),
        ),
      )
      Column(
        modifier = Modifier.padding(12.dp),
      ) {
        Row(
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          modifier = Modifier.padding(bottom = 8.dp),
        ) {
          // One tag per category, in list order and spaced 4dp apart. An empty list still leaves
          // the row's 8dp bottom padding.
          for (category in article.categories) {
            BotanicTag(category)
          }
        }
        BotanicText(
          text = article.title,
          fontWeight = FontWeight.W600,
          maxLines = 3,
        )
        // When the card's height is bounded, the weighted spacer takes the leftover space, so the
        // author and date sit at the bottom of the card.
        Spacer(Modifier.weight(1f))
        BotanicText(
          text = article.author,
        )
        // The epoch date stands in for a missing date
        if (article.date != zonedDateTimeEpoch) {
          BotanicText(
            modifier = Modifier.padding(top = 2.dp),
            text = article.date.toMonthDayYearString(),
            fontSize = Botanic.FontSize.XSmall,
          )
        }
      }
    }
  }
}

@Preview
@Composable
fun ArticleCardStandardPreview() {
  ArticleCard(
    modifier = Modifier.size(238.dp, 356.dp),
    article = Article(
      title = "How to pick the right strain for you",
      author = "Jane Doe",
      categories = listOf("Guides", "Strains"),
      date = ZonedDateTime.parse("2026-07-28T00:00:00Z"),
    ),
    ratio = ArticleCardImageRatio.Standard,
    onClick = {},
  )
}

@Preview
@Composable
fun ArticleCardWidePreview() {
  // Uses the same article as the standard preview, but with a wider card and the Wide ratio, to
  // show the layout with the other image shape.
  ArticleCard(
    modifier = Modifier.size(343.dp, 345.dp),
    article = Article(
      title = "How to pick the right strain for you",
      author = "Jane Doe",
      categories = listOf("Guides", "Strains"),
      date = ZonedDateTime.parse("2026-07-28T00:00:00Z"),
    ),
    ratio = ArticleCardImageRatio.Wide,
    onClick = {},
  )
}
