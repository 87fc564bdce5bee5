/*
 * Builds a HelpViewModel from a ResourceProvider and a LocaleProvider resolved in the requesting
 * scope, with a new view model per call.
 */
package melvetix.android.help;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for class 'HelpViewModel' to create instances and allow Toothpick to
 * inject the constructor.
 */
public final class HelpViewModel__Factory implements Factory<HelpViewModel> {

  @Override public HelpViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    // Both providers come from the caller's own scope, so bindings a child scope gives either of
    // them take precedence over a parent's.
    return new HelpViewModel(resourceProvider, localeProvider);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
