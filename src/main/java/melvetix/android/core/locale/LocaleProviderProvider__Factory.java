/*
 * Creates a LocaleProviderProvider with its no-argument constructor, then fills its resource
 * provider and locale fields through its member injector. The injector uses the caller's unchanged
 * scope, and the class is unscoped.
 */
package melvetix.android.core.locale;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LocaleProviderProvider__Factory implements Factory<LocaleProviderProvider> {
  /**
   * The injector is held per factory and reused for each new instance.
   */
  private MemberInjector<LocaleProviderProvider> memberInjector = new LocaleProviderProvider__MemberInjector();

  @Override
  public LocaleProviderProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocaleProviderProvider localeProviderProvider = new LocaleProviderProvider();
    // Injection uses the caller's scope, so which ResourceProvider and MelvetixLocale are used
    // depends on where the request came from.
    memberInjector.inject(localeProviderProvider, targetScope);
    return localeProviderProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means nothing is cached, so each request builds and injects a new instance.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
