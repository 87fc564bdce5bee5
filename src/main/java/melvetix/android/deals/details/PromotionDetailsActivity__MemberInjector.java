/*
 * Fills PromotionDetailsActivity's injected fields from a Toothpick scope: base-class fields first
 * through the TheseusBaseActivity injector, then presenter and adapter.
 */
package melvetix.android.deals.details;

import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PromotionDetailsActivity__MemberInjector implements MemberInjector<PromotionDetailsActivity> {
  
  private MemberInjector superMemberInjector;

  public PromotionDetailsActivity__MemberInjector() {
    superMemberInjector = new TheseusBaseActivity__MemberInjector();
  }

  @Override
  public void inject(PromotionDetailsActivity target, Scope scope) {
    // Runs before the subclass fields because this injector only knows the fields declared on
    // PromotionDetailsActivity.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(DealDetailsPresenter.class);
    target.adapter = scope.getInstance(DealDetailsAdapter.class);
  }

}
