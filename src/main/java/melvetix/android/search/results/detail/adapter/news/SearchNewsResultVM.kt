/*
 * Turns an Article into the display values and analytics payload the news result row binds,
 * computing each one once at construction.
 */
package melvetix.android.search.results.detail.adapter.news

import melvetix.android.core.model.search.toData
import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.Article

class SearchNewsResultVM(
    val searchResult: Article
) : MappingModel<SearchNewsResultVM>, AnalyticalVM {
    override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2(
        target = "search_item_tap",
        data = searchResult.toData().toMutableMap()
    )
    /**
     * Null article fields fall back to an empty string, so the row never binds null. A null title,
     * for example, shows as blank text.
     */
    val imageUrl: String = searchResult.imageUrl.orEmpty()
    val title: String = searchResult.title.orEmpty()
    /**
     * True only when the author is non-null and non-empty. A whitespace-only author still counts
     * as visible, unlike the blank check on the product brand.
     */
    val authorVisibility: Boolean = !searchResult.author.isNullOrEmpty()
    val snippet: String = searchResult.text.orEmpty()
}
