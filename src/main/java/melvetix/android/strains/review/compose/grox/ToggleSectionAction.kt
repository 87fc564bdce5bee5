/*
 * Reducer that sets the expanded flags of the four review sections. Each argument left null keeps
 * that section's current flag, so it sets values rather than flipping them.
 */
package melvetix.android.strains.review.compose.grox

import melvetix.android.strains.review.compose.ComposeStrainReviewState

class ToggleSectionAction(
  private val expandEffects: Boolean? = null,
  private val expandMedicalEffects: Boolean? = null,
  private val expandPotency: Boolean? = null,
  private val expandFlavors: Boolean? = null
) : (ComposeStrainReviewState) -> ComposeStrainReviewState {

  override fun invoke(oldState: ComposeStrainReviewState): ComposeStrainReviewState {

    val oldSectionState = oldState.sectionState

    // Example: ToggleSectionAction(expandPotency = true) on a state with every section collapsed
    // expands only potency; passing false collapses it again.
    return oldState.copy(
      sectionState = oldSectionState.copy(
        isEffectsExpanded = expandEffects ?: oldSectionState.isEffectsExpanded,
        isMedicalEffectsExpanded = expandMedicalEffects ?: oldSectionState.isMedicalEffectsExpanded,
        isPotencyExpanded = expandPotency ?: oldSectionState.isPotencyExpanded,
        isFlavorsExpanded = expandFlavors ?: oldSectionState.isFlavorsExpanded
      )
    )
  }
}
