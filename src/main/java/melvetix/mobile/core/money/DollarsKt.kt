/*
 * Formats Dollars as US currency text and converts them to Double for serialization.
 */
package melvetix.mobile.core.money

import java.text.NumberFormat
import java.util.Locale

public fun Dollars.toFormattedString(showCents: Boolean = true): String {
  val decimalFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
    maximumFractionDigits = 2
  }

  val formatted = decimalFormat.format(value).orEmpty()
  // Drops only zero cents: "$1,200.00" becomes "$1,200", while "$5.50" stays as it is.
  return if (showCents) formatted else formatted.replace(".00", "")
}

public fun Dollars.toSerializedDouble(): Double = value.toDouble()
