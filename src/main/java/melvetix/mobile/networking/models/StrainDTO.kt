/*
 * Holds the serialized strain payload, with every field optional, and converts it to the domain
 * Strain. toStrain goes through each field and substitutes empty strings, zeros or empty lists for
 * absent values. It recurses into parents and children, and hands attribute maps to the private
 * map helpers below. The energize score is passed through a normal cumulative distribution, built
 * on a polynomial error-function approximation, and scaled to a percentage.
 */
package melvetix.mobile.networking.models

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.sqrt

import kotlinx.serialization.Serializable

import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainCannabinoidDetails
import melvetix.mobile.models.strain.StrainCelebration
import melvetix.mobile.models.strain.StrainEffect
import melvetix.mobile.models.strain.StrainFlavor
import melvetix.mobile.models.strain.StrainTerpeneDetails
import melvetix.mobile.models.strain.StrainType

/**
 * All fields default to null, so payloads that omit any key still decode.
 */
@Serializable
data class StrainDTO(
    val articleTotalCount: Long? = null,
    val articlesAvailable: Boolean? = null,
    val averageRating: Float? = null,
    val award: StrainAwardDTO? = null,
    val cannabinoidDataProducerCount: Long? = null,
    val cannabinoids: Map<String, CannabinoidDTO>? = null,
    val category: String? = null,
    val cbdPetalWithAvgImagePng: String? = null,
    val cbdPotencyScore: Double? = null,
    val celebrationColors: List<String>? = null,
    val chemotype: String? = null,
    val children: List<StrainDTO>? = null,
    val conditions: Map<String, StrainAttributeDTO>? = null,
    val description: String? = null,
    val descriptionPlain: String? = null,
    val distanceMi: Double? = null,
    val effects: Map<String, StrainAttributeDTO>? = null,
    val energizeScore: Double? = null,
    val flavors: Map<String, StrainAttributeDTO>? = null,
    val growInfo: GrowInfoDTO? = null,
    val highlightedArticles: List<ArticleDTO>? = null,
    val highlightedPhotos: List<HighlightedPhotoDTO>? = null,
    val highlightedReviews: List<HighlightedReviewDTO>? = null,
    val id: Long? = null,
    val name: String? = null,
    val negatives: Map<String, StrainAttributeDTO>? = null,
    val nugImage: String? = null,
    val parents: List<StrainDTO>? = null,
    val popularCities: List<String>? = null,
    val rating: Float? = null,
    val reviewCount: Int? = null,
    val similarStrains: List<SimilarStrainDTO>? = null,
    val similarStrainsNearby: List<SimilarStrainDTO>? = null,
    val slug: String? = null,
    val spotlightVideo: VideoDTO? = null,
    val stockNugImage: String? = null,
    val strainId: Long? = null,
    val subtitle: String? = null,
    val symbol: String? = null,
    val symptoms: Map<String, StrainAttributeDTO>? = null,
    val terps: Map<String, StrainAttributeDTO>? = null,
    val thcPetalWithAvgImagePng: String? = null,
    val thcPotencyScore: Double? = null,
    val topEffect: String? = null,
    val topTerps: Map<String, StrainAttributeDTO>? = null,
    val totalFollowers: Int? = null,
    val totalPhotoCount: Long? = null,
    val traitsSourceCountTotal: Int? = null,
    val trending: Boolean? = null,
    val videoUrl: String? = null,
)

/**
 * Parents and children are converted recursively with this same function, so whole lineage trees
 * become Strain objects; effects, symptoms and negatives share one traitsSourceCountTotal, which
 * defaults to 0.
 */
fun StrainDTO.toStrain(): Strain {

    // id prefers id, then strainId, then 0, and rating prefers rating, then averageRating. An
    // empty celebrationColors list gives a null celebration. Symptoms and conditions merge into
    // one map, with conditions winning on duplicate keys. For the energize score, an input of 0.8
    // gives erf(−0.707) ≈ −0.683, so (1 + 0.683)/2 × 100 ≈ 84.1; an input of 0 gives 50.
    return Strain(
        subtitle = this.subtitle ?: "",
        award = this.award?.toStrainAward(),
        cannabinoids = mutableListOf<StrainCannabinoidDetails>().apply {
            // this@toStrain is required because inside apply the receiver is the list being built.
            // Map keys are ignored, and cannabinoids whose conversion returns null are skipped.
            this@toStrain.cannabinoids?.let { cannabinoids ->
                for ((_, cannabinoidDTO) in cannabinoids) {
                    val cannabinoidDetails = cannabinoidDTO.toStrainCannabinoidDetails()
                    if (cannabinoidDetails != null) {
                        add(cannabinoidDetails)
                    }
                }
            }
        },
        celebration = this.celebrationColors
            ?.takeIf { it.isNotEmpty() }
            ?.let(::StrainCelebration),
        children = this.children?.map { it.toStrain() } ?: emptyList(),
        description = this.description ?: "",
        descriptionPlain = this.descriptionPlain?.trim() ?: "",
        energizeScore = this.energizeScore?.let { it.toDouble().normalCumulativeDistribution() * 100 },
        effects = this.effects
            ?.toStrainEffects(traitsSourceCountTotal = this.traitsSourceCountTotal?.toInt() ?: 0)
            ?: emptyList(),
        symptomsAndEffects = (this.symptoms ?: emptyMap())
            .plus(this.conditions ?: emptyMap())
            .toStrainEffects(
                traitsSourceCountTotal = traitsSourceCountTotal?.toInt() ?: 0
            ),
        flavors = this.flavors
            ?.toStrainFlavor()
            ?: emptyList(),
        highlightedPhotos = this.highlightedPhotos
            ?.map { it.toStrainHighlightedPhoto() } ?: emptyList(),
        highlightedReviews = this.highlightedReviews
            ?.map { it.toReview() }
            ?: emptyList(),
        id = this.id ?: this.strainId ?: 0,
        name = this.name ?: "",
        negatives = this.negatives
            ?.toStrainEffects(traitsSourceCountTotal = traitsSourceCountTotal?.toInt() ?: 0)
            ?: emptyList(),
        nugImage = this.nugImage ?: "",
        parents = this.parents
            ?.map { it.toStrain() } ?: emptyList(),
        rating = (this.rating ?: this.averageRating)?.toDouble() ?: 0.0,
        reviewCount = this.reviewCount?.toInt() ?: 0,
        similarStrains = this.similarStrains
            ?.mapNotNull { it.toStrain() }
            ?: emptyList(),
        slug = this.slug ?: "",
        type = this.category?.let { StrainType.parse(category = it) },
        video = this.spotlightVideo?.toVideo(),
        stockNugImage = this.stockNugImage ?: "",
        terpenes = this.terps?.toStrainTerpeneDetails() ?: emptyList(),
        topEffect = this.topEffect ?: "",
        totalFollowers = this.totalFollowers?.toInt() ?: 0,
        symbol = this.symbol ?: ""
    )
}

/**
 * Converting the terpeneMap into a list of StrainTerpeneDetails, where each item in the list
 * is a Terpene and the score for the terpene.
 */
private fun Map<String, StrainAttributeDTO>.toStrainTerpeneDetails(): List<StrainTerpeneDetails> {
    // Null results for unknown or unnamed terpenes are dropped, so the list can be shorter than
    // the map.
    return this.map {
        it.value.toStrainTerpeneDetails()
    }.mapNotNull { it }
}

private fun Map<String, StrainAttributeDTO>.toStrainEffects(
    traitsSourceCountTotal: Int
): List<StrainEffect> {
    // Each entry yields exactly one effect; keys are discarded and the same total is attached to
    // every effect.
    return this.map {
        it.value.toStrainEffect(traitsSourceCountTotal)
    }
}

private fun Map<String, StrainAttributeDTO>.toStrainFlavor(): List<StrainFlavor> {
    // Keys are discarded, giving one flavor per entry in the map's iteration order.
    return this.map {
        it.value.toStrainFlavor()
    }
}

/**
 * Computes (1 − erf((mean − x)/(√2·std)))/2, which equals the normal CDF (1 + erf((x −
 * mean)/(√2·std)))/2; with the defaults, x = 0 maps to 0.5 and larger x approaches 1.
 */
private fun Double.normalCumulativeDistribution(mean: Long = 0L, std: Double = 0.8): Double {
    return (1 - gaussErrorFunction((mean - this) / (sqrt(2.0) * std))) / 2
}

/**
 * Polynomial approximation of the Gauss error function.
 */
private fun gaussErrorFunction(x: Double): Double {
    val a1 = 0.254829592
    val a2 = -0.284496736
    val a3 = 1.421413741
    val a4 = -1.453152027
    val a5 = 1.061405429
    val p = 0.3275911
    // The approximation is evaluated only on the absolute value, so sign restores erf's oddness,
    // erf(−x) = −erf(x).
    val sign = if (x >= 0.0) 1 else -1
    val absX = abs(x)
    // At x = 0, t = 1 and the five coefficients sum to about 1, so y is about 0, matching erf(0).
    val t = 1.0 / (1.0 + p * absX)
    // The nested form evaluates the fifth-degree polynomial in t by Horner's scheme, then scales
    // it by exp(−x²).
    val y = 1.0 - ((((a5 * t + a4) * t + a3) * t + a2) * t + a1) * t * exp(-absX * absX)
    return sign * y
}
