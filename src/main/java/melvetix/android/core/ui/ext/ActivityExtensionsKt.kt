/*
 * Adds Activity helpers for lazy view lookup, lazy typed intent extras, opening content links and
 * hiding the keyboard. The extra readers first cast the stored value to the requested type, then
 * for Int, Long, Float and Double fall back to parsing a string extra. Content links try the
 * internal action, then any viewer, then a dialog.
 */
@file:JvmName("ActivityExtensionsKt")

package melvetix.android.core.ui.ext

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import kotlin.Lazy
import melvetix.android.core.appendDisableAgeGateParameter
import melvetix.android.core.isAMelvetixWebURL
import melvetix.android.nav.NoBrowserErrorDialog

/**
 * The lookup runs on first access, so read it only after the layout is set.
 */
fun <T : View> Activity.bind(idRes: Int): Lazy<T> {
    @Suppress("UNCHECKED_CAST")
    return lazy { findViewById<View>(idRes) as T }
}

/** Reads an intent extra, falling back to parsing a string extra for numeric types. */
inline fun <reified T : Any> Activity.extra(key: String): Lazy<T?> = lazy {
    if (!intent.hasExtra(key)) return@lazy null
    val extras = intent.extras ?: return@lazy null
    (extras.get(key) as? T)
        ?: when (T::class) {
            // Covers numbers sent as strings: "42" read as Int gives 42, while "4x" gives null.
            Int::class       -> extras.getString(key)?.toIntOrNull() as? T
            Long::class      -> extras.getString(key)?.toLongOrNull() as? T
            Float::class     -> extras.getString(key)?.toFloatOrNull() as? T
            Double::class    -> extras.getString(key)?.toDoubleOrNull() as? T
            else             -> null
    }
}

/**
 * Same lookup as the single-argument version; default is used when the key is absent, the extras
 * are null, or nothing casts or parses.
 */
inline fun <reified T : Any> Activity.extra(key: String, default: T): Lazy<T> = lazy {
    lazy {
        if (!intent.hasExtra(key)) return@lazy null
        val extras = intent.extras ?: return@lazy null
        (extras.get(key) as? T)
            ?: when (T::class) {
                Int::class       -> extras.getString(key)?.toIntOrNull() as? T
                Long::class      -> extras.getString(key)?.toLongOrNull() as? T
                Float::class     -> extras.getString(key)?.toFloatOrNull() as? T
                Double::class    -> extras.getString(key)?.toDoubleOrNull() as? T
                else             -> null
            }
    }.value ?: default
}

fun FragmentActivity.safeGotoContentLink(contentLink: String) {
    if (contentLink.isBlank()) return

    val uri = Uri.parse(contentLink)
    // Melvetix web URLs get the disable-age-gate parameter appended. Other URIs pass through
    // unchanged.
    val finalUri = if (uri.isAMelvetixWebURL()) uri.buildUpon().appendDisableAgeGateParameter().build() else uri
    // Any activity registered for this custom action takes the link before a generic viewer.
    var intent = Intent("melvetix.android.INTERNAL_CONTENT_LINK", finalUri)
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
        return
    }
    intent = Intent(Intent.ACTION_VIEW, finalUri)
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
        return
    }
    // Reached only when neither intent resolves to an activity.
    NoBrowserErrorDialog().safeShow(this, "NoBrowserErrorDialog")
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(FragmentActivity.INPUT_METHOD_SERVICE) as InputMethodManager
    // With nothing focused, a fresh View stands in so the hide call still has a view to pass.
    val view = currentFocus ?: View(this)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}
