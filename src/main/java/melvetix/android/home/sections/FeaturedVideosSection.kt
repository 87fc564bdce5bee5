/*
 * Renders a home-screen section of videos as a carousel, keyed by video id, and each card reports
 * its id and title for analytics. A card click runs the carousel-supplied handler, then
 * onVideoClick. The more action passes the whole section to onSeeAll.
 */
package melvetix.android.home.sections

import androidx.compose.runtime.Composable
import melvetix.android.core.model.home.HomeSection
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.home.adapter.video.ComposeHomeVideoCard
import melvetix.mobile.models.Video

@Composable
fun FeaturedVideosSection(
    section: HomeSection<Video>,
    context: AnalyticsContext,
    onVideoClick: (Video) -> Unit,
    onSeeAll: (HomeSection<Video>) -> Unit
) {
    HomeScreenCarouselSection(
        section = section,
        context = context,
        itemKey = { _, item -> item.id },
        cardAnalytics = { video -> mapOf("id" to video.id, "title" to video.title) },
        card = { item, onClick ->
            ComposeHomeVideoCard(
                video = item,
                onClick = { onClick(); onVideoClick(item) }
            )
        },
        onMoreClick = { onSeeAll(section) }
    )
}
