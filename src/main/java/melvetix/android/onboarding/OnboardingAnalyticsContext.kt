/*
 * Records onboarding analytics under the screen name "onboarding": an open event, taps on the
 * join, sign-in and skip targets, and impressions of pager imagery. Each method forwards to the
 * AnalyticsContext logging helpers with a fixed target name.
 */
package melvetix.android.onboarding

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.onboarding.pager.PagerItemVM

@Deprecated("")
class OnboardingAnalyticsContext(override val loggingFramework: LoggingFramework) : AnalyticsContext {

  override val screen = "onboarding"

  fun logOnboardingOpen() = logOpen()

  fun logJoinUsTap() = logTap(TARGET_JOIN)

  fun logSignInTap() = logTap(TARGET_SIGN_IN)

  fun logSkipTap() = logTap(TARGET_SKIP)

  /**
   * Each impression carries the page's key and index, so swiping to a page logs which image was
   * shown and at what position.
   */
  fun logImageryImpression(pagerItem: PagerItemVM) {
    logImpression(TARGET_IMAGERY, mapOf(
        KEY_IMAGE to pagerItem.key,
        KEY_POSITION to pagerItem.index
    ))
  }
}

private const val TARGET_JOIN = "join_us"

private const val TARGET_SIGN_IN = "sign_in"

private const val TARGET_SKIP = "skip"

private const val TARGET_IMAGERY = "imagery"

private const val KEY_IMAGE = "image"

private const val KEY_POSITION = "position"
