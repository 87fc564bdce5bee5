/*
 * Fills a BodegaInfoPartialView's locale provider and resource provider from the given scope,
 * setting both fields directly on an existing view.
 */
package melvetix.android.dispensary.core.ui;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BodegaInfoPartialView__MemberInjector implements MemberInjector<BodegaInfoPartialView> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(BodegaInfoPartialView target, Scope scope) {
    target.localeProvider = scope.getInstance(LocaleProvider.class);
    target.resProvider = scope.getInstance(ResourceProvider.class);
  }
}
