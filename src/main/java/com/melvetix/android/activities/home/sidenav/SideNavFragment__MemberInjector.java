/*
 * Fills the three injected fields of a SideNavFragment by looking each type up in the given scope,
 * in the order shown; the fields are assigned directly, so they must be accessible from this
 * package.
 */
package com.melvetix.android.activities.home.sidenav;

import com.melvetix.android.activities.home.MainAnalyticsContext;
import com.melvetix.android.activities.home.sidenav.adapter.NavMenuAdapter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SideNavFragment__MemberInjector implements MemberInjector<SideNavFragment> {

    @Override
    public void inject(SideNavFragment target, Scope scope) {
        target.viewModel = scope.getInstance(SideNavViewModel.class);
        target.analyticsContext = scope.getInstance(MainAnalyticsContext.class);
        target.navAdapter = scope.getInstance(NavMenuAdapter.class);
    }
}
