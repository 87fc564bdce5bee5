/*
 * Creates the MelvetixIdStore from a SharedPreferences bound under a name. The lookup always
 * resolves against the root scope of whichever scope made the request.
 */
package melvetix.android.core;

import toothpick.Factory;
import toothpick.Scope;

public final class MelvetixIdStore__Factory implements Factory<MelvetixIdStore> {



  @Override
  public MelvetixIdStore createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    @SuppressWarnings("unchecked")
    MelvetixIdStore instance = new MelvetixIdStore((android.content.SharedPreferences) targetScope.getInstance(android.content.SharedPreferences.class, "melvetix.android.core.MelvetixIdSharedPrefs"));
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Using the root scope means the named SharedPreferences must be resolvable from the root; a
    // binding that exists only in a child scope is not consulted.
    return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    // true reports that the class carries a scope annotation, which fits with getTargetScope
    // pointing at the root scope.
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
