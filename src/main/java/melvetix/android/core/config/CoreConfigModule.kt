package melvetix.android.core.config

import melvetix.android.core.config.subconfig.OAuthConfig
import toothpick.config.Module

/**
 * A Toothpick [Module] that binds [OAuthConfig] for dependency injection.
 *
 * @param config The [OAuthConfig] instance to bind.
 */
class CoreConfigModule(config: OAuthConfig) : Module() {
  /**
   * Every request for OAuthConfig in this module's scope receives this same instance.
   */
  init {
    // Bind the given OAuthConfig instance.
    bind(OAuthConfig::class.java).toInstance(config)
  }
}
