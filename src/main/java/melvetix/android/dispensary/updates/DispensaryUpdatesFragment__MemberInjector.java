/*
 * Fills a DispensaryUpdatesFragment's viewModel and adapter fields from the given scope;
 * DispensaryUpdatesFragment__Factory calls inject on each new fragment before returning it.
 */
package melvetix.android.dispensary.updates;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispensaryUpdatesFragment__MemberInjector implements MemberInjector<DispensaryUpdatesFragment> {
  @Override
  public void inject(DispensaryUpdatesFragment target, Scope scope) {
    target.viewModel = scope.getInstance(DispensaryUpdatesViewModel.class);
    target.adapter = scope.getInstance(UpdatesAdapter.class);
  }
}
