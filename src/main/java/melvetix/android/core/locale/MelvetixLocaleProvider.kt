package melvetix.android.core.locale

import javax.inject.Inject
import javax.inject.Provider
import melvetix.android.core.BaseWebUrlProvider
import melvetix.android.core.GeneralPrefsManager

/**
 * Provides the [MelvetixLocale] for the region selected in [GeneralPrefsManager].
 * Depends on:
 * - [GeneralPrefsManager] for region selection
 * - BaseWebUrlProvider for base Web URLs
 */
class MelvetixLocaleProvider @Inject constructor() : Provider<MelvetixLocale> {

    /**
     * Field injection must complete before get() runs, or lateinit access throws.
     */
    @Inject
    lateinit var generalPrefsManager: GeneralPrefsManager

    @Inject
    lateinit var webUrlProvider: BaseWebUrlProvider

    /**
     * Builds a new locale on each call. Any stored code other than "CA", including none, falls
     * back to the USA locale.
     */
    override fun get(): MelvetixLocale {
        return when (generalPrefsManager.melvetixLocaleCode) {
            COUNTRY_CODE_CANADA -> MelvetixLocale.canada(webUrlProvider)
            else -> MelvetixLocale.usa(webUrlProvider)
        }
    }

}

//region CONSTANTS

private const val COUNTRY_CODE_CANADA = "CA"

//endregion
