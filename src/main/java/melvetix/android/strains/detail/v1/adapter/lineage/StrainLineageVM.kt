/*
 * Holds a strain and its section title as a botanic section model.
 */
package melvetix.android.strains.detail.v1.adapter.lineage

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.botanic.BotanicSectionVM
import melvetix.mobile.models.strain.Strain

data class StrainLineageVM(
	override val title: String,
	val strain: Strain
) : BotanicSectionVM<StrainLineageVM>, AnalyticalVM {
	/**
	 * Every instance reports the fixed "lineage" payload, whatever the strain or title.
	 */
	override val analyticsPayload = AnalyticsPayloadV2("lineage")
}
