/*
 * Holds the sensations section's trait lists; the private count appears only in infoSectionText,
 * where 12 gives "Reported by 12 real people like you".
 */
package melvetix.android.strains.detail.ui

import melvetix.android.ui.strain.review.StrainTraitViewModel

public class StrainSensationsViewModel(
  public val feelings: List<StrainTraitViewModel>,
  public val negatives: List<StrainTraitViewModel>,
  public val flavors: List<StrainTraitViewModel>,
  public val medical: List<HelpWithViewModel>,
  private val reportedBy: Int,
) {
  public val infoSectionText: String
    get() = "Reported by $reportedBy real people like you"
}
