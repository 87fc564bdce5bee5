/*
 * Turns numbers into display strings with java.text.NumberFormat, building a new formatter on
 * every call so no formatter state is shared.
 */
package melvetix.android.core.ext

import java.text.NumberFormat
import java.util.Locale

fun Double.toFormattedString(maxDigits: Int = 2): String {
    val format = NumberFormat.getInstance().apply {
        // Extra fraction digits are rounded away, so 3.14159 with the default of 2 gives "3.14" in
        // the device locale.
        maximumFractionDigits = maxDigits
    }
    return format.format(this)
}

fun Double.toPercentageString(): String {
    return NumberFormat.getPercentInstance().format(this)
}

/**
 * Same as toPercentageString, with the separators and sign placement of the given locale.
 */
fun Double.formatAsPercentage(locale: Locale): String {
    return NumberFormat.getPercentInstance(locale).format(this)
}

fun Number.toCurrencyString(
    maxDigits: Int = 2,
    includeZeroCents: Boolean = true
): String {
    val currencyFormat = NumberFormat
        .getCurrencyInstance(Locale.US)
        .apply {
            maximumFractionDigits = maxDigits
        }
    return if (includeZeroCents) {
        currencyFormat.format(this)
    } else {
        // The lookahead removes ".00" only when no digit follows, so "$12.00" becomes "$12" while
        // "$12.50" stays.
        currencyFormat.format(this).replace(Regex("\\.00(?!\\d)"), "")
    }
}
