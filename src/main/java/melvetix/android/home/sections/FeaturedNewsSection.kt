/*
 * Renders a home-screen section of articles as a carousel. It hands HomeScreenCarouselSection the
 * section, a key per item taken from its link, an analytics map with slug and id, and a card
 * builder. Each card's click runs the carousel-supplied handler first, then onArticleClick. The
 * more action passes the whole section to onSeeAll.
 */
package melvetix.android.home.sections

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import melvetix.android.core.model.articles.Article
import melvetix.android.core.model.home.HomeSection
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.ui.article.ArticleCard

@Composable
fun FeaturedNewsSection(
    section: HomeSection<Article>,
    context: AnalyticsContext,
    onArticleClick: (Article) -> Unit,
    onSeeAll: (HomeSection<Article>) -> Unit
) {
    HomeScreenCarouselSection(
        section = section,
        context = context,
        itemKey = { _, item -> item.link },
        cardAnalytics = { article -> mapOf("slug" to article.slug, "id" to article.id) },
        card = { item, onClick ->
            ArticleCard(
                article = item,
                modifier = Modifier.size(width = 238.dp, height = 356.dp),
                onClick = { onClick(); onArticleClick(item) }
            )
        },
        onMoreClick = { onSeeAll(section) }
    )
}
