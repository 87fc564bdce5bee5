/*
 * Deprecated sealed event carrying a content link and an analytics payload; CardVH emits
 * CardActionClickEvent when a card is tapped.
 */
package melvetix.android.core.ui.block.card

import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent

@Deprecated("ActionClickEvent is deprecated")
sealed class ActionClickEvent(
    val contentLink: String,
    override val analyticsPayload: AnalyticsPayloadV2
) : BaseEvent {

    class CardActionClickEvent(contentLink: String, analyticsPayload: AnalyticsPayloadV2) :
        ActionClickEvent(contentLink, analyticsPayload)
}
