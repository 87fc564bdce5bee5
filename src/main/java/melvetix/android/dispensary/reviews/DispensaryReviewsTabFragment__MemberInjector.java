/*
 * Injects a DispensaryReviewsTabFragment in two stages: DispensaryTabListFragment's injector runs
 * first on the same target and scope, then this class sets the presenter and adapter fields.
 */
package melvetix.android.dispensary.reviews;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispensaryReviewsTabFragment__MemberInjector implements MemberInjector<melvetix.android.dispensary.reviews.DispensaryReviewsTabFragment> {
  /**
   * Raw type, so the super injector accepts the subclass target without a cast.
   */
  private MemberInjector superMemberInjector = new melvetix.android.dispensary.common.DispensaryTabListFragment__MemberInjector();

  @Override
  public void inject(melvetix.android.dispensary.reviews.DispensaryReviewsTabFragment target, Scope scope) {
    // Runs before the assignments below, so any field both stages set ends with the value assigned
    // below.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(melvetix.android.dispensary.reviews.ReviewsTabPresenter.class);
    target.adapter = scope.getInstance(melvetix.android.dispensary.common.DispensaryTabAdapter.class);
  }
}
