/*
 * Pairs a dispensary with its matched strain names and their counts; both fields default to null
 * when the JSON leaves them out.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispensaryWithMatchingStrainsDTO(
  val dispensary: DispensaryDTO? = null,
  val matchedStrainNames: List<MatchedStrainDTO>? = null,
) {
  @JsonClass(generateAdapter = true)
  data class MatchedStrainDTO(
    val name: String,
    val count: Int,
  )
}
