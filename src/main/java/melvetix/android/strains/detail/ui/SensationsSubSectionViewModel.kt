/*
 * Carries a title plus flat and per-category attribute lists, both defaulting to empty.
 */
package melvetix.android.strains.detail.ui

import melvetix.android.ui.strain.review.StrainTraitViewModel

class SensationsSubSectionViewModel(
    val title: String,
    val sensationAttributes: List<StrainTraitViewModel> = listOf(),
    val categorizedEffectViewModels: List<CategorizedEffectViewModel> = listOf(),
)
