/*
 * Builds a HomeRemoteConfig for toothpick from the MelvetixRemoteConfig bound in the given scope,
 * which is used unchanged as the target scope.
 */
package melvetix.android.home

import melvetix.android.core.config.MelvetixRemoteConfig
import toothpick.Factory
import toothpick.Scope

/** Factory that creates the [HomeRemoteConfig] */
internal class `HomeRemoteConfig$$Factory` : Factory<HomeRemoteConfig> {
  // Overrides
  override fun createInstance(scope: Scope): HomeRemoteConfig {
    val targetScope = getTargetScope(scope)
    val remoteConfig = targetScope.getInstance(MelvetixRemoteConfig::class.java)
    return HomeRemoteConfig(remoteConfig)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Both annotation checks report false, so no scope annotation is declared for this type.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
