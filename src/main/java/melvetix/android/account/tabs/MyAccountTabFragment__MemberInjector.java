/*
 * Populates a MyAccountTabFragment from a scope. The adapter, userApiClient, resourceProvider and
 * localeProvider fields get their instances during inject through getInstance. reviewsStore
 * instead receives a Toothpick Lazy, so its ReviewsStore is not resolved until the fragment first
 * reads it.
 */
package melvetix.android.account.tabs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyAccountTabFragment__MemberInjector implements MemberInjector<MyAccountTabFragment> {
  @Override public void inject(MyAccountTabFragment target, Scope scope) {
    target.adapter = (melvetix.android.account.tabs.MyAccountTabAdapter) scope.getInstance(melvetix.android.account.tabs.MyAccountTabAdapter.class);
    // These four fields are resolved immediately during injection.
    target.userApiClient = (melvetix.android.core.network.clients.UserApiClient) scope.getInstance(melvetix.android.core.network.clients.UserApiClient.class);
    target.resourceProvider = (melvetix.android.core.ResourceProvider) scope.getInstance(melvetix.android.core.ResourceProvider.class);
    target.localeProvider = (melvetix.android.core.locale.LocaleProvider) scope.getInstance(melvetix.android.core.locale.LocaleProvider.class);
    // getLazy defers the lookup. The ReviewsStore is fetched from the scope on the first get()
    // call on the wrapper, and that same instance is returned on later calls.
    target.reviewsStore = scope.getLazy(melvetix.android.account.tabs.store.ReviewsStore.class);
  }
}
