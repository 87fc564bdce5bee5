/*
 * Wraps the home feed's list of blocks, which may be null.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeFeedDTO(
  val blocks: List<BlockDTO<*>>?
)
