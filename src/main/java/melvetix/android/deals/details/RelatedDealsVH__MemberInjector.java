/*
 * Fills the dealsListAdapter field of a RelatedDealsVH with a RelatedDealsAdapter resolved from
 * the given scope. That adapter in turn receives the same scope as its constructor argument.
 */
package melvetix.android.deals.details;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RelatedDealsVH__MemberInjector implements MemberInjector<RelatedDealsVH> {
  @Override public void inject(RelatedDealsVH target, Scope scope) {
    target.dealsListAdapter = (melvetix.android.deals.details.RelatedDealsAdapter)
        scope.getInstance(melvetix.android.deals.details.RelatedDealsAdapter.class);
  }
}
