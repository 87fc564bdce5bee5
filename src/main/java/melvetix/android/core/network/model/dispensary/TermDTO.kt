/*
 * A term with a key, display name and items, each defaulting to null.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermDTO(
  val key: String? = null,
  val displayName: String? = null,
  val items: List<TermItemDTO?>? = null,
)
