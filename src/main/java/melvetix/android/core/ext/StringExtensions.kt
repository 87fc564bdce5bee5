/*
 * Holds string helpers for locale-fixed casing, number formatting, deep links, capitalization,
 * picking a non-blank value and URL encoding.
 */
package melvetix.android.core.ext

import android.net.Uri
import java.net.URLEncoder
import java.text.NumberFormat
import java.util.Locale

fun String.toLowerCaseWithUSLocale(): String = lowercase(Locale.US)

fun String.toUpperCaseWithUSLocale(): String = uppercase(Locale.US)

fun Double.toFormattedCoordinate(): String = toFormattedString(maxDigits = 6)

fun Float.toFormattedString(decimalPlaces: Int = 1): String =
    NumberFormat.getInstance().apply {
        maximumFractionDigits = decimalPlaces
    }.format(this)

fun String.toMelvetixDeepLinkURL(): Uri =
    if (startsWith("melvetix://")) {
        // Already a melvetix link
        Uri.parse(this)
    } else {
        // Converts standard web links into deep links
        val melvetixLink = Uri.parse(this)
        // Pull the path, excluding the host
        Uri.parse("melvetix:/${melvetixLink.encodedPath}")
            .buildUpon()
            .encodedQuery(melvetixLink.encodedQuery)
            .build()
    }

fun String.sentenceCase(): String {
    // Everything is lowercased first, so "hELLO wORLD" gives "Hello world".
    return this.lowercase(Locale.ROOT).let {
        if (it.isNotEmpty()) {
            val first = it.first()
            val updatedFirst = if (first.isLowerCase()) first.titlecase() else first.toString()
            updatedFirst + it.substring(1)
        } else it
    }
}

fun String.capitalize(): String {
    return let {
        // Unlike sentenceCase, the rest keeps its case: "hELLO" gives "HELLO".
        if (it.isNotEmpty()) {
            val first = it.first()
            val updatedFirst = if (first.isLowerCase()) first.titlecase() else first.toString()
            updatedFirst + it.substring(1)
        } else {
            it
        }
    }
}

/**
 * Whitespace-only strings count as blank; null is returned if all are blank or none are passed.
 */
fun firstNotBlank(vararg strings: String): String? = strings.firstOrNull { !it.isBlank() }

fun String.urlEncode(): String = URLEncoder.encode(this, Charsets.UTF_8.name())
