/*
 * Renders one article as a fixed-size clickable card for the home news list: a cropped remote
 * thumbnail on top, then a padded column with the category tags, the title, and at the bottom the
 * author and an optional publish date. All content comes from the passed Article, and the card's
 * only interaction is the onClick callback.
 */
package melvetix.android.home.adapter.news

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
import androidx.compose.ui.unit.dp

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

@Composable
fun ComposeHomeNewsCard(
    modifier: Modifier = Modifier,
    article: Article,
    onClick: () -> Unit
) {
    // The fixed 238 by 356 dp size comes first and the caller's modifier is chained after it with
    // then, so anything the caller adds is applied on top of that size.
    BotanicCard(
        onClick = onClick,
        modifier = Modifier.size(238.dp, 356.dp).then(modifier)
    ) {
        Column {
            RemoteImage(
                request = article.thumbnail.let {
                    RemoteImageLoaderRequest(
                        it,
                        params = ImageCdnParams(fit = ImageCdnParams.Fit.CROP)
                    )
                },
                modifier = Modifier.aspectRatio(1.4906832f)
            )
            Column(modifier = Modifier.padding(12.dp)) {
                Row(
                    modifier = Modifier.padding(bottom = 8.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // One tag is drawn per category, in list order; with no categories the row
                    // stays empty but keeps its bottom padding.
                    article.categories.forEach {
                        BotanicTag(text = it)
                    }
                }
                BotanicText(
                    text = article.title,
                    fontWeight = FontWeight.W600,
                    maxLines = 3
                )
                // The weighted spacer takes whatever height the fixed-size card leaves over, which
                // pushes the author and date down to the bottom edge.
                Spacer(modifier = Modifier.weight(1f))
                BotanicText(text = article.author)
                // The epoch date marks an article without a known publish date
                if (article.date != zonedDateTimeEpoch) {
                    BotanicText(
                        text = article.date.toMonthDayYearString(),
                        fontSize = Botanic.FontSize.XSmall,
                        modifier = Modifier.padding(top = 2.dp)
                    )
                }
            }
        }
    }
}
