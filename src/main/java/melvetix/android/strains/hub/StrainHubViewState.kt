/*
 * Immutable hub screen state, with an empty title and no error or loading by default.
 */
package melvetix.android.strains.hub

data class StrainHubViewState(
  val title: String = "",
  val showError: Boolean = false,
  val isLoading: Boolean = false
)
