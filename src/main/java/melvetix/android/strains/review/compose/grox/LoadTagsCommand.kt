/*
 * Fetches strain tags from the API and maps each emitted result to a state action that stores
 * those tags in the review state; the command holds nothing but the client.
 */
package melvetix.android.strains.review.compose.grox

import io.reactivex.Observable

import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.state.SapphireCommand
import melvetix.android.strains.review.compose.ComposeStrainReviewState
import melvetix.android.strains.review.compose.ComposeStrainReviewStateActions

class LoadTagsCommand(val strainApiClient: StrainApiClient) : SapphireCommand<ComposeStrainReviewState> {
  override fun actions(): Observable<out (ComposeStrainReviewState) -> ComposeStrainReviewState> = strainApiClient
      .getStrainTags()
      .toObservable()
      .map { ComposeStrainReviewStateActions.setTags(it) }
}
