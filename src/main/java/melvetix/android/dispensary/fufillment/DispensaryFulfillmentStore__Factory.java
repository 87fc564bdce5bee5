/*
 * Supplies DispensaryFulfillmentStore to Toothpick as a scoped type. getTargetScope climbs to the
 * nearest parent scope marked FragmentSingleton, and hasScopeAnnotation returns true. As a result,
 * one store is kept in that scope and shared by everything beneath it.
 */
package melvetix.android.dispensary.fufillment;

import melvetix.android.core.FragmentSingleton;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for melvetix.android.dispensary.fufillment.DispensaryFulfillmentStore.
 */
public final class DispensaryFulfillmentStore__Factory implements Factory<DispensaryFulfillmentStore> {
  @Override
  public DispensaryFulfillmentStore createInstance(Scope scope) {
    return new DispensaryFulfillmentStore();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Toothpick's getParentScope throws when no scope in the parent chain carries
    // FragmentSingleton, so asking for the store outside such a tree fails.
    return scope.getParentScope(FragmentSingleton.class);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
