/*
 * Builds and logs analytics events for the review screen. Each event carries the screen name plus
 * the current strain slug and id, read from the shared store at the moment of logging. A save
 * success adds the review id and a save failure adds the error message, each to a copy of those
 * extras. Rating and text validation failures both go through one helper that logs a
 * validation_error event with the matching target.
 */
package melvetix.android.strains.review.compose

import javax.inject.Inject
import melvetix.android.core.ActivitySingleton
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.mobile.models.strain.StrainReview

private const val KEY_STRAIN_SLUG = "strain_slug"
private const val KEY_STRAIN_ID = "strain_id"
private const val KEY_REVIEW_ID = "review_id"
private const val KEY_MESSAGE = "message"

private const val TARGET_TEXT = "text"
private const val TARGET_RATING = "rating"
private const val TARGET_SAVE = "save"

private const val TARGET_VALIDATION_ERROR = "validation_error"

@Deprecated("Deprecated")
@ActivitySingleton
class ComposeStrainReviewAnalyticsContext @Inject constructor(
  private val store: ComposeStrainReviewStore,
  override val loggingFramework: LoggingFramework
) : AnalyticsContext {

  override val screen = "compose_strain_review"

  /**
   * Read anew on each call, so an event reflects whatever strain is in the store state when it is
   * logged.
   */
  override fun extras() = mapOf(
      KEY_STRAIN_SLUG to store.state.strain.slug,
      KEY_STRAIN_ID to store.state.strain.id
  )

  fun logSaveReviewSuccess(review: StrainReview) {
    // extras() returns a read-only map, so a mutable copy receives the extra key.
    val data = extras().toMutableMap().apply {
      put(KEY_REVIEW_ID, review.id)
    }
    loggingFramework.logEvent(createSuccessEvent(TARGET_SAVE, data))
  }

  fun logSaveReviewError(error: Throwable) {
    val data = extras().toMutableMap().apply {
      // A Throwable with a null message is logged as an empty string, because map values must be
      // non-null.
      put(KEY_MESSAGE, error.message ?: "")
    }
    loggingFramework.logEvent(createErrorEvent(TARGET_SAVE, data))
  }

  fun logRatingValidationError() {
    logValidationError(TARGET_RATING)
  }

  fun logTextValidationError() {
    logValidationError(TARGET_TEXT)
  }

  private fun logValidationError(target: String) {
    loggingFramework.logEvent(createValidationEvent(target, extras()))
  }

  private fun createErrorEvent(target: String, data: Map<String, Any> = emptyMap()): LogEvent =
      LogEvent.create("error", screen, target, data)

  private fun createSuccessEvent(target: String, data: Map<String, Any> = emptyMap()): LogEvent =
      LogEvent.create("success", screen, target, data)

  /**
   * Here the constant is the event kind, not a target; the rating or text target is passed in
   * separately.
   */
  private fun createValidationEvent(target: String, data: Map<String, Any> = emptyMap()): LogEvent =
      LogEvent.create(TARGET_VALIDATION_ERROR, screen, target, data)

}
