/*
 * Reducer that copies the review screen state with only saveLoadState replaced; unlike the save
 * error reducer, it leaves saveError as it was.
 */
package melvetix.android.strains.review.compose.grox

import melvetix.android.state.LoadState
import melvetix.android.strains.review.compose.ComposeStrainReviewState

open class SetSaveLoadStateAction(
  private val loadState: LoadState
) : (ComposeStrainReviewState) -> ComposeStrainReviewState {

  override fun invoke(oldState: ComposeStrainReviewState): ComposeStrainReviewState = oldState.copy(
    saveLoadState = loadState
  )
}
