// Stand-in for Play review-ktx: the suspend forms of ReviewManager's two calls.
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.tasks.await

/** Fails with the task's exception (a ReviewException) when Play cannot give a review flow. */
suspend fun ReviewManager.requestReview(): ReviewInfo = requestReviewFlow().await()

/** Returns when the flow has ended; Play does not say whether a review was left. */
suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
    launchReviewFlow(activity, reviewInfo).await()
}
