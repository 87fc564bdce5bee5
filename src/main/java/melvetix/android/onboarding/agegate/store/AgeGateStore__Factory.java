/*
 * Creates an AgeGateStore with no dependencies and ignores the scope argument; every
 * createInstance call returns a fresh instance.
 */
package melvetix.android.onboarding.agegate.store;

import toothpick.Factory;
import toothpick.Scope;

public final class AgeGateStore__Factory implements Factory<AgeGateStore> {

  @Override public AgeGateStore createInstance(Scope scope) {
    return new AgeGateStore();
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
