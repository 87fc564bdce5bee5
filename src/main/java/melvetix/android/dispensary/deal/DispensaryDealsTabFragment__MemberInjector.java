/*
 * Sets the deals tab fragment's viewModel, adapter and navigator fields from the given scope by
 * writing them directly, so those fields must be accessible from this package.
 */
package melvetix.android.dispensary.deal;

import melvetix.android.nav.Navigator;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Member injector for melvetix.android.dispensary.deal.DispensaryDealsTabFragment. */
public final class DispensaryDealsTabFragment__MemberInjector implements MemberInjector<DispensaryDealsTabFragment> {

  @SuppressWarnings("unchecked")
  @Override
  public void inject(DispensaryDealsTabFragment target, Scope scope) {
    target.viewModel = scope.getInstance(DispensaryDealsTabFragmentViewModel.class);
    target.adapter = scope.getInstance(DispensaryDealsTabAdapter.class);
    target.navigator = scope.getInstance(Navigator.class);
  }

}
