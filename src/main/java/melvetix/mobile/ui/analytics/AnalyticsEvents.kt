/*
 * Builds the app's named analytics events from feature models such as filters, sorts, search
 * suggestions, strains and menu items. Fixed events are shared vals, and the rest are functions
 * that copy model fields into parameter maps. V1 Tap and Impression events put a "target" key in
 * front of their params, while V2 Outcome events carry their own name with the map unchanged.
 * Callers hand the result to AnalyticsContext.logEvent, which adds the screen before passing it to
 * the client. Nested objects group events by feature.
 */
package melvetix.mobile.ui.analytics

import java.util.Locale

import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.SearchSuggestion
import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.ui.search.DefaultSearchSuggestion
import melvetix.mobile.ui.search.SearchResultTabType
import melvetix.mobile.ui.search.analyticsTarget

object AnalyticsEvents {

    /**
     * A single shared instance is logged as event "tap" with params {"target": "share"}.
     */
    val tapShare = AnalyticsEvent.V1.Tap("share", emptyMap())

    /**
     * Logged as "open" with no params of its own, so after AnalyticsContext it carries only
     * "screen".
     */
    val open = AnalyticsEvent.V1.Open(emptyMap())

    val tapFilter = AnalyticsEvent.V1.Tap("filter", emptyMap())

    /**
     * Uses the same three keys as addQuickFilter, and only the event name differs, so a remove can
     * be matched to its earlier add by group and value.
     */
    fun removeQuickFilter(filterOption: FilterOption) = AnalyticsEvent.V2.Outcome(
        "remove_quick_filter",
        mapOf(
            "filter_group" to filterOption.groupId,
            "filter_value" to filterOption.value,
            "filter_title" to filterOption.title,
        )
    )

    fun addQuickFilter(filterOption: FilterOption) = AnalyticsEvent.V2.Outcome(
        "add_quick_filter",
        mapOf(
            "filter_group" to filterOption.groupId,
            "filter_value" to filterOption.value,
            "filter_title" to filterOption.title,
        )
    )

    /**
     * Keys here are "group_id" and "group_title", not the "filter_group" key used by the add and
     * remove events.
     */
    fun tapQuickFilterGroup(filterGroup: FilterGroup) = AnalyticsEvent.V2.Outcome(
        "tap_quick_filter_group",
        mapOf(
            "group_id" to filterGroup.id,
            "group_title" to filterGroup.title,
        ),
    )

    val tapSort = AnalyticsEvent.V1.Tap("sort", emptyMap())

    /**
     * Only the sort's label is sent, so two sorts with the same label cannot be told apart.
     */
    fun applySort(sort: Sort) = AnalyticsEvent.V2.Outcome(
        "apply_sort",
        mapOf(
            "sort_label" to sort.label
        )
    )

    object DispensaryReview {
        // Both review outcomes key on the slug; success adds the numeric review id, and error adds
        // the message text.
        fun submitSuccess(dispensarySlug: String, reviewId: Long) = AnalyticsEvent.V2.Outcome(
            "dispensary_review_success",
            mapOf(
                "dispensary_slug" to dispensarySlug,
                "review_id" to reviewId,
            )
        )

        fun submitError(dispensarySlug: String, message: String) = AnalyticsEvent.V2.Outcome(
            "dispensary_review_error",
            mapOf(
                "dispensary_slug" to dispensarySlug,
                "message" to message,
            )
        )
    }

    object Search {
        /** The "view matching products" link under a dispensary's menu-item search carousel. */
        fun tapViewMatchingProducts(dispensary: Dispensary, query: String) = AnalyticsEvent.V1.Tap(
            target = "view_matching_products",
            params = mapOf("dispensary_id" to dispensary.id, "query" to query),
        )

        /** The dispensary header above a menu-item search carousel. */
        fun tapProductCarouselHeader(dispensary: Dispensary) = AnalyticsEvent.V1.Tap(
            target = "product_carousel_header",
            params = mapOf("dispensary_id" to dispensary.id),
        )

        /**
         * The target comes from the suggestion's analyticsTarget and no params are added, so the
         * event is just {"target": that value}.
         */
        fun defaultSuggestionTap(suggestion: DefaultSearchSuggestion) =
            AnalyticsEvent.V1.Tap(suggestion.analyticsTarget, emptyMap())

        fun autocomplete(query: String) = AnalyticsEvent.V2.Outcome("search_autocomplete", mapOf(
            "query" to query
        ))

        /**
         * Position is sent as passed, so the caller decides whether it counts from zero or one.
         */
        fun autocompleteResultTap(
            query: String,
            position: Int,
            suggestion: SearchSuggestion,
        ): AnalyticsEvent.V1.Tap {
            val additionalProperties = buildMap<String, Any> {
                this["query"] = query
                this["position"] = position
                this["item_type"] = suggestion.type.value
                this["title"] = suggestion.title
                // An empty slug is left out rather than sent as an empty string.
                if (suggestion.slug.isNotEmpty()) {
                    this["slug"] = suggestion.slug
                }

                // The id is sent only when positive; a suggestion with id 0 and an empty slug
                // yields target, query, position, item_type and title only.
                if (suggestion.id > 0L) {
                    this["id"] = suggestion.id
                }
            }

            return AnalyticsEvent.V1.Tap("autocomplete_result", additionalProperties)
        }

        fun searchSubmitted(query: String) = AnalyticsEvent.V2.Outcome("search", mapOf(
            "query" to query,
        ))

        /**
         * Each flag is sent as its own boolean key next to the total count, so a query can report
         * results with only some flags true.
         */
        fun searchCompleted(
            query: String,
            resultCount: Int,
            hasProductResults: Boolean,
            hasDispensaryResults: Boolean,
            hasStrainResults: Boolean,
            hasNewsResults: Boolean,
            hasBrandResults: Boolean
        ) = AnalyticsEvent.V2.Outcome("search_completed", mapOf(
            "query" to query,
            "result_count" to resultCount,
            "has_product_results" to hasProductResults,
            "has_dispensary_results" to hasDispensaryResults,
            "has_strain_results" to hasStrainResults,
            "has_news_results" to hasNewsResults,
            "has_brand_results" to hasBrandResults
        ))

        /**
         * The tab title is lowercased with Locale.ROOT, so the value does not change with the
         * device's language settings.
         */
        fun resultsTabTap(query: String, type: SearchResultTabType) = AnalyticsEvent.V2.Outcome(
            name = "tap_search_results_tab",
            _params = mapOf(
                "query" to query,
                "tab" to type.getPluralTitle(false).lowercase(Locale.ROOT)
            )
        )

        /**
         * Logged as "impression" with target "search_results_item" in front of the same map that
         * resultsItemTap sends.
         */
        fun resultsItemImpression(data: SearchResultsItemAnalyticsData) =
            AnalyticsEvent.V1.Impression("search_results_item", data.toMap())

        /**
         * Logged as an Outcome named "tap_search_results_item", with no "target" key added to the
         * item map.
         */
        fun resultsItemTap(data: SearchResultsItemAnalyticsData): AnalyticsEvent.V2.Outcome {
            return AnalyticsEvent.V2.Outcome(
                name = "tap_search_results_item",
                _params = data.toMap()
            )
        }
    }

    object StrainList {
        val tapReadMore = AnalyticsEvent.V1.Tap("read_more", emptyMap())
    }

    fun tapStrain(strain: Strain) = AnalyticsEvent.V1.Tap(
        target = "strain",
        params = mapOf(
            "id" to strain.id,
        ),
    )

    /** Sends only the menu item id under target 'menu_item', like tapStrain. */
    fun tapMenuItem(menuItem: MenuItem) = AnalyticsEvent.V1.Tap(
        target = "menu_item",
        params = mapOf(
            "id" to menuItem.id,
        ),
    )

    /**
     * Carries the same id param as tapStrain but is logged under the event name "impression".
     */
    fun strainImpression(strain: Strain) = AnalyticsEvent.V1.Impression(
        target = "strain",
        params = mapOf(
            "id" to strain.id,
        ),
    )
}
