/*
 * Loads a strain by slug through the shared load-command base, and maps its in-progress, success
 * and error outcomes to review-state actions.
 */
package melvetix.android.strains.review.compose.grox

import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.strains.review.compose.ComposeStrainReviewState
import melvetix.android.strains.store.AbsLoadStrainCommand
import melvetix.mobile.models.strain.Strain

class LoadStrainCommand(slug: String, apiClient: StrainApiClient) : AbsLoadStrainCommand<ComposeStrainReviewState>(slug, apiClient) {
  override fun onCreateInProgressAction() = SetLoadStateAction(LoadState.InProgress)

  /**
   * On success the load state and the strain are set together in one composite action.
   */
  override fun onCreateSuccessAction(strain: Strain) = CompositeAction(SetLoadStateAction(LoadState.Success), SetStrainAction(strain))

  override fun onCreateErrorAction(error: Throwable) = SetErrorAction(error)
}
