/*
 * Turns a PackageUnit's numeric size and unit string into a localised display name. For grams,
 * getName names sizes below one eighth as grams, with 0.5 as the special half-gram case. Larger
 * gram sizes are matched against whole eighths and are otherwise converted to ounces. For ounces
 * only 0.5 gets a name. Any other unit goes to getSizeUnitName, with the size used as a pack
 * count. Numeric names come from formatName.
 */
package melvetix.android.pickup.common

import androidx.annotation.PluralsRes
import java.util.Locale
import kotlin.math.roundToInt
import melvetix.android.core.ResourceProvider
import melvetix.android.core.model.menu.PackageUnit

data class PackageUnitVM(val packageUnit: PackageUnit) {

  private fun getSizeUnitName(resourceProvider: ResourceProvider, size: String, packSize: Int = 1): String {
    // Matching ignores case, and an unrecognised size string is returned unchanged. "1", "one" and
    // "each" give the each text for a pack size of 1, or the pack_of text with the count
    // otherwise.
    return when (size.lowercase(Locale.US)) {
      "half gram" -> resourceProvider.getString(R.string.half_gram)
      "eighth" -> resourceProvider.getString(R.string.eighth)
      "halfgram" -> resourceProvider.getString(R.string.half_gram)
      "1" -> if (packSize == 1) resourceProvider.getString(R.string.each) else resourceProvider.getString(R.string.pack_of, packSize)
      "g" -> resourceProvider.getString(R.string.gram)
      "oz" -> resourceProvider.getString(R.string.ounce)
      "one" -> if (packSize == 1) resourceProvider.getString(R.string.each) else resourceProvider.getString(R.string.pack_of, packSize)
      "each" -> if (packSize == 1) resourceProvider.getString(R.string.each) else resourceProvider.getString(R.string.pack_of, packSize)
      "gram" -> resourceProvider.getString(R.string.gram)
      "half" -> resourceProvider.getString(R.string.half)
      "ounce" -> resourceProvider.getString(R.string.ounce)
      "quarter" -> resourceProvider.getString(R.string.quarter)
      "twograms" -> resourceProvider.getString(R.string.two_grams)

      else -> size
    }
  }

  /** Convert the values from the backend to display information -> gram to grams, amount */
  fun getName(resourceProvider: ResourceProvider): String {
    return if (packageUnit.unit == "g") {
      // For example, 2.0 g goes to formatNameForGrams and gives "2" followed by the gram plural
      // for quantity 2.
      if (packageUnit.size < GRAMS_PER_EIGHTH) {
          if (packageUnit.size == 0.5) {
            getSizeUnitName(resourceProvider, "halfgram")
          } else {
            formatNameForGrams(resourceProvider, packageUnit.size)
          }
      } else {
        // Try to format in eighths or eighth-friendly units -- eighths, quarter, half, oz
        val eighths = packageUnit.size / GRAMS_PER_EIGHTH
        // The Double equality holds only for exact multiples. 7.0 g gives 2.0, a quarter, while 20
        // g gives about 5.71 and falls through to 20 × 0.035 ≈ 0.7, shown as "0.7" ounces.
        when (eighths) {
          1.0 -> getSizeUnitName(resourceProvider, "eighth")
          2.0 -> getSizeUnitName(resourceProvider, "quarter")
          4.0 -> getSizeUnitName(resourceProvider, "half")
          8.0 -> getSizeUnitName(resourceProvider, "ounce")
          else -> formatNameForOunces(resourceProvider, packageUnit.size * OZ_PER_GRAM)
        }
      }
    } else if (packageUnit.unit == "oz") {
      when (packageUnit.size) {
        0.5 -> getSizeUnitName(resourceProvider, "half")
        else -> formatNameForOunces(resourceProvider, packageUnit.size)
      }
    } else {
      // toInt truncates, so a size of 2.9 becomes a pack size of 2.
      getSizeUnitName(resourceProvider, packageUnit.unit, packageUnit.size.toInt())
    }
  }

  private fun formatNameForGrams(resourceProvider: ResourceProvider, grams: Double) = formatName(resourceProvider, R.plurals.gram, grams)
  private fun formatNameForOunces(resourceProvider: ResourceProvider, ounces: Double) = formatName(resourceProvider, R.plurals.ounce, ounces)

  private fun formatName(resourceProvider: ResourceProvider, @PluralsRes unitPluralRes: Int, size: Double): String {
    val value = decimalFormat.format(size)
    // The plural is chosen by the rounded size, so 1.4 picks the form for 1 and 1.5 the form for
    // 2.
    val unitNamePlural = resourceProvider.getQuantityString(unitPluralRes, quantity = size.roundToInt())
    return "$value $unitNamePlural"
  }
}
