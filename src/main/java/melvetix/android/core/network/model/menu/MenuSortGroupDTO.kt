/*
 * Sort group body: optional name, label, sort position and list of sort options.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MenuSortGroupDTO(
  val name: String? = null,
  val label: String? = null,
  val sortOrder: Int? = null,
  val values: List<MenuSortOptionDTO>? = null,
)
