/*
 * Describes a home block whose feed carries HomeNewsDTO items; blockType is declared in the body,
 * so it is always TRENDING_NEWS and never read from JSON.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsBlockDTO(
  override val style: StyleDTO?,
  override val title: String?,
  override val expansionLinkText: String?,
  override val expansionLinkUrl: String?,
  override val feed: FeedDTO<HomeNewsDTO>?,
) : BlockDTO<HomeNewsDTO> {
  override val blockType: HomeBlockType = HomeBlockType.TRENDING_NEWS
}
