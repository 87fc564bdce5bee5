/*
 * Builds a Country from a MelvetixLocale, using the US-English display name.
 */
package melvetix.android.core.locale

import java.util.Locale

fun MelvetixLocale.toCountry(): Country {
    return Country(name = locale.getDisplayCountry(Locale.US), code = countryCode)
}
