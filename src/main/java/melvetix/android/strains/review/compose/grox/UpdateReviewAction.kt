/*
 * Reducer that merges optional edits into the review held in state. Each null argument keeps the
 * review's current value, so no field can be cleared to null here, while an empty list does
 * replace a list. The single effects list is split into feelings and negatives using the strain's
 * own effect lists.
 */
package melvetix.android.strains.review.compose.grox

import melvetix.android.core.ext.contains
import melvetix.android.strains.review.compose.ComposeStrainReviewState
import melvetix.mobile.models.strain.ConsumptionForm
import melvetix.mobile.models.strain.ConsumptionMethod
import melvetix.mobile.models.strain.StrainPotency

class UpdateReviewAction(
  private val rating: Double? = null,
  private val text: String? = null,
  private val consumptionForm: ConsumptionForm? = null,
  private val consumptionMethod: ConsumptionMethod? = null,
  private val effects: List<String>? = null,
  private val medicalEffects: List<String>? = null,
  private val flavors: List<String>? = null,
  private val potencies: List<StrainPotency>? = null,
  private val isPrivate: Boolean? = null
) : (ComposeStrainReviewState) -> ComposeStrainReviewState {

  override fun invoke(oldState: ComposeStrainReviewState): ComposeStrainReviewState {

    val oldReview = oldState.review

    // A non-null effects list replaces both feelings and negatives together, so an empty list
    // clears both; with null, both are kept as they were.
    val (feelings, negatives) = effects?.let { deconstructEffects(oldState, it) }
      ?: (oldReview.feelings to oldReview.negatives)

    return oldState.copy(
      review = oldReview.copy(
        rating = rating ?: oldReview.rating,
        text = text ?: oldReview.text,
        consumptionForm = consumptionForm ?: oldReview.consumptionForm,
        consumptionMethod = consumptionMethod ?: oldReview.consumptionMethod,
        feelings = feelings,
        negatives = negatives,
        benefits = medicalEffects ?: oldReview.benefits,
        flavors = flavors ?: oldReview.flavors,
        potencies = potencies ?: oldReview.potencies,
        isPrivate = isPrivate ?: oldReview.isPrivate
      )
    )
  }

  /**
   * Example: strain feelings [Happy], negatives [Dry mouth]; effects [Happy, Dry mouth, Sleepy]
   * gives feelings [Happy, Sleepy] and negatives [Dry mouth], keeping input order.
   */
  private fun deconstructEffects(oldState: ComposeStrainReviewState, effects: List<String>):
      Pair<List<String>, List<String>> {

    val newFeelings = mutableListOf<String>()
    val newNegatives = mutableListOf<String>()

    val oldFeelings = oldState.strain.feelingEffects
    val oldNegatives = oldState.strain.negativeEffects

    effects.forEach { effect ->

      // Effects not known to the strain are treated as feelings
      when {
        // A name present in both strain lists lands in feelings because this branch is checked
        // first.
        oldFeelings.contains { it.name == effect } -> newFeelings.add(effect)
        oldNegatives.contains { it.name == effect } -> newNegatives.add(effect)
        else -> newFeelings.add(effect)
      }
    }

    return newFeelings to newNegatives
  }
}
