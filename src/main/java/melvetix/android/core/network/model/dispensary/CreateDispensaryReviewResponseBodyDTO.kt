/*
 * Data holder with a single required id, read by its generated adapter.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateDispensaryReviewResponseBodyDTO(
  val id: Long,
)
