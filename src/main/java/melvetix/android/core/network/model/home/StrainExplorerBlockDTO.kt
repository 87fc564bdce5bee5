package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StrainExplorerBlockDTO(
  override val style: StyleDTO?,
  override val title: String?,
  override val expansionLinkText: String?,
  override val expansionLinkUrl: String?,
  override val feed: FeedDTO<StrainSourceDTO>?,
) : BlockDTO<StrainSourceDTO> {
  /**
   * Body property, so the adapter never reads or writes it; always STRAIN_EXPLORER.
   */
  override val blockType: HomeBlockType = HomeBlockType.STRAIN_EXPLORER
}
