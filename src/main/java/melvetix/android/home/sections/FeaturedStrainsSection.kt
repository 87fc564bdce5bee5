/*
 * Renders the home-screen strain section as a carousel with a fixed description subtitle and an
 * explore button below it. Items are keyed by strain slug. Each card's click runs the
 * carousel-supplied handler before onStrainClick receives that card's strain. The footer button
 * logs its own tap through the analytics context, tagged with the section's analyticsKey, before
 * calling onExploreClick.
 */
package melvetix.android.home.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import melvetix.android.core.model.home.HomeSection
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.home.HomeScreenAnalyticsPayloads
import melvetix.android.home.R
import melvetix.android.ui.strain.ComposeStrainCard
import melvetix.android.ui.strain.ComposeStrainCardViewModel
import melvetix.android.ui.strain.StrainCardOrientation
import melvetix.mobile.models.strain.Strain

@Composable
fun FeaturedStrainsSection(
    section: HomeSection<ComposeStrainCardViewModel>,
    context: AnalyticsContext,
    onStrainClick: (Strain) -> Unit,
    onExploreClick: () -> Unit
) {
    HomeScreenCarouselSection(
        section = section,
        subtitle = stringResource(R.string.home_strain_section_text_description),
        context = context,
        itemKey = { _, item -> item.strain.slug },
        cardAnalytics = { item ->
            val map = mutableMapOf<String, Any>("slug" to item.strain.slug)
            // The id is only reported when the strain has one
            if (item.strain.id != 0L) map["id"] = item.strain.id
            map
        },
        card = { item, onClick ->
            ComposeStrainCard(
                model = item,
                orientation = StrainCardOrientation.VERTICAL,
                onClick = { onClick(); onStrainClick(item.strain) }
            )
        },
        footer = {
            HomescreenCtaButton(
                stringResource(R.string.homescreen_strain_carousel_cta),
                onClick = {
                    context.logTap(HomeScreenAnalyticsPayloads.exploreStrainsCtaAnalyticsPayload(section.analyticsKey))
                    onExploreClick()
                }
            )
        }
    )
}
