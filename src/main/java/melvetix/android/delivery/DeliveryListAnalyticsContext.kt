/*
 * Turns delivery list UI events into analytics calls for the screen "delivery". Each method names
 * the element through logImpression or logTap, and the dispensary events also pass the
 * dispensary's toData() form.
 */
package melvetix.android.delivery

import javax.inject.Inject
import melvetix.android.core.FragmentSingleton
import melvetix.android.core.model.dispensary.toData
import melvetix.android.core.model.finder.FinderSortOption
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.mobile.models.dispensary.Dispensary

@Deprecated("Deprecated analytics context")
@FragmentSingleton
class DeliveryListAnalyticsContext @Inject constructor(
	override val loggingFramework: LoggingFramework,
) : AnalyticsContext {
	override val screen: String = "delivery"

	fun logEmptyViewImpression() =
		logImpression("empty_state")

	fun logErrorViewImpression() =
		logImpression("error_state")

	fun logRetryTap() =
		logTap("error_state_retry")

	fun logBrowseRetailersTap() =
		logTap("browse_retailers_empty_state")

	fun logSortTap() =
		logTap("sort")

	/**
	 * Hyphens in the sort value become underscores, so a value "x-y" is logged as "sort_by_x_y".
	 */
	fun logApplySortTap(sort: FinderSortOption) =
		logTap("sort_by_${sort.value.replace("-", "_")}")

	fun logDispensaryTap(dispensary: Dispensary) =
		logTap("dispensary_card", dispensary.toData())

	fun logDispensaryCardImpression(dispensary: Dispensary) =
		logImpression("dispensary_card", dispensary.toData())
}
