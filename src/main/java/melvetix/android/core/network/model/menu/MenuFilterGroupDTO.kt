/*
 * Holds one menu filter group as read from JSON. Every property is nullable and defaults to null,
 * and Moshi code generation builds its adapter.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MenuFilterGroupDTO(
  val label: String? = null,
  val sublabel: String? = null,
  val name: String? = null,
  val values: List<MenuFilterOptionDTO>? = null,
  val type: String? = null,
  val sortOrder: Int? = null,
  val count: Int? = null,
)
