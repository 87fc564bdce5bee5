/*
 * Holds an app-specific intent action constant for use in intents and intent filters.
 */
package melvetix.android.core

object MelvetixIntent {
    const val ACTION_VIEW_INTERNAL_CONTENT = "melvetix.android.INTERNAL_CONTENT_LINK"
}
