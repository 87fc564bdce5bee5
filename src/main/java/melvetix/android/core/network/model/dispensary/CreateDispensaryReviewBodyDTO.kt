/*
 * Request body that wraps one dispensary review under a single key.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateDispensaryReviewBodyDTO(val dispensaryReview: CreateDispensaryReviewDTO)
