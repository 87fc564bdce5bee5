/*
 * Builds a RecentLocationsStore for Toothpick by taking a RecentLocationDao from the requesting
 * scope and passing it to the constructor.
 */
package melvetix.android.core.location;

import melvetix.android.database.recentLocation.RecentLocationDao;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for melvetix.android.core.location.RecentLocationsStore */
public final class RecentLocationsStore__Factory implements Factory<RecentLocationsStore> {
  @Override
  public RecentLocationsStore createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RecentLocationDao database = (RecentLocationDao) targetScope.getInstance(RecentLocationDao.class);
    return new RecentLocationsStore(database);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false and the target scope is the caller's own, so each request may create a
    // new store rather than reuse a scoped one.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
