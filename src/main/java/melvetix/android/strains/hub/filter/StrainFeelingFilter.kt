/*
 * One feeling option in the strain hub filters, tagged ADD or AVOID: a leaf filter that allows
 * multi-select and has a fixed English label per feeling.
 */
package melvetix.android.strains.hub.filter

import melvetix.android.core.model.Filter
import melvetix.mobile.models.strain.StrainFeeling

/**
 * Data class equality covers feeling, type and isSelected, so the same feeling under ADD and
 * AVOID, or with a flipped isSelected, is a distinct set element.
 */
data class StrainFeelingFilter(
    val feeling: StrainFeeling,
    val type: StrainFeelingFilterType,
    override val isSelected: Boolean,
) : Filter {
    override val isSingleSelect: Boolean = false
    override val children: List<Filter> = emptyList()

    override val title: String
        get() = when (feeling) {
            StrainFeeling.AROUSED -> "Aroused"
            StrainFeeling.ANXIOUS -> "Anxious"
            StrainFeeling.CREATIVE -> "Creative"
            StrainFeeling.DIZZY -> "Dizzy"
            StrainFeeling.DRY_EYES -> "Dry eyes"
            StrainFeeling.DRY_MOUTH -> "Dry mouth"
            StrainFeeling.ENERGETIC -> "Energetic"
            StrainFeeling.EUPHORIC -> "Euphoric"
            StrainFeeling.FOCUSED -> "Focused"
            StrainFeeling.GIGGLY -> "Giggly"
            StrainFeeling.HAPPY -> "Happy"
            StrainFeeling.HEADACHE -> "Headache"
            StrainFeeling.HUNGRY -> "Hungry"
            StrainFeeling.PARANOID -> "Paranoid"
            StrainFeeling.RELAXED -> "Relaxed"
            StrainFeeling.SLEEPY -> "Sleepy"
            StrainFeeling.TALKATIVE -> "Talkative"
            StrainFeeling.TINGLY -> "Tingly"
            StrainFeeling.UPLIFTED -> "Uplifted"
        }
}
