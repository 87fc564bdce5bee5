package melvetix.android.ui.inappreview

import android.app.Application
import androidx.core.view.ScrollingView
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.ext.appVersionName
import melvetix.android.core.ext.orNow

class InAppReviewTrackerImpl(
  private val application: Application,
  private val preferences: GeneralPrefsManager)
  : InAppReviewTracker {

  override var launchInAppReviewHandler: ((errorHandler: (Throwable?) -> Unit) -> Unit)? = null
  private var promptForReview = false
  private val firstOpenedApp: ZonedDateTime? = preferences.firstOpenedApp
  /**
   * Read once at construction; later preference writes never change this instance's copies.
   */
  private val lastReviewedVersion: String? = preferences.lastReviewedVersion
  private val inAppReviewScrollThreshold = SCROLL_DEPTH_THRESHOLD
  private var disableTracking = !lastReviewedVersion.isNullOrBlank()

  override fun onScroll(view: ScrollingView) {
    if (disableTracking) {
      return
    }
    val scrollableAreaSize = view.computeVerticalScrollExtent()
    // Share of scrollable distance covered: offset 500, range 2000, extent 1000 gives 0.5. With
    // nothing to scroll, 0/0 gives NaN, which never passes the threshold.
    onScroll(view.computeVerticalScrollOffset().toFloat() /
        (view.computeVerticalScrollRange().toFloat() - scrollableAreaSize))
  }

  override fun onScroll(percentage: Float) {
    promptForReview = shouldWePromptForReview(percentage)
  }

  override fun onStopScroll() {
    if (!disableTracking && promptForReview) {
      // Set before launching so further idle events cannot start a second prompt.
      disableTracking = true
      // Assume the in-app review flow will be launched successfully and write that
      // we have shown the prompt to the user. Written before the launch, so a failure that the
      // flow reports at once still clears it.
      preferences.lastReviewedVersion = application.appVersionName
      launchInAppReviewHandler?.invoke {
        if (it != null) {
          // Clears the recorded version so a later qualifying scroll can retry.
          preferences.lastReviewedVersion = null
          disableTracking = false
        }
      }
    }
  }

  /**
   * Whole days are counted, so 7 days 23 hours gives 7 and does not qualify.
   */
  private fun shouldWePromptForReview(scrollPercentage: Float): Boolean =
      scrollPercentage >= inAppReviewScrollThreshold && // Has reached 50% scroll depth.
          lastReviewedVersion.isNullOrBlank() && // Has never been shown the in-app review.
          ChronoUnit.DAYS.between(firstOpenedApp.orNow(), ZonedDateTime.now()) >= 8 // First opened the app at least 8 days ago.
}
