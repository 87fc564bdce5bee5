/*
 * Wraps the shared remote config to expose one feature flag as a plain boolean check.
 */
package melvetix.android.kitchensink

import melvetix.android.core.config.MelvetixRemoteConfig

class KitchenSinkRemoteConfig(
    private val melvetixConfig: MelvetixRemoteConfig
) {
    fun isNewRelicEnabled(): Boolean = melvetixConfig.isEnabled("new_relic_enabled_6_0_4")
}
