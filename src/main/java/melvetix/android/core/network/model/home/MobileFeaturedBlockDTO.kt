/*
 * Models a mobile featured block whose feed holds MobileFeaturedDTO items; blockType is fixed to
 * MOBILE_FEATURED in the body and is not a constructor property.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileFeaturedBlockDTO(
  override val style: StyleDTO?,
  override val title: String?,
  override val expansionLinkText: String?,
  override val expansionLinkUrl: String?,
  override val feed: FeedDTO<MobileFeaturedDTO>?
) : BlockDTO<MobileFeaturedDTO> {
  override val blockType = HomeBlockType.MOBILE_FEATURED
}
