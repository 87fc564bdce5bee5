/*
 * Immutable bundle of per-region settings: Java locale, web host, distance conversion and format,
 * currency, storefront wording, flag and feature switches. The companion builds the two supported
 * regions and takes their hosts from a BaseWebUrlProvider.
 */
package melvetix.android.core.locale

import java.util.Locale
import melvetix.android.core.BaseWebUrlProvider

data class MelvetixLocale(
    val key: String,
    val locale: Locale,
    val webHost: String,
    val distanceMultiplier: Float,
    val distanceStringFormat: String,
    val currencySymbol: String,
    val storefrontName: String,
    val storefrontNamePlural: String,
    val flag: String,
    val hasDeals: Boolean,
    val domain: String,
    val hasCBDStores: Boolean,
    val showStrainMedicalBenefits: Boolean,
    val showStrainEffectsDisclaimer: Boolean
) {

    /**
     * Derived from locale; for example, Locale.US yields "US".
     */
    val countryCode: String
        get() {
            return locale.country
        }

    companion object {

        fun usa(baseWebUrlProvider: BaseWebUrlProvider): MelvetixLocale {
            // Arguments are positional and must follow the constructor order; US distances use
            // miles.
            return MelvetixLocale(
                "USA",
                Locale.US,
                baseWebUrlProvider.url,
                MILES_PER_METER,
                MILES_FORMAT,
                CURRENCY_SYMBOL_DOLLAR,
                "dispensary",
                "dispensaries",
                "\uD83C\uDDFA\uD83C\uDDF8",
                true,
                "melvetix.com",
                true,
                true,
                false
            )
        }

        fun canada(baseWebUrlProvider: BaseWebUrlProvider): MelvetixLocale {
            // Same layout as usa, but with kilometres, canadaUrl and every boolean feature switch
            // inverted.
            return MelvetixLocale(
                "CANADA",
                Locale.CANADA,
                baseWebUrlProvider.canadaUrl,
                KM_PER_METER,
                KM_FORMAT,
                CURRENCY_SYMBOL_DOLLAR,
                "store",
                "stores",
                "🇨🇦",
                false,
                "melvetix.ca",
                false,
                false,
                true
            )
        }
    }
}
