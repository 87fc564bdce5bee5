/*
 * A term item whose count defaults to 0 and whose strings default to null.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermItemDTO(
  val key: String? = null,
  val displayName: String? = null,
  val docCount: Int = 0,
)
