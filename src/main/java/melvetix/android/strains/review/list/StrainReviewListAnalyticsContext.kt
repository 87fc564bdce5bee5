/*
 * Reports the strain review list screen name, and builds analytics extras from the strain
 * currently held in the injected store.
 */
package melvetix.android.strains.review.list

import kotlin.collections.mapOf
import melvetix.android.core.FragmentSingleton
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.strains.review.list.grox.StrainReviewListStore

private const val KEY_STRAIN_ID = "strain_id"

private const val KEY_STRAIN_SLUG = "strain_slug"

@Deprecated("AnalyticsContextV2 api does not use Context classes")
@FragmentSingleton
class StrainReviewListAnalyticsContext(
    private val store: StrainReviewListStore,
    override val loggingFramework: LoggingFramework
) : AnalyticsContext {

    override val screen: String = "strain_review_list"

    /**
     * Reads store.state on every call, so the extras follow the latest strain; before one is set
     * they come from the default Strain.NONE.
     */
    override fun extras(): Map<String, Any> {
        return mapOf(
            KEY_STRAIN_ID to store.state.strain.id,
            KEY_STRAIN_SLUG to store.state.strain.slug
        )
    }
}
