/*
 * Injects AboutTabFragment in two steps: the DispensaryTabListFragment injector first sets the
 * fields it handles, then this class adds the presenter and the tab adapter from the same scope.
 */
package melvetix.android.dispensary.about;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AboutTabFragment__MemberInjector implements MemberInjector<AboutTabFragment> {

  private MemberInjector superMemberInjector = new melvetix.android.dispensary.common.DispensaryTabListFragment__MemberInjector();

  @Override
  public void inject(AboutTabFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(melvetix.android.dispensary.about.AboutTabPresenter.class);
    target.adapter = scope.getInstance(melvetix.android.dispensary.common.DispensaryTabAdapter.class);

  }
}
