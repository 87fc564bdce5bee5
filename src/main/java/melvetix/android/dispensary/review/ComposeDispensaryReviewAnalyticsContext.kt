/*
 * Logs analytics for the compose-dispensary-review screen on top of the shared analytics context.
 * Every event built here carries the dispensary slug, read from the review store's current state.
 * Saving a review is logged as a success or error event with the target "save". A failed rating or
 * text check becomes a validation_error event whose target is "rating" or "text".
 */
package melvetix.android.dispensary.review

import melvetix.android.core.ActivitySingleton
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.dispensary.review.store.DispensaryReviewStore

private const val KEY_DISPENSARY_SLUG = "dispensary_slug"
private const val KEY_REVIEW_ID = "review_id"
private const val KEY_MESSAGE = "message"

private const val TARGET_VALIDATION_ERROR = "validation_error"
private const val TARGET_SAVE = "save"
private const val TARGET_RATING = "rating"
private const val TARGET_TEXT = "text"

@Deprecated("")
@ActivitySingleton
class ComposeDispensaryReviewAnalyticsContext(
  private val store: DispensaryReviewStore,
  override val loggingFramework: LoggingFramework,
) : AnalyticsContext {
  override val screen: String = "compose_dispensary_review"

  /**
   * This is evaluated on each call, so events use the slug in the store's state at the moment of
   * logging, not at construction.
   */
  override fun extras(): Map<String, Any> = mapOf(KEY_DISPENSARY_SLUG to store.state.slug)

  fun logSaveReviewSuccess(reviewId: Long?) {
    val data = extras().toMutableMap().apply {
      // A null review id is logged as -1, so the review_id key is always present.
      this[KEY_REVIEW_ID] = reviewId ?: -1L
    }
    loggingFramework.logEvent(createSuccessEvent(TARGET_SAVE, data))
  }

  fun logSaveReviewError(error: Throwable) {
    val data = extras().toMutableMap().apply {
      // A missing error message is logged as an empty string rather than leaving the key out.
      this[KEY_MESSAGE] = error.message ?: ""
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

  private fun createErrorEvent(target: String, data: Map<String, Any> = emptyMap()): LogEvent {
    return LogEvent.create(AnalyticsContext.EVENT_ERROR, screen, target, data)
  }

  private fun createSuccessEvent(target: String, data: Map<String, Any> = emptyMap()): LogEvent {
    return LogEvent.create(AnalyticsContext.EVENT_SUCCESS, screen, target, data)
  }

  private fun createValidationEvent(target: String, data: Map<String, Any> = emptyMap()): LogEvent {
    // The validation_error constant is used as the event name here, while the field that failed
    // (rating or text) is the target.
    return LogEvent.create(TARGET_VALIDATION_ERROR, screen, target, data)
  }
}
