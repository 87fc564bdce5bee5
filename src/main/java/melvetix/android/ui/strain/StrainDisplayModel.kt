/*
 * Adapts a Strain for display. Name, type label, effects, alias and visibility flag are computed
 * once at construction. Cannabinoids, terpene, rating and review count are getters that re-read
 * the strain on each access.
 */
package melvetix.android.ui.strain

import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.ui.strain.effects.StrainEffectViewModel
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainType
import melvetix.mobile.models.strain.getTopCannabinoids
import melvetix.mobile.models.strain.getTopTerpene
import melvetix.mobile.models.strain.topFeelingEffects

/**
 * View Model wrapper for a Strain
 *
 * View Models adapt a data model object for presentation (in this case, Strain).
 */
class StrainDisplayModel(val strain: Strain) {
    val name: String = strain.name

    val phenotype: String = when (strain.type) {
        StrainType.INDICA -> "Indica"
        StrainType.SATIVA -> "Sativa"
        StrainType.HYBRID -> "Hybrid"
        // A strain with no type gets an empty phenotype label.
        null -> ""
    }

    val topEffect: String = strain.topEffectName

    val topEffects = strain.topFeelingEffects().map { StrainEffectViewModel(it.name) }

    /**
     * True only when the top effect name has at least one non-whitespace character.
     */
    val showTopEffect: Boolean = topEffect.isNullOrBlank().not()

    val alias: String = strain.aka

    /**
     * Keeps at most the first two cannabinoids, in the order getTopCannabinoids returns them; a
     * strain with fewer yields a shorter list.
     */
    val topCannabinoids: List<CannabinoidViewModel>
        get() = strain.getTopCannabinoids().take(2).map { CannabinoidViewModel(it) }

    val topTerpene: TerpeneViewModel?
        get() = strain.getTopTerpene()?.let { TerpeneViewModel(it) }

    val rating: Double get() = strain.rating

    val reviewCount: Int get() = strain.reviewCount

    /**
     * A blank nug URL, including one made only of spaces, makes the request use the stock nug
     * image URL instead.
     */
    fun nugImage(): RemoteImageLoaderRequest {
        if (strain.nugImageUrl.isNotBlank()) {
            return RemoteImageLoaderRequest(strain.nugImageUrl)
        } else {
            return RemoteImageLoaderRequest(strain.stockNugImageUrl)
        }
    }
}
