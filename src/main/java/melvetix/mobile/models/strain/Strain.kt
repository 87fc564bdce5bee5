/*
 * Models a strain record decoded with kotlinx.serialization, plus read-only helpers that pick or
 * rank entries from its nested lists. Every constructor parameter has a default, so absent fields
 * decode to empty strings, empty lists, zero, null or an id of -1. None of the extensions changes
 * the Strain.
 */
package melvetix.mobile.models.strain

import kotlinx.serialization.Serializable
import melvetix.mobile.models.Video

@Serializable
data class Strain(
    val aka: String = "",
    val award: StrainAward? = null,
    val cannabinoids: List<StrainCannabinoidDetails> = emptyList(),
    val celebration: StrainCelebration? = null,
    val children: List<Strain> = emptyList(),
    val description: String = "",
    val descriptionPlain: String = "",
    val energizeScore: Double? = null,
    val feelingEffects: List<StrainEffect> = emptyList(),
    val flavors: List<StrainFlavor> = emptyList(),
    val highlightedPhotos: List<StrainHighlightedPhoto> = emptyList(),
    val highlightedReviews: List<StrainReview> = emptyList(),
    val id: Long = -1,
    val medicalEffects: List<StrainEffect> = emptyList(),
    val name: String = "",
    val negativeEffects: List<StrainEffect> = emptyList(),
    val nugImageUrl: String = "",
    val parents: List<Strain> = emptyList(),
    val rating: Double = 0.0,
    val reviewCount: Int = 0,
    val similarStrains: List<Strain> = emptyList(),
    val slug: String = "",
    val spotlightVideo: Video? = null,
    val stockNugImageUrl: String = "",
    val terpenes: List<StrainTerpeneDetails> = emptyList(),
    val topEffectName: String = "",
    val totalFollowers: Int = 0,
    val type: StrainType? = null,
    val symbol: String = ""
) {
    companion object {
        /**
         * All-default instance; data-class equality makes any argument-less Strain equal to it.
         */
        val NONE = Strain()
    }
}

/**
 * Returns every cannabinoid ordered by ascending order; sortedBy is stable, so equal orders keep
 * list order.
 */
public fun Strain.getTopCannabinoids(): List<StrainCannabinoidDetails> {
    return cannabinoids
        .sortedBy { it.order }
}

/**
 * Null when terpenes is empty; on tied scores the first in list order wins.
 */
public fun Strain.getTopTerpene(): StrainTerpeneDetails? {
    return terpenes.maxByOrNull { it.score }
}

public fun Strain.getTopFlavor(): StrainFlavor? {
    return flavors.maxByOrNull { it.score }
}

/**
 * First entry tagged THC, or null when none is present.
 */
public val Strain.thc: StrainCannabinoidDetails?
    get() = cannabinoids.find { it.cannabinoid == Cannabinoid.THC }

public val Strain.isEffectsEmpty: Boolean
    get() = feelingEffects.isEmpty() && medicalEffects.isEmpty() && negativeEffects.isEmpty()

public val Strain.hasLineage: Boolean
    get() = parents.isNotEmpty() || children.isNotEmpty()

/**
 * take keeps at most that many entries, so two terpenes with the default 3 return both; a negative
 * take throws IllegalArgumentException.
 */
public fun Strain.topTerpenes(take: Int = 3): List<StrainTerpeneDetails> =
    terpenes.sortedByScoreDescending().take(take)

public fun Strain.topFeelingEffects(take: Int = 3): List<StrainEffect> =
    feelingEffects.sortedByScoreDescending().take(take)

public fun Strain.topNegativeEffects(take: Int): List<StrainEffect> =
    negativeEffects.sortedByScoreDescending().take(take)

/**
 * Unlike the other top helpers, medical effects are ranked by sortedByVotesDescending.
 */
public fun Strain.topMedicalEffects(take: Int): List<StrainEffect> =
    medicalEffects.sortedByVotesDescending().take(take)

public fun Strain.topFlavors(take: Int): List<StrainFlavor> =
    flavors.sortedByScoreDescending().take(take)
