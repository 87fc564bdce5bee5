/*
 * Builds MelvetixIndexingService instances for Toothpick. It declares no scope annotations and
 * uses the given scope unchanged. It constructs the service with its no-argument constructor, then
 * fills the service's fields through the member injector.
 */
package melvetix.android.theseus.services

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `MelvetixIndexingService$$Factory` : Factory<MelvetixIndexingService> {
  private val memberInjector: MemberInjector<MelvetixIndexingService> = `MelvetixIndexingService$$MemberInjector`()

  override fun hasScopeAnnotation(): Boolean = false
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): MelvetixIndexingService {
    return getTargetScope(scope).let { targetScope ->
      MelvetixIndexingService().apply { memberInjector.inject(this, targetScope) }
    }
  }
}
