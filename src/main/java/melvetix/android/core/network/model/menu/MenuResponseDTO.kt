/*
 * Menu response body: an optional item list and optional metadata, both null when absent.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MenuResponseDTO(
  val data: List<MenuItemDTO>? = null,
  val metadata: MenuMetadataDTO? = null,
)
