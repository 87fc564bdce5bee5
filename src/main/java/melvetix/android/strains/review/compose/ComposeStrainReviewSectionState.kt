/*
 * Tracks which of four review sections are expanded; effects starts open and the rest start
 * collapsed, as INIT holds.
 */
package melvetix.android.strains.review.compose

data class ComposeStrainReviewSectionState(
	val isEffectsExpanded: Boolean = true,
	val isMedicalEffectsExpanded: Boolean = false,
	val isPotencyExpanded: Boolean = false,
	val isFlavorsExpanded: Boolean = false,
) {
	companion object {
		val INIT = ComposeStrainReviewSectionState()
	}
}
