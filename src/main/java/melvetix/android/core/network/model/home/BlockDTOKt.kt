/*
 * Maps any home block to a HomeSection: it normalises the CTA text, picks primary and secondary
 * CTAs by block subtype, and chooses the content conversion per subtype.
 */
package melvetix.android.core.network.model.home

import melvetix.android.core.model.home.HomeSection
import melvetix.android.core.model.home.SectionType
import melvetix.android.core.network.model.video.toVideo

fun BlockDTO<*>.toHomeSection(): HomeSection<*> {
    // Lowercases the text and then capitalises its first character, e.g. "SEE ALL DEALS" becomes
    // "See all deals"; null link text yields an empty string.
    val ctaText = this.expansionLinkText?.lowercase()?.replaceFirstChar { c: Char ->
        if (c.isLowerCase()) c.titlecase() else c.toString()
    }.orEmpty()
    val ctaUrl = this.expansionLinkUrl.orEmpty()
    // Deals and strain explorer blocks get a fixed secondary CTA; strain explorer moves its link there.
    val primaryCtaText = if (this is StrainExplorerBlockDTO) "" else ctaText
    val primaryCtaUrl = when (this) {
        is DealsBlockDTO -> "melvetix://deals"
        is StrainExplorerBlockDTO -> ""
        else -> ctaUrl
    }
    val finalCtaText = when (this) {
        is DealsBlockDTO -> "Saved deals"
        is StrainExplorerBlockDTO -> "Explore strains"
        else -> ""
    }
    val finalCtaUrl = when (this) {
        is DealsBlockDTO -> "melvetix://my-deals"
        is StrainExplorerBlockDTO -> ctaUrl
        else -> ""
    }
    val finalCtaType = when (this) {
        is DealsBlockDTO -> "saved_deals"
        is StrainExplorerBlockDTO -> "explore_strains"
        else -> ""
    }
    // Falls back to a placeholder when the feed, its default params or the analytics_type entry is
    // null.
    val analyticsType =
        this.feed?.defaultParams?.get("analytics_type") as String? ?: "unknown_analytics_type"
    val sectionType = this.blockType?.toSectionType() ?: SectionType.UNKNOWN
    // A block type not listed here yields an empty content list, whatever its feed holds.
    val content: List<Any> = when (this) {
        is DealsBlockDTO -> toDealsNearYou()
        is DispensaryFinderBlockDTO -> toFeaturedDispensaries()
        is MobileFeaturedBlockDTO -> toMobileFeatured()
        is NearbyPickupBlockDTO -> toPickupNearYou()
        is NewsBlockDTO -> toNewsAndCulture()
        is StrainExplorerBlockDTO -> toPopularStrains()
        is VideoPlaylistBlockDTO -> this.feed?.items?.map { it.toVideo() }.orEmpty()
        else -> emptyList<Any>()
    }
    val titleText = this.title ?: ""
    // Arguments are positional and most are strings, so reordering them would mismatch fields
    // without a compile error.
    return HomeSection(
        titleText,
        primaryCtaText,
        primaryCtaUrl,
        analyticsType,
        sectionType,
        content,
        finalCtaText,
        finalCtaUrl,
        finalCtaType,
    )
}
