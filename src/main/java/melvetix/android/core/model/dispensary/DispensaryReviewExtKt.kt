/*
 * Converts a review to a key-value map holding only its id under "review_id".
 */
@file:JvmName("DispensaryReviewExtKt")

package melvetix.android.core.model.dispensary

fun DispensaryReview.toData(): Map<String, Any> = mapOf(
  "review_id" to this.id
)
