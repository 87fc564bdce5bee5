/*
 * Writes FinderListFragment's four fields directly from the given scope, so those fields must be
 * visible to this package.
 */
package melvetix.android.finder.list;

import melvetix.android.finder.DoctorNav;
import melvetix.android.finder.log.FinderAnalyticsContext;
import melvetix.android.nav.Navigator;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for FinderListFragment.
 */
public final class FinderListFragment__MemberInjector implements MemberInjector<FinderListFragment> {
  @Override public void inject(FinderListFragment target, Scope scope) {
    target.finderListPresenter = scope.getInstance(FinderListViewModel.class);
    // doctorNav receives a lazy handle instead of a DoctorNav, so DoctorNav is not resolved until
    // the handle is first read.
    target.doctorNav = scope.getLazy(DoctorNav.class);
    target.navigator = scope.getInstance(Navigator.class);
    target.analyticsContext = scope.getInstance(FinderAnalyticsContext.class);
  }
}
