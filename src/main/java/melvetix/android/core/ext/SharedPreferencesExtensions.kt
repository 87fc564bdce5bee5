/*
 * Reads and writes SharedPreferences values, keeping ZonedDateTime as ISO zoned date-time strings
 * so getDateTime parses exactly what putDateTime wrote.
 */
package melvetix.android.core.ext

import android.content.SharedPreferences
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun SharedPreferences.safeGetString(key: String, default: String): String =
    getString(key, default) ?: default

private val SHARED_PREFS_DATE_TIME_FORMATTER: DateTimeFormatter =
    DateTimeFormatter.ISO_ZONED_DATE_TIME

/**
 * A missing key gives null, while a stored string in another format makes parse throw.
 */
fun SharedPreferences.getDateTime(key: String): ZonedDateTime? =
    getString(key, null)?.let {
        ZonedDateTime.parse(it, SHARED_PREFS_DATE_TIME_FORMATTER)
    }

/**
 * A null value stores null for the key, which SharedPreferences treats as removing it.
 */
fun SharedPreferences.Editor.putDateTime(key: String, value: ZonedDateTime?): SharedPreferences.Editor =
    putString(key, value?.format(SHARED_PREFS_DATE_TIME_FORMATTER))

inline fun SharedPreferences.update(editBlock: SharedPreferences.Editor.() -> Unit) {
    edit().apply {
        editBlock()
    }.apply()
}
