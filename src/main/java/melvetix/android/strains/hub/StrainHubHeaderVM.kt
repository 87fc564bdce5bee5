/*
 * Holds the plain title and description text for a strain hub header.
 */
package melvetix.android.strains.hub

data class StrainHubHeaderVM(
  val titleText: String,
  val descriptionText: String
)
