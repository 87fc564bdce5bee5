/*
 * Exposes the view model's sign-in call as a plain no-argument callback.
 */
package melvetix.android.dispensary.review

internal class SignInAction(private val viewModel: WriteDispensaryReviewViewModel) : () -> Unit {
  override fun invoke() = viewModel.signIn()
}
