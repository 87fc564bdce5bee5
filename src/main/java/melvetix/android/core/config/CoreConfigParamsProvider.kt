/*
 * Picks the endpoint resource set from a mode string kept in preferences; member injection must
 * fill the lateinit preferences field before get() runs, or reading it throws.
 */
package melvetix.android.core.config

import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import melvetix.android.core.config.integration.IntegrationConfigParams
import melvetix.android.core.config.production.ProductionConfigParams

@Singleton
class CoreConfigParamsProvider: Provider<CoreConfigParams> {

    @Inject @MelvetixConfigPrefs lateinit var configPrefs: SharedPreferences

    override fun get(): CoreConfigParams {
        if (!configPrefs.contains("ConfigMode")) {
            configPrefs.edit().putString("ConfigMode", "Production").apply()
        }

        // Only "Integration" switches sets; a null result or an unknown value such as "Staging"
        // gives production.
        return when (configPrefs.getString("ConfigMode", "Production")) {
            "Integration" -> IntegrationConfigParams
            "Production" -> ProductionConfigParams
            else -> ProductionConfigParams
        }
    }
}
