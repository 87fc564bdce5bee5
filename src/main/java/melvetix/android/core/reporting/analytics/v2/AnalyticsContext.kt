package melvetix.android.core.reporting.analytics.v2

import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework

@Deprecated("")
interface AnalyticsContext {

  /**
   * The logging framework that will be used to perform the actual logging.
   */
  val loggingFramework: LoggingFramework

  /**
   * The key used to reference what screen that events should be reported as.
   */
  val screen: String

  /**
   * Extra data to be appended to all events.
   */
  fun extras(): Map<String, Any> = emptyMap()

  /**
   * Logs an open action on the [screen] with the included [extras].
   */
  fun logOpen() {
    // Uses the bare screen name with no subscreen. Only extras() is sent as data, so this logs the
    // same event as logOpen("") with no data.
    loggingFramework.logEvent(LogEvent.open(screen, extras()))
  }

  /**
   * Logs a tap action on the [screen].
   */
  fun logTap(payload: AnalyticsPayloadV2) {
    logTap(
      target = payload.target,
      data = payload.data,
      subscreen = payload.subscreen
    )
  }

  /**
   * Logs a tap action on the [target] in the subscreen with the included [data] and [extras].
   */
  fun logTap(target: String, data: Map<String, Any> = emptyMap(), subscreen: String = "") {
    // In data + extras(), extras() wins on a key clash. For example, data {"id": 1} plus extras
    // {"id": 2} sends {"id": 2}.
    loggingFramework.logEvent(
      LogEvent.tap(
        screen = buildScreenName(subscreen),
        target = target,
        data = data + extras()
      )
    )
  }

  /**
   * Logs an impression action on the [target].
   */
  fun logImpression(payload: AnalyticsPayloadV2) {
    logImpression(
      target = payload.target,
      data = payload.data,
      subscreen = payload.subscreen
    )
  }

  /**
   * Logs an impression action on the [target] in the subscreen with the included [data] and
   * [extras].
   */
  fun logImpression(target: String, data: Map<String, Any> = emptyMap(), subscreen: String = "") {
    loggingFramework.logEvent(
      LogEvent.impression(
        screen = buildScreenName(subscreen),
        target = target,
        data = data + extras()
      )
    )
  }

  /**
   * Logs an open action for the [subscreen].
   */
  fun logOpen(subscreen: String = "", data: Map<String, Any> = emptyMap()) {
    loggingFramework.logEvent(
      LogEvent.open(
        screen = buildScreenName(subscreen),
        data = data + extras()
      )
    )
  }

  /**
   * Returns the qualified name for [subscreen].
   */
  fun buildScreenName(subscreen: String): String {
    // An empty subscreen gives the bare screen. Otherwise the two are joined by an underscore, so
    // screen "compose_dispensary_review" and subscreen "rating" give
    // "compose_dispensary_review_rating".
    return if (subscreen.isEmpty()) screen else "${screen}_$subscreen"
  }

  /**
   * Logs a generic [event] using the correct [screen].
   */
  fun logEvent(event: LogEvent) {
    // The event's data is copied and its "screen" entry is always set to this context's screen,
    // replacing any value passed in. extras() is not added here.
    loggingFramework.logEvent(event.copy(extras = event.data.toMutableMap().also {
      it["screen"] = screen
    }))
  }

  companion object {
    const val EVENT_SUCCESS = "success"
    const val EVENT_ERROR = "error"
  }

  object Keys {
    const val KEY_FILTER = "filter"
    const val KEY_ID = "id"
    const val KEY_LOCATION_ID = "location_id"
    const val KEY_LOCATION_SLUG = "location_slug"
    const val KEY_POSITION = "position"
    const val KEY_QUERY = "query"
    const val KEY_SAVED = "saved"
    const val KEY_SELECTED = "selected"
    const val KEY_SLUG = "slug"

    const val MERCHANDISING_CAMPAIGN_ID = "kpi_merchandising_campaign_id"

    const val TARGET_APPLY = "apply"
    const val TARGET_BACK = "back"
    const val TARGET_CLEAR = "clear"
    const val TARGET_CLOSE = "close"
    const val TARGET_FILTER = "filter"
    const val TARGET_LOCATION = "location"
    const val TARGET_SORT = "sort"
    const val TARGET_TAB = "tab"
  }
}
