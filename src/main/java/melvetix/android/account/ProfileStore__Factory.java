/*
 * Makes a new ProfileStore on every call through its no-argument constructor; it takes nothing
 * from the scope, which createInstance never reads.
 */
package melvetix.android.account;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileStore__Factory implements Factory<ProfileStore> {
  @Override
  @SuppressWarnings({ "unchecked", "ParameterName" })
  public ProfileStore createInstance(Scope scope) {
    ProfileStore profileStore = new ProfileStore();
    return profileStore;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
