/*
 * Carries one home block: title, "more" and call-to-action texts with links, an analytics key, a
 * block type and items of any type; ctaAnalyticsTarget has no default and must always be passed.
 */
package melvetix.android.core.model.home

data class HomeSection<T>(
    val title: String = "",
    val moreText: String = "",
    val moreTextLink: String = "",
    val analyticsKey: String = "",
    val blockType: SectionType = SectionType.UNKNOWN,
    val items: List<T> = emptyList(),
    val ctaText: String = "",
    val ctaLink: String = "",
    val ctaAnalyticsTarget: String
)
