/*
 * Defines the events a deals screen can emit. Every event except RetryTap also implements
 * BaseEvent and carries an analytics payload with a fixed name, and deal taps and category filters
 * add extra properties.
 */
package melvetix.android.deals.v3

import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.android.ui.deals.compose.DealCardViewModel

sealed class DealsScreenEvent {
    object RetryTap : DealsScreenEvent()
    data class DealTap(val viewModel: DealCardViewModel<*>) : DealsScreenEvent(), BaseEvent {
        /**
         * The payload is built once, when the event is created. It uses the card's analytics data
         * with null values removed, copied into a mutable map.
         */
        override val analyticsPayload = AnalyticsPayloadV2("deal", (viewModel.dealAnalyticsData.filterValues { it != null } as Map<String, Any>).toMutableMap())
    }
    object BrowseDealsTap : DealsScreenEvent(), BaseEvent {
        override val analyticsPayload = AnalyticsPayloadV2("browse_deals")
    }

    object ExploreNearbyMenusTap : DealsScreenEvent(), BaseEvent {
        override val analyticsPayload = AnalyticsPayloadV2("explore_nearby")
    }

    data class SelectCategoryFilter(val category: String) : DealsScreenEvent(), BaseEvent {
        override val analyticsPayload = AnalyticsPayloadV2("filter", mutableMapOf(
            "type" to "categories",
            "value" to category
        ))
    }
}
