/*
 * Assigns the presenter, adapter and navigator fields of a PromotionDetailsFragment, with one
 * lookup per field in the given scope.
 */
package melvetix.android.deals.details;

import melvetix.android.nav.Navigator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PromotionDetailsFragment__MemberInjector implements MemberInjector<PromotionDetailsFragment> {
  @Override public void inject(PromotionDetailsFragment target, Scope scope) {
    // The fields are written directly, so they must stay visible to this package. The presenter's
    // factory redirects this lookup to the nearest FragmentSingleton scope, while the adapter's
    // factory uses the given scope as is.
    target.presenter = (melvetix.android.deals.details.DealDetailsPresenter)
        scope.getInstance(melvetix.android.deals.details.DealDetailsPresenter.class);
    target.adapter = (melvetix.android.deals.details.DealDetailsAdapter)
        scope.getInstance(melvetix.android.deals.details.DealDetailsAdapter.class);
    target.navigator = (Navigator)
        scope.getInstance(Navigator.class);
  }
}
