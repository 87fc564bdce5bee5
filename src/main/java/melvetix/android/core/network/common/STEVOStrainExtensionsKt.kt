/*
 * Maps strain network DTOs into the Strain model, replacing missing fields with empty strings,
 * zeros, empty lists or null. StrainDTO.toStrain drives the work and hands attribute maps, photos,
 * reviews and related strains to the smaller mappers below. Parents, children and similar strains
 * are converted as nested strains, so nesting stops after one level. The raw energize score is
 * turned into a percentage by a normal cumulative distribution.
 */
package melvetix.android.core.network.common

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.sqrt

import melvetix.android.core.network.model.menu.toStrainCannabinoidDetails
import melvetix.android.core.network.model.stevo.HighlightedPhotoDTO
import melvetix.android.core.network.model.stevo.HighlightedReviewDTO
import melvetix.android.core.network.model.stevo.SimilarStrainDTO
import melvetix.android.core.network.model.stevo.StrainAttributeDTO
import melvetix.android.core.network.model.stevo.StrainDTO
import melvetix.android.core.network.model.strain.toStrainAward
import melvetix.android.core.network.model.video.toVideo
import melvetix.mobile.models.strain.ConsumptionMethod
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainCelebration
import melvetix.mobile.models.strain.StrainEffect
import melvetix.mobile.models.strain.StrainFlavor
import melvetix.mobile.models.strain.StrainHighlightedPhoto
import melvetix.mobile.models.strain.StrainReview
import melvetix.mobile.models.strain.StrainTerpeneDetails
import melvetix.mobile.models.strain.StrainType
import melvetix.mobile.models.strain.Terpene

/**
 * Nested strains are built with fromParent set, which leaves their children and parents empty.
 * strainId prefers id, then strainId, then 0. rating prefers rating, then averageRating, then 0.0.
 */
fun StrainDTO.toStrain(fromParent: Boolean = false) =
    Strain(
        _aboutAric = subtitle ?: "",
        award = award?.toStrainAward(),
        cannabinoidBreakdown = cannabinoids
            ?.values.orEmpty()
            .mapNotNull { it.toStrainCannabinoidDetails() },
        celebrationColors = celebrationColors
            .takeIf { ! it.isNullOrEmpty() }
            ?.let(::StrainCelebration),
        children = if (fromParent) emptyList() else this.children.orEmpty().map { it.toStrain(true) },
        descriptionHtml = description ?: "",
        descriptionText = descriptionPlain?.trim() ?: "",
        energizeScore = energizeScore?.let { normalCumulativeDistribution(it.toDouble()) * 100 },
        reportedEffects = effects?.toStrainEffects(traitsSourceCountTotal ?: 0).orEmpty(),
        reportedFlavors = flavors?.toStrainFlavor().orEmpty(),
        highlightedPhotos = highlightedPhotos
            ?.map(HighlightedPhotoDTO::toStrainHighlightedPhoto)
            .orEmpty(),
        highlightedReviews = highlightedReviews
            ?.map { it.toReview() }.orEmpty(),
        strainId = id ?: strainId ?: 0L,
        reportedConditions = buildMap {
            // Conditions are added after symptoms, so when both maps hold the same key the
            // condition entry wins.
            this.putAll(this@toStrain.symptoms.orEmpty())
            this.putAll(this@toStrain.conditions.orEmpty())
        }.toStrainEffects(traitsSourceCountTotal ?: 0),
        name = name ?: "",
        negativeEffects = negatives?.toStrainEffects(traitsSourceCountTotal ?: 0).orEmpty(),
        nugImage = nugImage ?: "",
        parents = if (fromParent) emptyList() else this.parents.orEmpty().map { it.toStrain(true) },
        rating = rating?.toDouble()
            ?: averageRating?.toDouble() ?: 0.0,
        reviewCount = reviewCount ?: 0,
        similarStrains = similarStrains.orEmpty().map(SimilarStrainDTO::toStrain),
        slug = slug ?: "",
        spotlightVideo = spotlightVideo?.toVideo(),
        stockNugImage = stockNugImage ?: "",
        terpeneBreakdown = terps.orEmpty().toStrainTerpeneDetails(),
        topEffect = topEffect ?: "",
        totalFollowers = totalFollowers ?: 0,
        type = category?.let { StrainType.parse(it) }
    )

/**
 * Only the map values are read. An entry is dropped when its name is null or Terpene.parse yields
 * null for it.
 */
fun Map<String, StrainAttributeDTO>.toStrainTerpeneDetails() =
    values.mapNotNull { it.toStrainTerpeneDetails() }

private fun StrainAttributeDTO.toStrainTerpeneDetails() =
    name
        ?.let { Terpene.parse(it) }
        ?.let { key -> StrainTerpeneDetails(key, score?.toDouble() ?: 0.0) }

/**
 * Unlike the terpene mapper, this keeps every entry and defaults missing fields. The same total is
 * attached to each effect.
 */
fun Map<String, StrainAttributeDTO>.toStrainEffects(traitsSourceCountTotal: Int) =
    this.values.map { it.toStrainEffect(traitsSourceCountTotal) }

private fun StrainAttributeDTO.toStrainEffect(traitsSourceCountTotal: Int) = StrainEffect(
    votes = votes?.toInt() ?: 0,
    score = score?.toDouble() ?: 0.0,
    name = name ?: "",
    traitsSourceCountTotal = traitsSourceCountTotal
)

private fun Map<String, StrainAttributeDTO>.toStrainFlavor() =
    this.values.map(StrainAttributeDTO::toStrainFlavor)

/**
 * Null fields default to an empty name, a 0.0 score and 0 votes.
 */
private fun StrainAttributeDTO.toStrainFlavor() = StrainFlavor(
    name = name ?: "",
    score = score?.toDouble() ?: 0.0,
    votes = votes?.toInt() ?: 0
)

/**
 * created passes through unchanged, while a missing id becomes 0 and a missing URL becomes an
 * empty string.
 */
private fun HighlightedPhotoDTO.toStrainHighlightedPhoto() = StrainHighlightedPhoto(
    created = created,
    id = id ?: 0L,
    imageUrl = imageUrl ?: ""
)

/**
 * A missing user or username gives an empty handle, and an absent consumptionMethod stays null.
 */
fun HighlightedReviewDTO.toReview() = StrainReview(
    id = id ?: 0L,
    consumptionMethod = consumptionMethod?.let { ConsumptionMethod.parse(it) },
    created = created,
    feelings = reportedFeelings.orEmpty(),
    flavors = reportedFlavors.orEmpty(),
    text = text ?: "",
    rating = rating ?: 0.0,
    upvotes = upvotesCount ?: 0,
    userHandle = user?.username ?: ""
)

/**
 * Without a nested strain this yields Strain.NONE; otherwise the nested strain has no parents or
 * children.
 */
fun SimilarStrainDTO.toStrain() = strain?.toStrain(true) ?: Strain.NONE

/**
 * Returns the normal cumulative probability of x; because the argument is (mean - x), a larger x
 * gives a larger result. With the defaults, x = 0 gives about 0.5. x = 0.8 gives (1 - erf(-0.707))
 * / 2 ≈ 0.841, so energizeScore becomes about 84.1.
 */
private fun normalCumulativeDistribution(
    x: Double = 0.0,
    mean: Long = 0L,
    standardDeviation: Double = 0.8
): Double =
    (1 - gaussErrorFunction((mean - x) / (sqrt(2.0) * standardDeviation))) / 2

// Polynomial approximation of the error function erf(num).
private fun gaussErrorFunction(num: Double): Double {
    // The approximation runs on the absolute value and the sign is restored afterwards, since erf
    // is odd.
    val sign = if (num >= 0.0) 1 else -1
    val absNum = abs(num)
    // t lies in (0, 1]. At num = 0, t = 1 and the polynomial sums to nearly 1, so the result is
    // close to 0.
    val t = 1.0 / (0.3275911 * absNum + 1.0)
    return sign * (1.0 - ((((1.061405429 * t + -1.453152027) * t + 1.421413741) * t + -0.284496736) * t + 0.254829592) *
        t * exp(-absNum * absNum))
}
