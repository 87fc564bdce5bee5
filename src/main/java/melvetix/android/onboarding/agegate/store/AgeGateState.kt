/*
 * Holds the age gate's immutable screen state. The defaults describe an untouched gate, and a null
 * userOldEnough means no answer has been recorded.
 */
package melvetix.android.onboarding.agegate.store

import melvetix.android.core.locale.Country
import melvetix.android.onboarding.agegate.Province
import melvetix.android.state.LoadState

data class AgeGateState(
    val countries: List<Country> = listOf(),
    val selectedCountry: Country = Country.NONE,
    val selectedProvince: Province = Province.NONE,
    val acceptedTermsOfUseLoadState: LoadState = LoadState.Init,
    val userOldEnough: Boolean? = null
)
