/*
 * Holds the text for one dispensary card, its optional click event and its analytics payload. Each
 * show flag is true only when its string has a non-whitespace character, so the empty defaults
 * keep that view hidden.
 */
package melvetix.android.dispensary.common

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel

data class DispensaryCardVM(
    val title: String = "",
    val description: String = "",
    val date: String = "",
    val footerText: String = "",
    val clickEvent: Any? = null,
    override val analyticsPayload: AnalyticsPayloadV2
) : MappingModel<DispensaryCardVM>, AnalyticalVM {

  val showTitle: Boolean
    get() { return title.isNotBlank() }

  val showDescription: Boolean
    get() { return description.isNotBlank() }

  val showDate: Boolean
    get() { return date.isNotBlank() }

  val showFooterText: Boolean
    get() { return footerText.isNotBlank() }
}
