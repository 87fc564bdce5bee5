/*
 * Supplies DispensaryStore by plain construction. The factory redirects creation to the nearest
 * parent scope annotated FragmentSingleton and reports a scope annotation, so Toothpick binds the
 * store to that fragment-level scope rather than to the requester.
 */
package melvetix.android.dispensary.core;

import melvetix.android.core.FragmentSingleton;

import toothpick.Factory;
import toothpick.Scope;

public final class DispensaryStore__Factory implements Factory<DispensaryStore> {
  @Override
  @SuppressWarnings("unchecked")
  public DispensaryStore createInstance(Scope scope) {
    return new DispensaryStore();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks up from the requesting scope to the parent carrying the FragmentSingleton annotation.
    // Requests from deeper scopes therefore resolve against that shared ancestor.
    return scope.getParentScope(FragmentSingleton.class);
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
