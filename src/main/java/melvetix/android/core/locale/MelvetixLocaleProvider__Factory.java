/*
 * Creates a MelvetixLocaleProvider with its no-argument constructor, then sets its preferences
 * manager and web URL provider through its member injector. The injector uses the caller's
 * unchanged scope, and the class is unscoped.
 */
package melvetix.android.core.locale;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MelvetixLocaleProvider__Factory implements Factory<MelvetixLocaleProvider> {
  /**
   * One injector instance serves every provider this factory creates.
   */
  private MemberInjector<MelvetixLocaleProvider> memberInjector = new MelvetixLocaleProvider__MemberInjector();

  @Override
  public MelvetixLocaleProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MelvetixLocaleProvider melvetixLocaleProvider = new MelvetixLocaleProvider();
    // The fields are set only after construction, so they are null inside MelvetixLocaleProvider's
    // constructor.
    memberInjector.inject(melvetixLocaleProvider, targetScope);
    return melvetixLocaleProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means a new provider is built and injected on each request.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
