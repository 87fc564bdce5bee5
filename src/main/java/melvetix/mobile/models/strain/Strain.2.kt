package melvetix.mobile.models.strain

/**
 * Returns every cannabinoid in ascending order value, not a shortened top list.
 */
public fun Strain.getTopCannabinoids(): List<StrainCannabinoidDetails> {
    return cannabinoids
        .sortedBy { it.order }
}

/**
 * Null when there are no terpenes; among equal scores the first one wins.
 */
public fun Strain.getTopTerpene(): StrainTerpeneDetails? {
    return terpenes.maxByOrNull { it.score }
}

public fun Strain.getTopFlavor(): StrainFlavor? {
    return flavors.maxByOrNull { it.score }
}

public val Strain.thc: StrainCannabinoidDetails?
    get() = cannabinoids.find { it.cannabinoid == Cannabinoid.THC }

public val Strain.isEffectsEmpty: Boolean
    get() = feelingEffects.isEmpty() && medicalEffects.isEmpty() && negativeEffects.isEmpty()

public val Strain.hasLineage: Boolean
    get() = parents.isNotEmpty() || children.isNotEmpty()

public fun Strain.topTerpenes(take: Int = 3): List<StrainTerpeneDetails> =
    terpenes.sortedByScoreDescending().take(take)

public fun Strain.topFeelingEffects(take: Int = 3): List<StrainEffect> =
    feelingEffects.sortedByScoreDescending().take(take)

public fun Strain.topNegativeEffects(take: Int): List<StrainEffect> =
    negativeEffects.sortedByScoreDescending().take(take)

/**
 * Ranked by votes, unlike the other effect lists, which rank by score.
 */
public fun Strain.topMedicalEffects(take: Int): List<StrainEffect> =
    medicalEffects.sortedByVotesDescending().take(take)

public fun Strain.topFlavors(take: Int): List<StrainFlavor> =
    flavors.sortedByScoreDescending().take(take)
