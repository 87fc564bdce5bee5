/*
 * Defines the analytics events the global search screen emits, each a BaseEvent that carries an
 * analyticsPayload. The five result-tap events take a ready-made payload from whoever creates
 * them. The suggestion and default-item events build their own payload from the clicked model when
 * they are constructed.
 */
package melvetix.android.search.results.detail.adapter

import melvetix.android.core.model.toAnalyticsData
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.android.search.intro.GlobalSearchDefaultItem
import melvetix.android.search.intro.toData
import melvetix.mobile.models.Article
import melvetix.mobile.models.SearchSuggestion
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.product.Product
import melvetix.mobile.models.strain.Strain

/**
 * Because the class is sealed, all subtypes are declared here, so a when over GlobalSearchEvents
 * can be exhaustive.
 */
sealed class GlobalSearchEvents : BaseEvent {

    /**
     * Each tap event pairs the tapped model with a payload passed in from outside, and nothing
     * here checks that the two describe the same result.
     */
    class NewsResultTapEvent(
        val searchResult: Article,
        override val analyticsPayload: AnalyticsPayloadV2
    ) : GlobalSearchEvents()

    class ProductResultTapEvent(
        val searchResult: Product,
        override val analyticsPayload: AnalyticsPayloadV2
    ) : GlobalSearchEvents()

    class StrainResultTapEvent(
        val searchResult: Strain,
        override val analyticsPayload: AnalyticsPayloadV2
    ) : GlobalSearchEvents()

    class BrandResultTapEvent(
        val searchResult: Brand,
        override val analyticsPayload: AnalyticsPayloadV2
    ) : GlobalSearchEvents()

    class DispensaryResultTapEvent(
        val searchResult: Dispensary,
        override val analyticsPayload: AnalyticsPayloadV2
    ) : GlobalSearchEvents()

    class SuggestionClickEvent(val suggestion: SearchSuggestion) : GlobalSearchEvents() {
        /**
         * The payload is built once, at construction. Null values from toAnalyticsData are dropped
         * first, so the !! in mapValues cannot throw. For example, a map with one non-null and one
         * null entry becomes a one-entry non-null map.
         */
        override val analyticsPayload = AnalyticsPayloadV2(
            target = "suggest_result",
            data = suggestion.toAnalyticsData().filterValues { it != null }.mapValues { it.value!! }.toMutableMap(),
            subscreen = "suggest"
        )
    }

    /**
     * The data map comes straight from item.toData() with no null filtering and is copied into a
     * new mutable map.
     */
    class DefaultItemClickEvent(val item: GlobalSearchDefaultItem) : GlobalSearchEvents() {
        /**
         * Unlike the suggestion event, this one passes no `subscreen`, so it gets whatever the
         * constructor's default is.
         */
        override val analyticsPayload = AnalyticsPayloadV2(
            target = "search_default_item",
            data = item.toData().toMutableMap()
        )
    }
}
