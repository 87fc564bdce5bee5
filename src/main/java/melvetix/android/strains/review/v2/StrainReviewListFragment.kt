/*
 * Hosts the strain review list as a Compose screen inside a fragment. The view is a bare
 * ComposeView that onViewCreated fills; it then starts loading reviews for the slug from the
 * arguments and logs a screen open. Write-review and load-more actions run through the view model,
 * and their disposables go into the base fragment's disposables. Both lateinit fields must be
 * assigned before onViewCreated runs, or it throws.
 */
package melvetix.android.strains.review.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController

import io.reactivex.rxkotlin.plusAssign

import java.util.UUID

import toothpick.Scope

import melvetix.android.core.ext.newModule
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.strains.review.list.StrainReviewListAnalyticsContext
import melvetix.android.ui.botanic.compose.setBotanicContent

class StrainReviewListFragment : TheseusBaseFragment() {
  lateinit var reviewListViewModel: StrainReviewListViewModel

  lateinit var analyticsContext: StrainReviewsAnalyticsContext

  /**
   * A missing argument gives an empty slug, which is passed on to load unchanged.
   */
  private val strainSlug: String
    get() = arguments?.getString("extra_strain_slug").orEmpty()

  /**
   * Without the argument, each read creates a new random id, so two reads give two different ids.
   */
  private val strainStoreId: String
    get() = arguments?.getString("extra_strain_card_scope_id") ?: UUID.randomUUID().toString()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (view as ComposeView).setBotanicContent {
      StrainReviewsScreen(
        model = reviewListViewModel,
        onWriteReview = { _ -> disposables += reviewListViewModel.openReviewScreen(strainStoreId) },
        onLoadMore = { disposables += reviewListViewModel.loadMore() },
        context = analyticsContext
      ) {
        findNavController().navigateUp()
      }
    }
    // load returns an empty disposable when the store's load state is already completed, so
    // recreating the view does not fetch again.
    disposables += reviewListViewModel.load(strainSlug)
    analyticsContext.logStrainReviewOpen()
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(
      newModule {
        // Inside this fragment's scope, any request for the generic AnalyticsContext receives the
        // review list context.
        bind(AnalyticsContext::class.java)
          .to(StrainReviewListAnalyticsContext::class.java)
      }
    )
  }
}
