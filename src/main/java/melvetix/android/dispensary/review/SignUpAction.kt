/*
 * Exposes the view model's sign-up call as a plain no-argument callback.
 */
package melvetix.android.dispensary.review

internal class SignUpAction(private val viewModel: WriteDispensaryReviewViewModel) : () -> Unit {
  override fun invoke() = viewModel.signUp()
}
