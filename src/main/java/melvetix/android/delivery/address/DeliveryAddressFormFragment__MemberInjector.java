/*
 * Sets the fragment's viewModel and then its analyticsContext, each by looking up its type in the
 * given scope.
 */
package melvetix.android.delivery.address;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryAddressFormFragment__MemberInjector implements MemberInjector<DeliveryAddressFormFragment> {

  @Override
  public void inject(DeliveryAddressFormFragment target, Scope scope) {
    target.viewModel = scope.getInstance(melvetix.android.delivery.address.DeliveryAddressFormViewModel.class);
    target.analyticsContext = scope.getInstance(melvetix.android.delivery.address.DeliveryAddressFormAnalyticsContext.class);

  }
}
