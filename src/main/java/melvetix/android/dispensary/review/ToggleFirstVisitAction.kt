/*
 * Exposes the view model's first-visit toggle as a plain no-argument callback.
 */
package melvetix.android.dispensary.review

internal class ToggleFirstVisitAction(private val viewModel: WriteDispensaryReviewViewModel) :
    () -> Unit {
  override fun invoke() = viewModel.toggleFirstVisit()
}
