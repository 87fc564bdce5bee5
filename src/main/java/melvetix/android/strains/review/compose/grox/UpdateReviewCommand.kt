/*
 * Command form of the review update: actions() packs the nine optional fields into one
 * UpdateReviewAction and returns it as an Observable, so callers can send a partial edit such as a
 * new rating alone.
 */
package melvetix.android.strains.review.compose.grox

import io.reactivex.Observable
import melvetix.android.core.rx.toObservable
import melvetix.android.state.SapphireCommand
import melvetix.android.strains.review.compose.ComposeStrainReviewState
import melvetix.mobile.models.strain.ConsumptionForm
import melvetix.mobile.models.strain.ConsumptionMethod
import melvetix.mobile.models.strain.StrainPotency

class UpdateReviewCommand(
  private val rating: Double? = null,
  private val text: String? = null,
  private val consumptionForm: ConsumptionForm? = null,
  private val consumptionMethod: ConsumptionMethod? = null,
  private val effects: List<String>? = null,
  private val medicalEffects: List<String>? = null,
  private val flavors: List<String>? = null,
  private val potencies: List<StrainPotency>? = null,
  private val isPrivate: Boolean? = null
) : SapphireCommand<ComposeStrainReviewState> {

  override fun actions(): Observable<out Function1<ComposeStrainReviewState, ComposeStrainReviewState>> {

    // Arguments are passed by name, so the differing order of potencies and flavors does not swap
    // them; any null still means keep the existing value.
    val action = UpdateReviewAction(
      rating = rating,
      text = text,
      consumptionForm = consumptionForm,
      consumptionMethod = consumptionMethod,
      effects = effects,
      medicalEffects = medicalEffects,
      potencies = potencies,
      flavors = flavors,
      isPrivate = isPrivate
    )

    return action.toObservable()
  }
}
