/*
 * Answers locale-dependent questions for one fixed MelvetixLocale: text with storefront
 * placeholders filled in, distance and price strings, web URLs and feature switches. Strings come
 * from ResourceProvider, and every URL is built as https plus the locale's webHost.
 */
package melvetix.android.core.locale

import androidx.annotation.StringRes
import java.util.Locale
import melvetix.android.core.R
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.toFormattedString
import melvetix.mobile.core.units.Meters

class LocaleProvider(
    private val melvetixLocale: MelvetixLocale,
    private val resourceProvider: ResourceProvider
) {

    private fun formatStringForLocale(string: String): String {
        var formatted = string
        // The singular token ends with its closing brace, so it never matches inside the plural
        // token, and the two replacements can run in either order.
        formatted = formatted.replace(STOREFRONT_PLACEHOLDER, melvetixLocale.storefrontName)
        formatted = formatted.replace(STOREFRONT_PLURAL_PLACEHOLDER, melvetixLocale.storefrontNamePlural)
        return formatted
    }

    fun formatResourceForLocale(@StringRes resource: Int): String {
        return formatStringForLocale(resourceProvider.getString(resource))
    }

    fun distanceString(distanceInMeters: Meters): String {
        val locale = getLocale()
        val distance = distanceInMeters.value * locale.distanceMultiplier

        // Example: in the Canada locale, 1,500,000 m becomes 1500 km, which is at least 1000, so
        // 1.5 is formatted, suffixed with k and put into the km format.
        val distanceString =
            if (distance >= 1000) {
                "${(distance / 1000).toFormattedString()}k"
            } else {
                distance.toFormattedString()
            }

        return String.format(locale.locale, locale.distanceStringFormat, distanceString)
    }


    /**
     * The price is always shown with two decimals after the locale's currency symbol.
     */
    fun currencyStringForPrice(price: Double): String {
        return "${getLocale().currencySymbol}${String.format("%.2f", price)}"
    }

    fun getDesiredWebHost(): String {
        return getLocale().webHost
    }

    fun getTouUrl(): String {
        return "https://" + getDesiredWebHost() + resourceProvider.getString(R.string.text_tou_path)
    }

    fun getPrivacyUrl(): String {
        return "https://" + getDesiredWebHost() + resourceProvider.getString(R.string.text_privacy_path)
    }

    fun getFlag(): String {
        return getLocale().flag
    }

    fun getLocale(): MelvetixLocale {
        return melvetixLocale
    }

    fun hasDeals(): Boolean {
        return melvetixLocale.hasDeals
    }

    val countryCode: String get() = getLocale().locale.country

    fun hasCBDStores(): Boolean {
        return getLocale().hasCBDStores
    }

    fun showStrainMedicalBenefits(): Boolean {
        return getLocale().showStrainMedicalBenefits
    }

    fun showEffectsDisclaimer(): Boolean {
        return getLocale().showStrainEffectsDisclaimer
    }

    fun urlForPath(path: String): String {
        return if (path.startsWith("/")) {
            "https://" + getDesiredWebHost() + path
        } else {
            "https://${getDesiredWebHost()}/$path"
        }
    }

    fun getIndigenousString(): String {
        // Only an exact match with Locale.CANADA selects the First Nations string; any other
        // locale gets the generic one.
        return if (melvetixLocale.locale == Locale.CANADA ) {
            resourceProvider.getString(R.string.first_nations)
        } else {
            resourceProvider.getString(R.string.indigenous)
        }
    }


    fun hasDoctors(): Boolean {
        return true
    }
}
