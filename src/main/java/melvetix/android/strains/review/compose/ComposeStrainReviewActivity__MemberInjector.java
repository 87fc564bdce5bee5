/*
 * Injects a ComposeStrainReviewActivity by first delegating to the base activity's injector and
 * then resolving the presenter, adapter and resource provider from the same scope.
 */
package melvetix.android.strains.review.compose;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ComposeStrainReviewActivity__MemberInjector implements MemberInjector<ComposeStrainReviewActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ComposeStrainReviewActivity target, Scope scope) {
    // The base-class injector runs first, so inherited fields are set before the subclass's own
    // fields are filled.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(ComposeStrainReviewPresenter.class);
    target.adapter = scope.getInstance(ComposeStrainReviewAdapter.class);
    target.resProvider = scope.getInstance(ResourceProvider.class);
  }
}
