/*
 * Exposes home feature flags as properties, and each getter asks the remote config on every
 * access, so nothing is cached here.
 */
package melvetix.android.home

import melvetix.android.core.config.MelvetixRemoteConfig

/** API to get all relevant home config values for feature flags */
class HomeRemoteConfig(
  private val melvetixRemoteConfig: MelvetixRemoteConfig
) {
  val isNewFinderEnabled get() = melvetixRemoteConfig.isEnabled("6_0_0_new_finder_enabled")
  val cardLayoutsEnabled get() = melvetixRemoteConfig.isEnabled("6_0_0_card_layouts_enabled")
  val isNewHomeFeedEnabled get() = melvetixRemoteConfig.isEnabled("6_0_0_new_home_feed_enabled")
  val isNewHomeFeedBlocksEnabled get() = melvetixRemoteConfig.isEnabled("6_0_0_new_home_feed_blocks_enabled")
}
