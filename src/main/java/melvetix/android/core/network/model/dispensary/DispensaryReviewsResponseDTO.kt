/*
 * Holds the list of reviews returned under the response's data key.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DispensaryReviewsResponseDTO(
  public val `data`: List<DispensaryReviewDTO>? = null,
)
