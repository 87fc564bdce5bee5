/*
 * Flags two specific genres by exact match against fixed id values.
 */
@file:JvmName("StrainGenreKt")

package melvetix.android.core.model.strain

fun StrainGenre.isMelvetixClassic(): Boolean = id == 34L

fun StrainGenre.isStrainsByTerpene(): Boolean = id == 22L
