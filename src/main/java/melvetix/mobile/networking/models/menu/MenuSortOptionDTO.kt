/*
 * Deserializable menu sort option whose fields all default to null when missing.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuSortOptionDTO(
  val label: String? = null,
  val value: String? = null,
  val sortOrder: Int? = null,
)
