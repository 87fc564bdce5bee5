/*
 * Builds analytics payloads for home screen interactions, each a target name plus a data map. Card
 * payloads extend the caller's data, while button payloads hold only the section.
 */
package melvetix.android.home

import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2

object HomeScreenAnalyticsPayloads {
    fun cardAnalyticsPayload(
        position: Int,
        sectionAnalyticsType: String,
        data: Map<String, Any>
    ): AnalyticsPayloadV2 {
        return AnalyticsPayloadV2(
            target = "home_card",
            data = data.toMutableMap().apply {
                this["type"] = sectionAnalyticsType
                this["kpi_position"] = position
            }
        )
    }

    /**
     * The more, saved deals and explore strains payloads share this shape and differ only in
     * target.
     */
    fun moreButtonAnalyticsPayload(sectionAnalyticsType: String): AnalyticsPayloadV2 {
        return AnalyticsPayloadV2(
            target = "more_button",
            data = mutableMapOf(
                "section" to sectionAnalyticsType,
            ),
        )
    }

    fun savedDealsCtaAnalyticsPayload(sectionAnalyticsType: String): AnalyticsPayloadV2 {
        return AnalyticsPayloadV2(
            target = "saved_deals",
            data = mutableMapOf(
                "section" to sectionAnalyticsType
            )
        )
    }

    fun exploreStrainsCtaAnalyticsPayload(sectionAnalyticsType: String): AnalyticsPayloadV2 {
        return AnalyticsPayloadV2(
            target = "explore_strains",
            data = mutableMapOf(
                "section" to sectionAnalyticsType
            )
        )
    }
}
