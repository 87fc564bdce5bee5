/*
 * Carries one strain record decoded from JSON by Moshi, with cannabinoid and terpene values held
 * in maps keyed by string.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time, and because every property is nullable, missing or
 * null JSON fields decode to null instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class MenuItemStrainDTO(
    val averageRating: Float?,
    val cannabinoidDataProducerCount: Long?,
    val cannabinoids: Map<String, CannabinoidDTO>?,
    val category: String?,
    val chemotype: String?,
    val description: String?,
    val descriptionPlain: String?,
    val distanceMi: Double?,
    val id: Long?,
    val name: String?,
    val populationRank: Int?,
    val reviewCount: Int?,
    val slug: String?,
    val strainId: Long?,
    val symbol: String?,
    val terpeneDataProducerCount: Int?,
    val terps: Map<String, TerpeneDTO>?,
    val topEffect: String?,
    val topTerp: Map<String, TerpeneDTO>?,
    val nugImage: String?,
    val stockNugImage: String?
)
