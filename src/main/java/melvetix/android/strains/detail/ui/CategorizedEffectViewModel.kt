package melvetix.android.strains.detail.ui

import melvetix.android.ui.strain.review.StrainTraitViewModel

/**
 * A traits segment for a specific display that has a group of [StrainTraitViewModel]s.
 */
class CategorizedEffectViewModel(
    override val title: String,
    val sensationAttributes: List<StrainTraitViewModel>
) : SegmentOption
