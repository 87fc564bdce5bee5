/*
 * Fills the presenter field of a DispensaryEditReviewActivity from the given Toothpick scope.
 */
package melvetix.android.dispensary.review;

import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class DispensaryEditReviewActivity__MemberInjector implements MemberInjector<DispensaryEditReviewActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(DispensaryEditReviewActivity target, Scope scope) {
    // Base-class fields from TheseusBaseActivity are injected first, so they are already set
    // before the presenter is looked up.
    superMemberInjector.inject(target, scope);
    target.presenter = (melvetix.android.dispensary.review.DispensaryEditReviewPresenter) scope.getInstance(melvetix.android.dispensary.review.DispensaryEditReviewPresenter.class);
  }
}
