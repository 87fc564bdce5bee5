/*
 * Returns a new list of flavors, highest score first; ties keep input order.
 */
@file:JvmName("StrainFlavorKt")

package melvetix.mobile.models.strain

fun List<StrainFlavor>.sortedByScoreDescending(): List<StrainFlavor> =
  sortedByDescending { it.score }
