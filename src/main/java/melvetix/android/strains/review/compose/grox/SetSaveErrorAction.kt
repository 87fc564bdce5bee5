/*
 * Reducer for a failed save: copies the state, setting saveLoadState to an Error wrapping the
 * throwable and also storing that same throwable as saveError.
 */
package melvetix.android.strains.review.compose.grox

import melvetix.android.state.LoadState
import melvetix.android.strains.review.compose.ComposeStrainReviewState

class SetSaveErrorAction(
  private val error: Throwable
) : (ComposeStrainReviewState) -> ComposeStrainReviewState {

  override fun invoke(oldState: ComposeStrainReviewState): ComposeStrainReviewState = oldState.copy(
    saveLoadState = LoadState.Error(error),
    saveError = error
  )
}
