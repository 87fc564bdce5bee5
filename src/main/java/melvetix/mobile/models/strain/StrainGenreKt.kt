/*
 * Flags that pick out particular genres solely by comparing id with fixed constants.
 */
@file:JvmName("StrainGenreKt")

package melvetix.mobile.models.strain

val StrainGenre.isMelvetixClassic: Boolean
  get() = id == 34L

val StrainGenre.isStrainsByTerpene: Boolean
  get() = id == 22L
