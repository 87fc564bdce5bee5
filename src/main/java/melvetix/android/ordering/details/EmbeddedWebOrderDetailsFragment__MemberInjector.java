/*
 * Assigns the fragment's viewModel the EmbeddedWebOrderDetailsViewModel resolved by the given
 * scope; that factory in turn draws its dependencies from the nearest FragmentSingleton scope.
 */
package melvetix.android.ordering.details;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EmbeddedWebOrderDetailsFragment__MemberInjector implements MemberInjector<EmbeddedWebOrderDetailsFragment> {
  @Override public void inject(EmbeddedWebOrderDetailsFragment target, Scope scope) {
    target.viewModel = (melvetix.android.ordering.details.EmbeddedWebOrderDetailsViewModel) scope.getInstance(melvetix.android.ordering.details.EmbeddedWebOrderDetailsViewModel.class);
  }
}
