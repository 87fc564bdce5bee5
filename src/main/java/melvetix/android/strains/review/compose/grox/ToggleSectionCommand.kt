/*
 * Command form of the section reducer: actions() builds one ToggleSectionAction from the four
 * optional flags and returns it as an Observable through toObservable.
 */
package melvetix.android.strains.review.compose.grox

import io.reactivex.Observable
import melvetix.android.core.rx.toObservable
import melvetix.android.state.SapphireCommand
import melvetix.android.strains.review.compose.ComposeStrainReviewState

class ToggleSectionCommand(
  private val expandEffects: Boolean? = null,
  private val expandMedicalEffects: Boolean? = null,
  private val expandPotency: Boolean? = null,
  private val expandFlavors: Boolean? = null
) : SapphireCommand<ComposeStrainReviewState> {

  override fun actions(): Observable<out Function1<ComposeStrainReviewState, ComposeStrainReviewState>> {

    // Each flag is forwarded unchanged, so null still means keep the current section state once
    // the reducer runs.
    val action = ToggleSectionAction(
      expandEffects = expandEffects,
      expandMedicalEffects = expandMedicalEffects,
      expandPotency = expandPotency,
      expandFlavors = expandFlavors
    )

    return action.toObservable()
  }
}
