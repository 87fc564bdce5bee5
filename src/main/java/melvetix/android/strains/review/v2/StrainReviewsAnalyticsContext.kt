/*
 * Logs review screen events under the strain_reviews screen name: one open event and two tap
 * events, each sent through the AnalyticsContext helpers with the supplied logging framework.
 */
package melvetix.android.strains.review.v2

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext

@Deprecated("")
class StrainReviewsAnalyticsContext(
    override val loggingFramework: LoggingFramework
) : AnalyticsContext {
  override val screen = "strain_reviews"

  fun logStrainReviewOpen() = logOpen()
  fun logExpandEffectsTap() = logTap("expand_effects")
  fun logWriteReviewCtaTap() = logTap("write_review_cta")
}
