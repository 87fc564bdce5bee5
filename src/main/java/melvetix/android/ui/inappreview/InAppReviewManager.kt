/*
 * Contract for starting an in-app review prompt, reporting any failure to a callback.
 */
package melvetix.android.ui.inappreview

interface InAppReviewManager {
    fun launchReviewFlow(errorHandler: (Throwable?) -> Unit)
}
