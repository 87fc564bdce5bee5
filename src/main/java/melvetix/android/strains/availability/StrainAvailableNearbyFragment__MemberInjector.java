/*
 * Fills the injected fields of a StrainAvailableNearbyFragment from a Toothpick scope. inject
 * looks up the presenter and then the analytics context in the given scope by class, and assigns
 * each one directly to the fragment's field. Both types must therefore be resolvable in that
 * scope.
 */
package melvetix.android.strains.availability;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainAvailableNearbyFragment__MemberInjector implements MemberInjector<StrainAvailableNearbyFragment> {
  @Override
  @SuppressWarnings({"unchecked", "unused", "UnnecessaryLocalVariable"})
  public void inject(StrainAvailableNearbyFragment target, Scope scope) {
    StrainAvailableNearbyFragment targetClass = (StrainAvailableNearbyFragment) target;
    targetClass.presenter = (melvetix.android.strains.availability.StrainAvailableNearbyPresenter) scope.getInstance(melvetix.android.strains.availability.StrainAvailableNearbyPresenter.class);
    targetClass.analyticsContext = (melvetix.android.strains.availability.StrainAvailableNearbyAnalyticsContext) scope.getInstance(melvetix.android.strains.availability.StrainAvailableNearbyAnalyticsContext.class);
  }
}
