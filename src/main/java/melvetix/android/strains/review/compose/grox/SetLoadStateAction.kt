/*
 * Builds a state reducer that returns a copy of the review screen state with loadState replaced
 * and every other field kept.
 */
package melvetix.android.strains.review.compose.grox

import melvetix.android.state.LoadState
import melvetix.android.strains.review.compose.ComposeStrainReviewState

open class SetLoadStateAction(
  private val loadState: LoadState
) : (ComposeStrainReviewState) -> ComposeStrainReviewState {

  override fun invoke(oldState: ComposeStrainReviewState): ComposeStrainReviewState = oldState.copy(
    loadState = loadState
  )
}
