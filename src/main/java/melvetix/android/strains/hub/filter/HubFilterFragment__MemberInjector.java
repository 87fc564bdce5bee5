/*
 * Fills a HubFilterFragment's fields from a Toothpick scope. It first runs the
 * BottomSheetFilterFragment injector for inherited fields, then sets hubFilterPresenter.
 */
package melvetix.android.strains.hub.filter;

import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HubFilterFragment__MemberInjector implements MemberInjector<HubFilterFragment> {
  private MemberInjector superMemberInjector = new BottomSheetFilterFragment__MemberInjector();

  @Override
  public void inject(HubFilterFragment target, Scope scope) {
    // Superclass fields are injected first, so they are already in place when this class's own
    // field is assigned.
    this.superMemberInjector.inject(target, scope);
    target.hubFilterPresenter = (melvetix.android.strains.hub.filter.HubFilterPresenter) scope.getInstance(melvetix.android.strains.hub.filter.HubFilterPresenter.class);
  }
}
