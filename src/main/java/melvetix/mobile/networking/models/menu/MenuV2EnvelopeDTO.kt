/*
 * Pairs a list of menu items with its metadata, and either one may be null.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuV2EnvelopeDTO(
  val data: List<MenuItemDTO>?,
  val metadata: MenuMetadataV2DTO?,
)
