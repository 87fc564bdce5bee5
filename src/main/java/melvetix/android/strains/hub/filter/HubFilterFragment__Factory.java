/*
 * Creates a HubFilterFragment with its no-argument constructor, then fills its injected fields
 * through HubFilterFragment__MemberInjector using the supplied scope.
 */
package melvetix.android.strains.hub.filter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HubFilterFragment__Factory implements Factory<HubFilterFragment> {
  /**
   * One injector instance is kept per factory and reused for every fragment it creates.
   */
  private MemberInjector<HubFilterFragment> memberInjector = new melvetix.android.strains.hub.filter.HubFilterFragment__MemberInjector();

  @Override
  public HubFilterFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HubFilterFragment hubFilterFragment = new HubFilterFragment();
    // Injection runs after construction, so injected fields are still unset inside the fragment's
    // constructor.
    memberInjector.inject(hubFilterFragment, targetScope);
    return hubFilterFragment;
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
