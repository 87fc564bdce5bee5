/*
 * Logs tap events for the strain list screen, reading the current list title and playlist type
 * from the hub store at the moment each event is logged. The screen name and extras serve the
 * AnalyticsContext it implements.
 */
package melvetix.android.strains.hub

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.strains.hub.state.StrainHubStore
import melvetix.mobile.models.Sort
import melvetix.mobile.models.strain.StrainPlaylistType

@Deprecated("Deprecated")
class StrainHubAnalyticsContext(
  override val loggingFramework: LoggingFramework,
  private val strainHubStore: StrainHubStore,
) : AnalyticsContext {

  object Keys {
    const val TARGET_STRAIN = "strain_card"
    const val TARGET_SHARE = "share"
  }

  override val screen: String = "strain_list"

  /**
   * Reads the store on every call, so the title matches the state at log time rather than at
   * construction.
   */
  override fun extras(): Map<String, Any> {
    return mapOf(
      "strain_list" to strainHubStore.state.listTitle,
    )
  }

  fun logShareTap() {
    val extras = mutableMapOf<String, Any>()
    val playlistType = strainHubStore.state.playlistType
    // Only category and curated playlists add an identifier; any other type, or a null type, logs
    // the share tap with empty extras.
    if (playlistType is StrainPlaylistType.Category) {
      extras["strain_category"] = playlistType.categoryName
    } else if (playlistType is StrainPlaylistType.Curated) {
      extras["strain_playlist"] = playlistType.slug
    }
    logTap(target = Keys.TARGET_SHARE, data = extras)
  }

  /**
   * The sort's label becomes the tap target, and the given position goes along as extra data.
   */
  fun logSortOptionTap(sort: Sort, position: Int) {
    logTap(sort.label,
      data = mutableMapOf<String, Any>(
        "position" to position,
      ))
  }

  fun logSortTap() {
    logTap("sort")
  }
}
