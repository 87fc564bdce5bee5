/*
 * Exposes the view model's would-shop-again toggle as a plain no-argument callback.
 */
package melvetix.android.dispensary.review

internal class ToggleWouldShopAgainAction(private val viewModel: WriteDispensaryReviewViewModel) :
    () -> Unit {
  override fun invoke() = viewModel.toggleWouldShopAgain()
}
