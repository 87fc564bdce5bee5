/*
 * Lists the launch sources that LaunchTypeStore can record, with UNKNOWN until one is set.
 */
package melvetix.android.core.reporting.analytics

enum class LaunchType {
    DIRECT,
    WEB_MELVETIX,
    WEB_GOOGLE,
    WEB_OTHER,
    APP_GOOGLE,
    APP_OTHER,
    APP_CRAWLER,
    UNKNOWN
}
