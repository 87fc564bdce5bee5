/*
 * Hosts the review-writing Compose screen for one dispensary, taking its details from the fragment
 * arguments. onInstallModules binds the store and view model as singletons in this fragment's
 * Toothpick scope, and onViewCreated logs the open event and initializes the view model with the
 * slug. Content builds a location label and renders the screen with two navigation callbacks.
 * Leaving goes up the navigation stack, or finishes the activity when there is nothing to go up
 * to.
 */
package melvetix.android.dispensary.review

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import melvetix.android.core.ext.newModule
import melvetix.android.core.ui.analytics.AnalyticsModule
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.BotanicComposeFragment
import melvetix.android.ui.botanic.BottomAlert
import melvetix.android.ui.botanic.BottomAlertMessage
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents
import toothpick.Scope

class WriteDispensaryReviewFragment : BotanicComposeFragment() {

  @Inject lateinit var viewModel: WriteDispensaryReviewViewModel
  @Inject lateinit var analyticsContext: AnalyticsContext

  @Composable override fun Content() {
    // A missing bundle or key becomes an empty string; blank parts are dropped from the location,
    // so city "Denver" with an empty state gives "Denver".
    val dispensaryCity = arguments?.getString("dispensary_city") ?: ""
    val dispensaryState = arguments?.getString("dispensary_state") ?: ""
    val dispensarySlug = arguments?.getString("dispensary_slug") ?: ""
    val dispensaryName = arguments?.getString("dispensary_name") ?: ""
    val dispensaryPhotoUrl = arguments?.getString("dispensary_photo_url") ?: ""

    // Combine city and state into location string, filtering out blank values
    val dispensaryLocation =
        listOf(dispensaryCity, dispensaryState).filter { it.isNotBlank() }.joinToString(", ")

    WriteDispensaryReviewScreen(
        viewModel = viewModel,
        analyticsContext = analyticsContext,
        dispensarySlug = dispensarySlug,
        dispensaryName = dispensaryName,
        dispensaryPhotoUrl = dispensaryPhotoUrl,
        dispensaryLocation = dispensaryLocation,
        navigateUp = ::navigateUp,
        closeAfterSubmit = ::closeAfterSubmit,
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    analyticsContext.logEvent(AnalyticsEvents.open)
    // Initialization runs here once per view rather than in Content, which can recompose many
    // times.
    val dispensarySlug = arguments?.getString("dispensary_slug") ?: ""
    viewModel.initialize(dispensarySlug)
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)

    scope.installModules(
        newModule {
          // Each binding gives one shared instance within this scope, so the store and the view
          // model are not recreated on each injection.
          bind(WriteDispensaryReviewStore::class.java).singletonInScope()
          bind(WriteDispensaryReviewViewModel::class.java).singletonInScope()
        },
        AnalyticsModule(screenName = "write_dispensary_review", scope = scope),
    )
  }

  private fun closeAfterSubmit() {
    navigateUp()
    // Navigation happens first, then the success alert with the check icon and the
    // review_submitted text is sent.
    BottomAlert.send(BottomAlertMessage(R.drawable.ic_check_circle_outline_2, getString(R.string.review_submitted)))
  }

  private fun navigateUp() {
    val wentBack = findNavController().navigateUp()
    // navigateUp returns false when there is no destination to go up to, such as at the start
    // destination; the activity is then finished.
    if (!wentBack) {
      requireActivity().finish()
    }
  }
}
