package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass

/**
 * Per-user review flags, where each flag defaults to false when its key is absent.
 */
@JsonClass(generateAdapter = true)
public data class ReviewUserDetails(
  public val hasFlagged: Boolean? = false,
  public val hasVoted: Boolean? = false,
)
