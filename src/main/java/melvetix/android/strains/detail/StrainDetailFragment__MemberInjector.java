/*
 * Fills the viewModel and analyticsContext fields of an already constructed StrainDetailFragment.
 * It asks the given scope for a StrainDetailViewModel and a StrainDetailAnalyticsContextV2, in
 * that order, and constructs nothing itself.
 */
package melvetix.android.strains.detail;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainDetailFragment__MemberInjector implements MemberInjector<StrainDetailFragment> {
  @Override
  @SuppressWarnings({"unchecked", "unused", "UnnecessaryLocalVariable"})
  public void inject(StrainDetailFragment target, Scope scope) {
    StrainDetailFragment targetClass = (StrainDetailFragment) target;
    targetClass.viewModel = (melvetix.android.strains.detail.StrainDetailViewModel) scope.getInstance(melvetix.android.strains.detail.StrainDetailViewModel.class);
    targetClass.analyticsContext = (melvetix.android.strains.logs.StrainDetailAnalyticsContextV2) scope.getInstance(melvetix.android.strains.logs.StrainDetailAnalyticsContextV2.class);
  }
}
