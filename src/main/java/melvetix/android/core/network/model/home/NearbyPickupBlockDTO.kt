/*
 * Holds one home-screen block whose feed holds FeaturedDispensariesDTO items, and implements
 * BlockDTO.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NearbyPickupBlockDTO(
  public override val style: StyleDTO?,
  public override val title: String?,
  public override val expansionLinkText: String?,
  public override val expansionLinkUrl: String?,
  public override val feed: FeedDTO<FeaturedDispensariesDTO>?,
) : BlockDTO<FeaturedDispensariesDTO> {
  /**
   * A getter, not a constructor property, so it is fixed and neither read nor written by the JSON
   * adapter.
   */
  public override val blockType: HomeBlockType
    get() = HomeBlockType.NEARBY_PICKUP
}
