package melvetix.android.finder;

import melvetix.android.core.locale.LocaleProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds DoctorNav from the LocaleProvider in the caller's scope. It is unscoped, so each request
 * returns a new instance.
 */
public final class DoctorNav__Factory implements Factory<DoctorNav> {
  @Override
  public DoctorNav createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The locale comes from whichever scope requests DoctorNav, since getTargetScope returns that
    // scope unchanged.
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    return new DoctorNav(localeProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * @return If the factory can create instances which should be scoped
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * @return If the {@link melvetix.android.finder.DoctorNav} has the
   * {@link javax.inject.Singleton} annotation on the class or one of his {@code @Provides}
   * methods. If this is false, the {@link toothpick.ProvidesSingleton} or
   * {@link toothpick.ProvidesSingletonInScope} annotations should not be there. This can be
   * used to fail fast at build time.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
