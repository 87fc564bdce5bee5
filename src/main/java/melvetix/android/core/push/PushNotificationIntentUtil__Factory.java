/*
 * Supplies Toothpick with a PushNotificationIntentUtil whose LocaleProvider is resolved from the
 * root scope, so every requester gets a provider from the same top-level bindings.
 */
package melvetix.android.core.push;

import melvetix.android.core.locale.LocaleProvider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class PushNotificationIntentUtil__Factory implements Factory<PushNotificationIntentUtil> {
  @Override
  @SuppressWarnings("unchecked")
  public PushNotificationIntentUtil createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocaleProvider localeProvider = targetScope.getInstance(melvetix.android.core.locale.LocaleProvider.class);
    return new PushNotificationIntentUtil(localeProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True, paired with getTargetScope returning the root: the type is declared to belong to a
    // scope, and that scope is the root.
    return true;
  }
}
