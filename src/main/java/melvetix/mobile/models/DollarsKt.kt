/*
 * Formats Dollars as US currency text with at most two fraction digits, and converts them to
 * Double.
 */
@file:JvmName("DollarsKt")

package melvetix.mobile.models

import java.text.NumberFormat
import java.util.Locale

fun Dollars.toFormattedString(includeCents: Boolean = true): String {
  val format = NumberFormat.getCurrencyInstance(Locale.US)
  format.maximumFractionDigits = 2
  val result = format.format(value) ?: ""
  // Without cents, only an exact ".00" is removed: $5.00 becomes $5, but $5.50 stays $5.50.
  return when {
    includeCents -> result
    else -> result.replace(".00", "")
  }
}

fun Dollars.toDouble(): Double = value.toDouble()
