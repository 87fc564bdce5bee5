/*
 * Creates MelvetixUserManager for Toothpick in the root scope. getTargetScope climbs to the root,
 * and both constructor dependencies are resolved there rather than in the caller's scope.
 */
package melvetix.android.core.auth.user;

import com.squareup.moshi.Moshi;

import melvetix.android.core.GeneralPrefsManager;

import toothpick.Factory;
import toothpick.Lazy;
import toothpick.Scope;

public final class MelvetixUserManager__Factory implements Factory<MelvetixUserManager> {
  @Override 
  public MelvetixUserManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GeneralPrefsManager generalPrefsManager = targetScope.getInstance(GeneralPrefsManager.class);
    // Moshi is requested lazily, so it is only built when the manager first asks the Lazy for it.
    Lazy<Moshi> moshiLazy = targetScope.getLazy(Moshi.class);
    return new MelvetixUserManager(generalPrefsManager, moshiLazy);
  }

  @Override 
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override 
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override 
  public boolean hasScopeAnnotation() {
    return true;
  }
}
