/*
 * Sets the dialog's reviewsStore from the scope; this must run before the dialog builds its
 * content, which reads that store.
 */
package melvetix.android.account.tabs.reviews

import melvetix.android.account.tabs.store.ReviewsStore
import toothpick.MemberInjector
import toothpick.Scope

class `UserReviewsFragment$UserReviewBottomSheetDialog__MemberInjector` : MemberInjector<UserReviewsFragment.UserReviewBottomSheetDialog> {
  override fun inject(target: UserReviewsFragment.UserReviewBottomSheetDialog, scope: Scope) {
    target.reviewsStore = scope.getInstance(ReviewsStore::class.java)
  }
}
