/*
 * Constructs AboutTabPresenter from four objects looked up in the requesting scope: the dispensary
 * store, the dispensary fulfillment store, a resource provider and a locale provider. No scope or
 * singleton annotation is reported.
 */
package melvetix.android.dispensary.about;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.dispensary.core.DispensaryStore;
import melvetix.android.dispensary.fufillment.DispensaryFulfillmentStore;

import toothpick.Factory;
import toothpick.Scope;

public final class AboutTabPresenter__Factory implements Factory<AboutTabPresenter> {

  @Override
  public AboutTabPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    // Unlike DispensaryAnalyticsContext's factory, which looks up DispensaryStore in the
    // FragmentSingleton ancestor, this lookup uses the caller's scope directly.
    DispensaryStore dispensaryStore =  (DispensaryStore) targetScope.getInstance(DispensaryStore.class);
    DispensaryFulfillmentStore dispensaryFulfillmentStore =  (DispensaryFulfillmentStore) targetScope.getInstance(DispensaryFulfillmentStore.class);
    ResourceProvider resourceProvider =  (ResourceProvider) targetScope.getInstance(ResourceProvider.class);
    LocaleProvider localeProvider =  (LocaleProvider) targetScope.getInstance(LocaleProvider.class);

    AboutTabPresenter instance =  new AboutTabPresenter(dispensaryStore, dispensaryFulfillmentStore, resourceProvider, localeProvider);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
