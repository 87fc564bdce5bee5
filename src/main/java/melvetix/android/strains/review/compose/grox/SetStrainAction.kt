/*
 * Reducer that copies the review screen state with the given strain, whose effect lists the review
 * update reducer reads when sorting effects.
 */
package melvetix.android.strains.review.compose.grox

import melvetix.android.strains.review.compose.ComposeStrainReviewState
import melvetix.mobile.models.strain.Strain

class SetStrainAction(
  private val strain: Strain
) : (ComposeStrainReviewState) -> ComposeStrainReviewState {

  override fun invoke(oldState: ComposeStrainReviewState): ComposeStrainReviewState = oldState.copy(
    strain = strain
  )
}
