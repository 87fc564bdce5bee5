/*
 * Sorting helpers that return new lists, highest first; equal scores or votes keep their input
 * order.
 */
@file:JvmName("StrainEffectKt")

package melvetix.mobile.models.strain

fun List<StrainEffect>.sortedByScoreDescending(): List<StrainEffect> =
  sortedByDescending { it.score }

fun List<StrainEffect>.sortedByVotesDescending(): List<StrainEffect> =
  sortedByDescending { it.votes }
