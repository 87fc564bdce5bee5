/*
 * Gives Toothpick a way to build DispensaryPromotionsStore: each createInstance call runs the
 * no-argument constructor, and the factory reports neither scope annotation.
 */
package melvetix.android.deals.core.ui.promos;

import toothpick.Factory;
import toothpick.Scope;

public final class DispensaryPromotionsStore__Factory implements Factory<DispensaryPromotionsStore> {
  @Override
  public DispensaryPromotionsStore createInstance(Scope scope) {
    return new DispensaryPromotionsStore();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
