/*
 * Records age gate screen interactions as analytics events under the screen name age_gate. Each
 * tap method passes a target constant from Keys, with an optional parameter map, to the inherited
 * logTap. The too-young impression reads the country from the shared AgeGateStore state, so it
 * reports whichever country is selected when it is called.
 */
package melvetix.android.onboarding.agegate

import java.util.Locale

import melvetix.android.core.locale.Country
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.UserPropertyKey
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.onboarding.agegate.store.AgeGateStore

@Deprecated("use logImpression(AnalyticsPayloadV2) & BottomNavBarAnalyticsContextV2")
class AgeGateAnalyticsContext(
    private val ageGateStore: AgeGateStore,
    override val loggingFramework: LoggingFramework,
) : AnalyticsContext {
    object Keys {
        const val TARGET_COUNTRY = "country_select"
        const val TARGET_PROVINCE = "province_select"
        const val TARGET_YES = "yes"
        const val TARGET_NO = "no"
        const val TARGET_ENTER = "enter"
        const val TARGET_AGE = "darn_not_old_enough"

        const val KEY_COUNTRY = "country"
        const val KEY_PROVINCE = "province"
    }

    override val screen = "age_gate"

    fun logCountrySelectTap(country: Country) =
        logTap(Keys.TARGET_COUNTRY, mapOf(Keys.KEY_COUNTRY to country.code))

    fun logProvinceSelectTap(province: Province) =
        logTap(Keys.TARGET_PROVINCE, mapOf(Keys.KEY_PROVINCE to province.name.lowercase(Locale.US)))

    fun logYesTap() = logTap(Keys.TARGET_YES)
    fun logNoTap() = logTap(Keys.TARGET_NO)
    fun logEnterTap() = logTap(Keys.TARGET_ENTER)

    fun logTooYoungImpression() = logImpression(
        AgeGateAnalyticsContext.Keys.TARGET_AGE,
        mapOf(AgeGateAnalyticsContext.Keys.KEY_COUNTRY to ageGateStore.state.selectedCountry.code)
    )

    /**
     * Unlike the other methods, this writes a user property through loggingFramework instead of
     * going through logTap or logImpression.
     */
    fun setCountryCode(countryCode: String) {
        loggingFramework.setUserProperty(UserPropertyKey.COUNTRY_CODE, countryCode)
    }
}
