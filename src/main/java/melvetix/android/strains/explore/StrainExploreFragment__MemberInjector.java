/*
 * Assigns the four injected fields of an existing StrainExploreFragment from the given scope in a
 * fixed order: navigator, localeProvider, viewModel, then analyticsContext.
 */
package melvetix.android.strains.explore;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainExploreFragment__MemberInjector implements MemberInjector<StrainExploreFragment> {
  @Override
  @SuppressWarnings({"unchecked", "unused", "UnnecessaryLocalVariable"})
  public void inject(StrainExploreFragment target, Scope scope) {
    StrainExploreFragment targetClass = (StrainExploreFragment) target;
    targetClass.navigator = (melvetix.android.nav.Navigator) scope.getInstance(melvetix.android.nav.Navigator.class);
    // localeProvider receives a Toothpick Lazy handle rather than an instance. The LocaleProvider
    // is resolved only when get is first called on it, not during injection, unlike the three
    // eager fields around it.
    targetClass.localeProvider = scope.getLazy(melvetix.android.core.locale.LocaleProvider.class);
    targetClass.viewModel = (melvetix.android.strains.explore.viewModel.StrainExploreViewModel) scope.getInstance(melvetix.android.strains.explore.viewModel.StrainExploreViewModel.class);
    targetClass.analyticsContext = (melvetix.android.strains.explore.StrainExploreAnalyticsContext) scope.getInstance(melvetix.android.strains.explore.StrainExploreAnalyticsContext.class);
  }
}
