/*
 * Supplies Toothpick with a MelvetixHeaderInjectorInterceptor: createInstance looks up an id store
 * and a preferences manager and hands both to the constructor, building a new object on every
 * call.
 */
package melvetix.android.core.network.interceptors;

import melvetix.android.core.GeneralPrefsManager;
import melvetix.android.core.MelvetixIdStore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class MelvetixHeaderInjectorInterceptor__Factory implements Factory<MelvetixHeaderInjectorInterceptor> {
  @Override
  @SuppressWarnings("unchecked")
  public MelvetixHeaderInjectorInterceptor createInstance(Scope scope) {
    // Unscoped: the target is the caller's own scope, so MelvetixIdStore and GeneralPrefsManager
    // come from whichever scope asks.
    Scope targetScope = getTargetScope(scope);
    MelvetixIdStore melvetixIdStore = targetScope.getInstance(melvetix.android.core.MelvetixIdStore.class);
    GeneralPrefsManager generalPrefsManager = targetScope.getInstance(melvetix.android.core.GeneralPrefsManager.class);
    // Arguments go in the constructor's order: id store first, then preferences manager.
    return new MelvetixHeaderInjectorInterceptor(melvetixIdStore, generalPrefsManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * False here, matching getTargetScope returning the scope it was given unchanged.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
