/*
 * Builds UserReviewBottomSheetDialog instances for Toothpick: createInstance calls the no-argument
 * constructor, then has the member injector fill the dialog's fields from the scope it was asked
 * in.
 */
package melvetix.android.account.tabs.reviews

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `UserReviewsFragment$UserReviewBottomSheetDialog__Factory` : Factory<UserReviewsFragment.UserReviewBottomSheetDialog> {
  private val memberInjector: MemberInjector<UserReviewsFragment.UserReviewBottomSheetDialog> = `UserReviewsFragment$UserReviewBottomSheetDialog__MemberInjector`()
  override fun createInstance(scope: Scope): UserReviewsFragment.UserReviewBottomSheetDialog {
    val targetScope = getTargetScope(scope)
    val userReviewBottomSheetDialog = UserReviewsFragment.UserReviewBottomSheetDialog()
    memberInjector.inject(userReviewBottomSheetDialog, targetScope)
    return userReviewBottomSheetDialog
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags are false, so the dialog is bound to no scope and is not kept as a singleton; each
   * createInstance call builds a new dialog.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
