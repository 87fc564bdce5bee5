/*
 * Pairs a dispensary with the names of its matching strains, which default to none, and a flag
 * saying whether the match was exact.
 */
package melvetix.android.core.model.dispensary

import melvetix.mobile.models.dispensary.Dispensary

data class DispensaryWithMatchingStrains(
  val dispensary: Dispensary,
  val matchingStrainNames: List<String> = emptyList(),
  val isExactMatch: Boolean
)
