/*
 * Carries the dispensary finder block: the common block fields plus a feed of featured
 * dispensaries.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispensaryFinderBlockDTO(
  override val style: StyleDTO?,
  override val title: String?,
  override val expansionLinkText: String?,
  override val expansionLinkUrl: String?,
  override val feed: FeedDTO<FeaturedDispensariesDTO>?,
) : BlockDTO<FeaturedDispensariesDTO> {

  /**
   * Fixed, and outside the constructor, so JSON never sets it.
   */
  override val blockType: HomeBlockType = HomeBlockType.DISPENSARY_FINDER
}
