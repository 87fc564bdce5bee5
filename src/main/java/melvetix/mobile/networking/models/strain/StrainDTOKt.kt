/*
 * Converts a strain payload from the network into the app's Strain model. Missing text becomes
 * empty, missing counts become 0 and missing lists become empty, while award, video, type,
 * celebration and energize score stay nullable. Children, parents and similar strains pass back
 * through the same conversion, so nested strains are mapped at every level. The energize score
 * becomes a percentage through a normal cumulative distribution built on an error-function
 * approximation.
 */
@file:JvmName("StrainDTOKt")

package melvetix.mobile.networking.models.strain

import kotlin.math.sqrt

import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainCelebration
import melvetix.mobile.models.strain.StrainType
import melvetix.mobile.networking.models.common.toStrainCannabinoidDetails
import melvetix.mobile.networking.models.common.toStrainHighlightedPhoto
import melvetix.mobile.networking.models.common.toStrainReview
import melvetix.mobile.networking.models.common.toVideo

fun StrainDTO.toStrain(): Strain {
    val cannabinoidsList = cannabinoids?.toStrainCannabinoidDetails() ?: emptyList()
    val terpenesList = terps?.toStrainTerpeneDetails() ?: emptyList()
    // Symptoms and conditions are combined, with a null side counting as empty. The result becomes
    // medicalEffects through the same effect mapping used for feelings.
    val conditionsMap = (symptoms.orEmpty() + conditions.orEmpty())
    val subtitleValue = subtitle ?: ""
    val childrenList = children?.map { it.toStrain() } ?: emptyList()
    val descriptionValue = description ?: ""
    val descriptionPlainValue = descriptionPlain?.trim() ?: ""
    // A missing score stays null instead of becoming 0. A score of 0 gives about 50, and 0.8 (one
    // stdDev) gives about 84.1.
    val energizeScoreValue = energizeScore?.let { normalCumulativeDistribution(it.toDouble()) * 100.0 }
    // A missing traitsSourceCountTotal becomes 0 for the feeling, medical and negative effect
    // lists alike.
    val effectsList = effects?.toStrainEffects(traitsSourceCountTotal ?: 0) ?: emptyList()
    val symptomsList = conditionsMap.toStrainEffects(traitsSourceCountTotal ?: 0)
    val flavorsList = flavors?.toStrainFlavors() ?: emptyList()
    val highlightedPhotosList = highlightedPhotos?.map { it.toStrainHighlightedPhoto() } ?: emptyList()
    val highlightReviewList = highlightedReviews?.map { it.toStrainReview() } ?: emptyList()
    // id takes priority over strainId; the id is 0 only when both are null.
    val idValue = (id ?: strainId) ?: 0L
    val nameValue = name ?: ""
    val negativeEffectsList = negatives?.toStrainEffects(traitsSourceCountTotal ?: 0) ?: emptyList()
    val nugImageValue = nugImage ?: ""
    val parentsList = parents?.map { it.toStrain() } ?: emptyList()
    // This local shadows the property, hence this.rating. rating is preferred over averageRating,
    // and 0 is used when both are null.
    val rating =
        ((this.rating ?: averageRating) ?: 0f).toDouble()
    val reviewCountValue = reviewCount ?: 0
    val similarStrainList = similarStrains?.mapNotNull { it.toStrain() } ?: emptyList()
    val slugValue = slug ?: ""
    val strainTypeTemp = category?.let { StrainType.parse(it) }
    val videoTemp = spotlightVideo?.toVideo()
    val weedMapAwardTemp = award?.toStrainAward()
    // An empty color list gives no celebration, the same as a null one.
    val colorsOfBackgroundTemp = celebrationColors?.let {
        if (it.isNotEmpty()) {
            StrainCelebration(colors = it)
        } else {
            null
        }
    }

    val stockNugImageTemp = stockNugImage ?: ""
    val totalFollowersTemp = totalFollowers ?: 0
    val topEffectTemp = topEffect ?: ""
    val symbolTemp = symbol ?: ""

    return Strain(
        aka = subtitleValue,
        award = weedMapAwardTemp,
        cannabinoids = cannabinoidsList,
        celebration = colorsOfBackgroundTemp,
        children = childrenList,
        description = descriptionValue,
        descriptionPlain = descriptionPlainValue,
        energizeScore = energizeScoreValue,
        feelingEffects = effectsList,
        flavors = flavorsList,
        highlightedPhotos = highlightedPhotosList,
        highlightedReviews = highlightReviewList,
        id = idValue,
        medicalEffects = symptomsList,
        name = nameValue,
        negativeEffects = negativeEffectsList,
        nugImageUrl = nugImageValue,
        parents = parentsList,
        rating = rating,
        reviewCount = reviewCountValue,
        similarStrains = similarStrainList,
        slug = slugValue,
        spotlightVideo = videoTemp,
        stockNugImageUrl = stockNugImageTemp,
        terpenes = terpenesList,
        topEffectName = topEffectTemp,
        totalFollowers = totalFollowersTemp,
        type = strainTypeTemp,
        symbol = symbolTemp,
    )
}

/**
 * Returns the chance that a normal variable with this mean and stdDev is at most value. For value
 * 0.8 with the defaults, z is about -0.707, erf(z) is about -0.683, and the result is about 0.841.
 */
fun normalCumulativeDistribution(value: Double = 0.0, mean: Long = 0, stdDev: Double = 0.8): Double {
    val z = ((mean - value) / (sqrt(2.0) * stdDev))
    return (1.0 - z.gaussErrorFunction()) / 2.0
}

/**
 * Approximates erf with a fifth-degree polynomial in t times exp(-x²), computed on |x| and then
 * given the input's sign, since erf is odd. At 0 the coefficients sum to about 0.999999999, so the
 * result is about 1e-9 rather than exactly 0.
 */
fun Double.gaussErrorFunction(): Double {
    val a1 = 0.254829592
    val a2 = -0.284496736
    val a3 = 1.421413741
    val a4 = -1.453152027
    val a5 = 1.061405429
    val p = 0.3275911

    val sign = if (this >= 0) 1 else -1
    val absX = kotlin.math.abs(this)
    val t = 1.0 / (1.0 + p * absX)
    val y = 1.0 - (((((a5 * t + a4) * t) + a3) * t + a2) * t + a1) * t * kotlin.math.exp(-absX * absX)
    return sign * y
}
