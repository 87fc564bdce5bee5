/*
 * Nearby-deals home block whose feed holds DealsNearYouDTO items; blockType is fixed to
 * NEARBY_DEALS and never passes through JSON.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DealsBlockDTO(
  override val style: StyleDTO?,
  override val title: String?,
  override val expansionLinkText: String?,
  override val expansionLinkUrl: String?,
  override val feed: FeedDTO<DealsNearYouDTO>?
) : BlockDTO<DealsNearYouDTO> {

  override val blockType: HomeBlockType = HomeBlockType.NEARBY_DEALS
}
