/*
 * Creates StrainDetailActivity instances for Toothpick: each call builds the activity with its
 * no-argument constructor, lets the member injector fill its fields from the caller's scope, and
 * returns it.
 */
package melvetix.android.strains.detail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for creating instances of {@link StrainDetailActivity} */
public final class StrainDetailActivity__Factory implements Factory<StrainDetailActivity> {
  private MemberInjector<StrainDetailActivity> memberInjector =
      new StrainDetailActivity__MemberInjector();

  @Override
  public StrainDetailActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StrainDetailActivity strainDetailActivity = new StrainDetailActivity();
    memberInjector.inject(strainDetailActivity, targetScope);
    return strainDetailActivity;
  }

  /**
   * Both flags are false and getTargetScope returns the caller's scope unchanged, so every request
   * constructs a new activity.
   */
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
