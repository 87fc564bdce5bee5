/*
 * Builds a HomePresenter for the toothpick injector by pulling its four collaborators from the
 * given scope, which is also the target scope. The scope handed to the presenter is the Scope
 * instance bound in that scope, looked up like any other dependency.
 */
package melvetix.android.home

import melvetix.android.core.location.TheseusLocationService
import melvetix.android.home.state.HomeStore
import melvetix.android.nav.Navigator
import toothpick.Factory
import toothpick.Scope

/** Factory that creates the [HomePresenter] */
internal class `HomePresenter$$Factory`: Factory<HomePresenter> {
  // Overrides
  override fun createInstance(scope: Scope): HomePresenter {
    val targetScope = getTargetScope(scope)
    val locationService = targetScope.getInstance(TheseusLocationService::class.java)
    // Resolved as a binding, so it can differ from the scope passed to createInstance.
    val viewScope = targetScope.getInstance(Scope::class.java)
    val navigator = targetScope.getInstance(Navigator::class.java)
    val homeStore = targetScope.getInstance(HomeStore::class.java)
    return HomePresenter(locationService, viewScope, navigator, homeStore)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
