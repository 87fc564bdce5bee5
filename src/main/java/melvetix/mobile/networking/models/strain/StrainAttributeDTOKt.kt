package melvetix.mobile.networking.models.strain

import melvetix.mobile.models.strain.StrainEffect
import melvetix.mobile.models.strain.StrainFlavor
import melvetix.mobile.models.strain.StrainTerpeneDetails
import melvetix.mobile.models.strain.Terpene

/**
 * Converts a known terpene attribute DTO object to StrainTerpeneDetails. Returns
 * null if the attribute name is missing or invalid.
 */
internal fun StrainAttributeDTO.toStrainTerpeneDetails(): StrainTerpeneDetails? =
  name?.let { Terpene.parse(it) }?.let { terpene ->
    StrainTerpeneDetails(terpene, score?.toDouble() ?: 0.0)
  }

/**
 * Converts a known effect attribute DTO object to StrainEffect.
 */
internal fun StrainAttributeDTO.toStrainEffect(totalWeightedScores: Int) =
  StrainEffect(name = name ?: "",
    votes = votes?.toInt() ?: 0,
    score = score?.toDouble() ?: 0.0,
    traitsSourceCountTotal = totalWeightedScores
  )

/**
 * Converts a known flavor attribute DTO object to StrainFlavor.
 */
internal fun StrainAttributeDTO.toStrainFlavor() =
  StrainFlavor(
    name = name ?: "",
    score = score?.toDouble() ?: 0.0,
    votes = votes?.toInt() ?: 0
  )

/**
 * Map keys are ignored; entries whose name is missing or not parsed by Terpene.parse are dropped,
 * so the list can be shorter than the map.
 */
fun Map<String, StrainAttributeDTO>.toStrainTerpeneDetails(): List<StrainTerpeneDetails> =
  values.mapNotNull { terpeneDto ->
    terpeneDto.toStrainTerpeneDetails()
  }

/**
 * Keeps every entry; absent fields fall back to an empty name or zero, and each effect gets the
 * same totalWeightedScores.
 */
fun Map<String, StrainAttributeDTO>.toStrainEffects(totalWeightedScores: Int): List<StrainEffect> =
  values.map { effectDto ->
    effectDto.toStrainEffect(totalWeightedScores)
  }

fun Map<String, StrainAttributeDTO>.toStrainFlavors(): List<StrainFlavor> =
  values.map { flavorDto ->
    flavorDto.toStrainFlavor()
  }
