/*
 * Returns a new list, highest score first; equal scores keep input order.
 */
@file:JvmName("StrainTerpeneDetailsKt")

package melvetix.mobile.models.strain

fun List<StrainTerpeneDetails>.sortedByScoreDescending(): List<StrainTerpeneDetails> = sortedByDescending { it.score }
