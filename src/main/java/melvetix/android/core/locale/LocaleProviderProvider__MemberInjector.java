/*
 * Fills a LocaleProviderProvider's resource provider and locale fields from the given scope.
 */
package melvetix.android.core.locale;

import melvetix.android.core.ResourceProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LocaleProviderProvider__MemberInjector implements MemberInjector<LocaleProviderProvider> {
  @Override
  public void inject(LocaleProviderProvider target, Scope scope) {
    // If this lookup throws, melvetixLocale is never assigned.
    target.resourceProvider = scope.getInstance(ResourceProvider.class);
    // MelvetixLocale is resolved by its class type, so the scope's binding for that type decides
    // the instance.
    target.melvetixLocale = scope.getInstance(MelvetixLocale.class);
  }
}
