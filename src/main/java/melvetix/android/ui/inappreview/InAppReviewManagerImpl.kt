/*
 * Runs the Play in-app review flow inside the activity's lifecycle coroutine scope: it first
 * requests review info, then launches the review with that info, and logs any throwable before
 * passing it to the caller's handler.
 */
package melvetix.android.ui.inappreview

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch
import melvetix.mobile.logging.Logger

class InAppReviewManagerImpl(private val activity: AppCompatActivity) : InAppReviewManager {

    private val logger = Logger.withContext(InAppReviewManagerImpl::class.java.simpleName)
    private val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)

    override fun launchReviewFlow(errorHandler: (Throwable?) -> Unit) {
        // The coroutine is tied to the activity lifecycle, so it is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            try {
                val reviewInfo = reviewManager.requestReview()
                reviewManager.launchReview(activity, reviewInfo)
            } catch (exception: Throwable) {
                logger.error(exception.message.orEmpty(), exception)
                // The handler is called only from this catch, always with a non-null throwable.
                errorHandler(exception)
            }
        }
    }
}
